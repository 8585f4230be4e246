/*
 * Adapts the in-house SDK to the SdkApi interface. One MrSDK instance, created with this object,
 * receives the init, login, bind, account switch, logout, pay, role report, listener registration,
 * start, stop and destroy calls unchanged, while the other hooks are empty. The exit prompt is the
 * one thing built here: hasExitGameDiaolg reports true, and showExitGameDialog shows a confirm
 * dialog that ends the game process.
 */
package com.callaren.common.impl.mrgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.callaren.common.api.SdkApi;
import com.callaren.sdk.MrSDK;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.dialog.MrAlertDialog;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.utils.MrAppUtil;

/**
 * 自家 调用sdk工具类
 */
public class MrGameSdk implements SdkApi {

    /**
     * Created with each MrGameSdk, so all calls on one adapter go to the same MrSDK instance.
     */
    MrSDK mrSdk = new MrSDK();

    public MrGameSdk() {

    }

    @Override
    public void applicationOnCreate(Context context) {
        mrSdk.applicationOnCreate(context);
    }

    @Override
    public void init(Activity activity, final MrInitEntity initEntity,
                     final MrCallback<Void> mrCallback) {
        mrSdk.init(activity, initEntity, mrCallback);
    }

    public void showFloatingWindow(final Activity activity) {
        mrSdk.showFloatingWindow(activity);
    }

    @Override
    public void loginWithUI(final Activity activity,
                            final MrCallback<ResponseLoginData> callback) {
        mrSdk.loginWithUI(activity, callback);
    }

    @Override
    public void loginByGuest(final Activity activity,
                             final MrCallback<ResponseLoginData> callback) {
        mrSdk.loginByGuest(activity, callback);
    }

    @Override
    public void bindPhone(final Activity activity,
                          final MrCallback<ResponseBindData> callback) {
        mrSdk.bindPhone(activity, callback);
    }

    @Override
    public void switchUidByPhone(final Activity activity,
                                 final MrCallback<ResponseLoginData> callback) {
        mrSdk.switchUidByPhone(activity, callback);
    }


    @Override
    public void logOut(final Context context, final MrCallback<Void> callback) {
        mrSdk.logOut(context, callback);
    }

    @Override
    public boolean hasExitGameDiaolg() {
        // Returns true unconditionally; showExitGameDialog below provides the prompt.
        return true;
    }

    @Override
    public void showExitGameDialog(final Activity activity) {
        // The dialog text is fixed Chinese: the content asks the user to confirm leaving the game,
        // the title reads prompt, and the buttons read confirm and cancel.
        MrAlertDialog dialog = new MrAlertDialog(activity);
        dialog.setContent("确认退出游戏吗？");
        dialog.setTitle("提示");
        dialog.setConfirmButton("确认", new MrAlertDialog.OnClickListener() {

            @Override
            public void onClick(MrAlertDialog dialog) {
                // The dialog is dismissed first, then exitGameProcess gets the activity captured
                // from the outer call, which is why that parameter is final.
                dialog.dismiss();
                MrAppUtil.exitGameProcess(activity);
            }
        });
        dialog.setCancelButton("取消", new MrAlertDialog.OnClickListener() {

            @Override
            public void onClick(MrAlertDialog dialog) {
                // Cancel only closes the dialog, and the game keeps running.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void pay(final Activity activity, MrPayEntity payEntity,
                    final MrCallback<Void> callback) {
        mrSdk.pay(activity, payEntity, callback);
    }


    @Override
    public void sendRoleCreateData(final Activity activity, MrRoleEntity roleEntity) {
        // Role creation and role login reports are forwarded, but the level and VIP level reports
        // below are not.
        mrSdk.sendRoleCreateData(activity, roleEntity);

    }

    @Override
    public void sendRoleLoginData(Activity activity, MrRoleEntity roleEntity) {
        mrSdk.sendRoleLoginData(activity, roleEntity);
    }

    /**
     * Level and VIP level reports are accepted but dropped; nothing reaches MrSDK for them.
     */
    @Override
    public void sendRoleLevelData(Context context, MrRoleEntity roleEntity) {

    }

    @Override
    public void sendRoleVipLevelData(Context context, MrRoleEntity roleEntity) {

    }

    @Override
    public void registerLogout(final Context context,
                               final MrCallback<Void> callback) {
        mrSdk.registerLogout(context, callback);
    }

    @Override
    public void registerSwitchAccount(final Context context,
                                      final MrCallback<ResponseLoginData> callback) {
        mrSdk.registerSwitchAccount(context, callback);
    }


    /**
     * The intent, activity-result and permission-result hooks are no-ops here, so MrSDK never sees
     * them.
     */
    @Override
    public void handleIntent(Intent intent) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissionsAar, int[] grantResults) {

    }

    /**
     * Of the activity lifecycle hooks, only onStart, onStop and onDestroy reach MrSDK; onCreate,
     * onRestart, onResume and onPause do nothing.
     */
    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {
        // Paired with onStop below, so MrSDK sees each start and stop of the activity.
        mrSdk.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {
        mrSdk.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        mrSdk.onDestroy(activity);
    }

    /**
     * Configuration changes are ignored by this adapter.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }
}
