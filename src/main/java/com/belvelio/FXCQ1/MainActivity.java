/*
 * Hosts the game page in an X5 WebView and ties it to the SDK. onCreate builds the view, resolves
 * the game URL (the remote res.txt first, local metadata on failure) and requests permissions;
 * only the permission callback starts SDK initialization, whose outcome is kept in a static flag
 * read through isBelvelioInitSuccess(). Lifecycle callbacks from onCreate to onDestroy, along with
 * new intents, activity results, configuration changes and permission results, are forwarded to
 * CommonMrSdk, and XmwMatrix receives onCreate, focus changes and saved state. A full wake lock is
 * held between onResume and onPause, and the window is kept in immersive fullscreen.
 */
package com.belvelio.FXCQ1;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.belvelio.FXCQ1.utils.MetadataHelper;
import com.belvelio.FXCQ1.utils.MrGetGameUrlTask;
import com.belvelio.FXCQ1.utils.MrH5Log;
import com.callaren.common.CommonMrSdk;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.callback.MrPermsCallback;
import com.callaren.sdk.dialog.MrAlertDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.tencent.smtt.sdk.WebView;
import com.calribex.control.XmwMatrix;

public class MainActivity extends Activity {

    private WebView webView;
    private WebViewProxy webViewProxy;
    /**
     * Static, so it is shared process-wide and outlives any one MainActivity instance; it stays
     * false until initMr's success callback and is set back to false on failure.
     */
    private static boolean isBelvelioInitSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first because it creates the wake lock used by onResume and the
        // webViewProxy used by initMr's callbacks.
        initView();

        String[] permissions = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };

        // initMr runs only from this callback, so SDK init waits for the permission step; if the
        // callback never fires, the init flag stays false.
        CommonMrSdk.getInstance().requestPermissions(this, permissions, new MrPermsCallback() {
            @Override public void onPermissions() {
                initMr();
            }
        });
        CommonMrSdk.getInstance().onCreate(this);

        XmwMatrix.getInstance().onCreate(this, savedInstanceState);
    }

    private void initView() {
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on at full brightness; the lock is reference-counted by
        // default, so each acquire in onResume must be matched by the release in onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,getPackageName()+"lock");

        setContentView(ResourceUtil.getLayoutIdentifier(this, "activity_main"));
        webView = findViewById(ResourceUtil.getIdIdentifier(this, "webview"));
        webViewProxy = new WebViewProxy(this, webView);
        // Both outcomes end in webViewProxy.load: with the URL returned by the task, or with the
        // metadata URL.
        MrGetGameUrlTask task = new MrGetGameUrlTask(new MrGetGameUrlTask.Callback() {
            @Override public void onSuccess(String url) {
                MrH5Log.show("服务端:"+url);
                webViewProxy.load(url);
            }

            // Falls back to the game URL from the local metadata, where '@' stands for '&'
            @Override public void onFail(Void data) {
                String h5Url = MetadataHelper.getH5GameUrl(MainActivity.this);
                // replace(char, char) swaps every occurrence, so a stored query ?a=1@b=2 loads as
                // ?a=1&b=2.
                String url = h5Url.replace('@', '&');
                MrH5Log.show("本地配置:"+url);
                webViewProxy.load(url);
            }
        });
        // %s becomes the game id from metadata, so id 1001 requests data/1001/res.txt on the
        // resource host.
        String location = String.format("https://res.gamehost.example/data/%s/res.txt",
                MetadataHelper.getMrGameId(this));
        task.execute(location);
    }

    private void initMr() {
        MrInitEntity initEntity = new MrInitEntity();
        CommonMrSdk.getInstance().init(this, initEntity, new MrCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                MrH5Log.show("猫耳初始化成功");
                // The flag is set before callQueueFunction, so anything that checks
                // isBelvelioInitSuccess during that call already sees true.
                isBelvelioInitSuccess = true;

                webViewProxy.callQueueFunction();
            }

            @Override
            public void onFail(MrError error) {
                MrH5Log.show("猫耳初始化失败");
                ExchangeData exchangeData = new ExchangeData();
                exchangeData.result = "fail";
                exchangeData.data = error==null?new Object():error;
                Gson gson = new Gson();
                String jsonData = gson.toJson(exchangeData);
                // Only failure is reported from here; the success envelope for
                // CommonMrSdk.initResult is sent by AppJavascriptInterface.init when script calls
                // it.
                webViewProxy.callJsFuction("CommonMrSdk.initResult", jsonData);
                MrH5Log.show("初始化结果回调(调用js CommonMrSdk.initResult)");
                MrH5Log.show("初始化回调参数："+jsonData);
                isBelvelioInitSuccess = false;
            }
        });
    }

    public static boolean isBelvelioInitSuccess(){
        return isBelvelioInitSuccess;
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonMrSdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CommonMrSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonMrSdk.getInstance().onResume(this);

        wakeLock.acquire();
        if (webViewProxy != null) {
            webViewProxy.getWebView().onResume();
        }

        // API 19 and up get sticky immersive mode, which hides both bars; API 14 to 18 can only
        // hide the navigation bar, which the system shows again on the next user interaction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mUIFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN      // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(mUIFlag);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Reapplies the same flags whenever the system changes UI visibility; calling this setter
        // on each resume replaces the earlier listener rather than adding another.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    int mUIFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN      // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    getWindow().getDecorView().setSystemUiVisibility(mUIFlag);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonMrSdk.getInstance().onPause(this);
        wakeLock.release();
        if (webViewProxy != null) {
            webViewProxy.getWebView().onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonMrSdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonMrSdk.getInstance().onDestroy(this);
        if (webViewProxy != null) {
            webViewProxy.getWebView().destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CommonMrSdk.getInstance().handleIntent(intent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonMrSdk.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CommonMrSdk.getInstance().onConfigurationChanged(newConfig, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommonMrSdk.getInstance().onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the default back handling never finishes
        // the activity. The SDK's own exit dialog is used when it has one; otherwise a local
        // confirm dialog exits through MrAppUtil.exitGameProcess.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (CommonMrSdk.getInstance().hasExitGameDialog(this)) {
                CommonMrSdk.getInstance().showExitGameDialog(this);
            } else {
                final MrAlertDialog dialog = new MrAlertDialog(this);
                dialog.setContent("确认退出游戏吗？");
                dialog.setTitle("提示");
                dialog.setConfirmButton("确认", new MrAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MrAlertDialog dialog) {
                        dialog.dismiss();
                        MrAppUtil.exitGameProcess(MainActivity.this);
                    }
                });
                dialog.setCancelButton("取消", new MrAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MrAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same flag set as the API 19 (KITKAT) branch in onResume; uiFlag14 below matches its API 14
     * (ICE_CREAM_SANDWICH) branch.
     */
    final int uiFlag19 = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            | View.SYSTEM_UI_FLAG_FULLSCREEN      // hide status bar
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private final int uiFlag14 = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;


    /**
     * Both stay null until initView runs in onCreate.
     */
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Flags are reapplied only when focus is gained, for example after a dialog closes;
        // XmwMatrix is told of both gain and loss.
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(uiFlag19);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                getWindow().getDecorView().setSystemUiVisibility(uiFlag14);
            }
        }
        XmwMatrix.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Forwarded only to XmwMatrix, which received savedInstanceState in onCreate.
        XmwMatrix.getInstance().onSaveInstanceState(outState);
    }
}
