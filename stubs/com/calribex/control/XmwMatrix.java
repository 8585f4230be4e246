/*
 * Stand-in for the channel sign-in and billing SDK (com.calribex, not served here). Init and
 * logout answer 0; login answers 0 with a JSON authorization_code made up for the signed-in channel
 * user (a test may make the user cancel: 99); pay answers unpaid (99) unless a test has set it
 * paid (0) or failing (1); exit shows a confirm dialog (0 = exit, 1 = stay); lifecycle calls do nothing. Every call is
 * logged and kept in calls, where tests read it; changeUser() switches the channel user as the
 * SDK's own user centre would and fires the change-user callback.
 */
package com.calribex.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.calribex.inface.XmwIDispatcherCallback;
import com.calribex.model.XmwGameRoleInfo;
import com.calribex.model.XmwPayParams;

import java.util.ArrayList;
import java.util.List;

public class XmwMatrix {
    private static final String TAG = "XmwMatrix(stand-in)";
    private static XmwMatrix instance;

    /** What the SDK was asked, in order. */
    public final List<String> calls = new ArrayList<>();
    private XmwIDispatcherCallback changeUserCallback;
    private int user = 1;
    private boolean loginCancelled;
    private boolean paid;
    private boolean payFailed;

    public static synchronized XmwMatrix getInstance() {
        if (instance == null) {
            instance = new XmwMatrix();
        }
        return instance;
    }

    /** Forgets every call and setting: the SDK as just installed. */
    public static synchronized void reset() {
        instance = null;
    }

    /** Test side: the user cancels the next logins (true) or signs in (false). */
    public void setLoginCancelled(boolean cancelled) {
        loginCancelled = cancelled;
    }

    /** Test side: pays succeed (true) or stay unpaid (false, the default). */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** Test side: pays fail (true) or answer as set by setPaid (false, the default). */
    public void setPayFailed(boolean failed) {
        payFailed = failed;
    }

    /** Test side: the user switches to another channel account inside the SDK. */
    public void changeUser() {
        user++;
        record("changeUser -> user " + user);
        if (changeUserCallback != null) {
            changeUserCallback.onFinished(0, "");
        }
    }

    private void record(String call) {
        Log.i(TAG, call);
        calls.add(call);
    }

    public void initxmw(Activity activity, XmwIDispatcherCallback callback, boolean landscape) {
        record("initxmw");
        callback.onFinished(0, "init success");
    }

    public void setChangeUserCallBack(XmwIDispatcherCallback callback) {
        record("setChangeUserCallBack");
        changeUserCallback = callback;
    }

    public void invokeLogin(Activity activity, XmwIDispatcherCallback callback, boolean landscape) {
        if (loginCancelled) {
            record("invokeLogin -> 99 cancelled");
            callback.onFinished(99, "cancel");
            return;
        }
        String code = "xmwauth" + user;
        record("invokeLogin -> 0 " + code);
        callback.onFinished(0, "{\"authorization_code\":\"" + code + "\"}");
    }

    public void logoutXMW(Activity activity, XmwIDispatcherCallback callback) {
        record("logoutXMW");
        callback.onFinished(0, "logout success");
    }

    public void invokePayNew(Activity activity, XmwIDispatcherCallback callback, XmwPayParams params) {
        if (payFailed) {
            record("invokePayNew " + params + " -> 1 failed");
            callback.onFinished(1, "failed");
            return;
        }
        record("invokePayNew " + params + (paid ? " -> 0 paid" : " -> 99 unpaid"));
        if (paid) {
            callback.onFinished(0, "paid");
        } else {
            callback.onFinished(99, "unpaid");
        }
    }

    public void exitXMW(Activity activity, final XmwIDispatcherCallback callback) {
        record("exitXMW");
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        record("exitXMW -> 0 exit");
                        callback.onFinished(0, "exit");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        record("exitXMW -> 1 stay");
                        callback.onFinished(1, "stay");
                    }
                })
                .show();
    }

    public void submitGameRoleData(XmwGameRoleInfo info) {
        record("submitGameRoleData " + info);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
