/*
 * Bridges script running in the game WebView to the CommonMrSdk singleton: each
 * @JavascriptInterface method forwards to the matching SDK call, and those with a callback report
 * the outcome by invoking a named JavaScript function through the WebViewProxy. Outcomes are
 * wrapped in an ExchangeData envelope whose result is "success" or "fail" and whose data is an
 * empty object, a ResponseLogin or the MrError, serialized with Gson. Most methods post their work
 * to the activity's UI thread with runOnUiThread, while loginWithUI and registerSwitchAccount call
 * the SDK directly on the calling thread. The role methods parse JSON into MrRoleEntity and send
 * nothing back to script.
 */
package com.belvelio.FXCQ1;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.belvelio.FXCQ1.utils.MrH5Log;
import com.callaren.common.CommonMrSdk;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;

public class AppJavascriptInterface {
    /**
     * Activity handed to every SDK call and used to reach the UI thread; logOut and registerLogout
     * also replace its intent.
     */
    private Activity mAct;
    /**
     * Sole channel for results going back to page script.
     */
    private WebViewProxy mWebViewProxy;

    public AppJavascriptInterface(Activity act, WebViewProxy webViewProxy) {
        this.mAct = act;
        this.mWebViewProxy = webViewProxy;
    }

    /**
     * Serialized in place of ResponseLoginData so script receives exactly these three values; with
     * the default Gson used here the JSON keys are the field names mTime, mUid and mVsign, and a
     * null field is left out, so a login whose getVsign() returns null yields only mTime and mUid.
     */
    static class ResponseLogin{
        public String mTime;
        public String mUid;
        public String mVsign;
    }

    /**
     * Runs on the UI thread in two steps: it first calls CommonMrSdk.initSdk with the platform
     * string "android", then delivers a success envelope to CommonMrSdk.initResult. A failed SDK
     * init reaches that same JS function from MainActivity.initMr instead.
     */
    @JavascriptInterface
    public void init(String param) {

        MrH5Log.show("js调用猫耳初始化接口init");
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MrH5Log.show("初始化平台值:android");
                mWebViewProxy.callJsFuction("CommonMrSdk.initSdk", "android");

                ExchangeData exchangeData = new ExchangeData();
                exchangeData.result = "success";
                // new Object() serializes to {}, so script gets a data field that is an empty
                // object rather than no data field at all; every empty result below relies on
                // this.
                exchangeData.data = new Object();
                Gson gson = new Gson();
                String jsonData = gson.toJson(exchangeData);
                // This result goes through jsInitResultCallback, while every other result in this
                // class uses callJsFuction.
                mWebViewProxy.jsInitResultCallback("CommonMrSdk.initResult", jsonData);
            }
        });
    }

    /**
     * Opens the SDK login UI and forwards the outcome to CommonMrSdk.loginWithUIResult; the SDK is
     * called straight from the bridge call, not through runOnUiThread.
     */
    @JavascriptInterface
    public void loginWithUI(String param) {
        MrH5Log.show("js调用猫耳登录接口loginWithUI");
        CommonMrSdk.getInstance().loginWithUI(mAct, new MrCallback<ResponseLoginData>() {
            @Override public void onSuccess(ResponseLoginData data) {
                MrH5Log.show("猫耳登录成功");
                ExchangeData exchangeData = new ExchangeData();
                exchangeData.result = "success";
                // A successful login with no data still reports success, with {} as data.
                if (data == null) {
                    exchangeData.data = new Object();
                } else {
                    ResponseLogin responseLogin = new ResponseLogin();
                    responseLogin.mTime = data.getTime();
                    responseLogin.mUid = data.getUid();
                    responseLogin.mVsign = data.getVsign();
                    exchangeData.data = responseLogin;
                }
                Gson gson = new Gson();
                String jsonData = gson.toJson(exchangeData);
                mWebViewProxy.callJsFuction("CommonMrSdk.loginWithUIResult", jsonData);
                MrH5Log.show("登录结果回调(调用js CommonMrSdk.loginWithUIResult)");
                MrH5Log.show("登录回调参数："+jsonData);
            }

            @Override public void onFail(MrError error) {
                MrH5Log.show("猫耳登录失败");
                ExchangeData exchangeData = new ExchangeData();
                exchangeData.result = "fail";
                // On failure the MrError object itself becomes the data, so script sees whatever
                // fields MrError declares; a null error becomes {}.
                exchangeData.data = error==null?new Object():error;
                Gson gson = new Gson();
                String jsonData = gson.toJson(exchangeData);
                mWebViewProxy.callJsFuction("CommonMrSdk.loginWithUIResult", jsonData);
                MrH5Log.show("登录结果回调(调用js CommonMrSdk.loginWithUIResult)");
                MrH5Log.show("登录回调参数："+jsonData);
            }
        });
    }

    /**
     * Starts an SDK payment from a JSON order description and reports to CommonMrSdk.payResult,
     * with {} as data on success.
     */
    @JavascriptInterface
    public void pay(final String param) {
        MrH5Log.show("js调用猫耳支付接口pay");
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                // Parsing happens inside the runnable on the UI thread, which is why param is
                // final. Gson returns null for a null or empty param and throws
                // JsonSyntaxException for malformed JSON; a null entity is passed to the SDK
                // unchanged.
                MrPayEntity payEntity = gson.fromJson(param, MrPayEntity.class) ;
                CommonMrSdk.getInstance().pay(mAct, payEntity, new MrCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        MrH5Log.show("猫耳支付成功");
                        ExchangeData exchangeData = new ExchangeData();
                        exchangeData.result = "success";
                        exchangeData.data = new Object();
                        Gson gson = new Gson();
                        String jsonData = gson.toJson(exchangeData);
                        mWebViewProxy.callJsFuction("CommonMrSdk.payResult", jsonData);
                        MrH5Log.show("支付结果回调(调用js CommonMrSdk.payResult)");
                        MrH5Log.show("支付回调参数："+jsonData);
                    }

                    @Override
                    public void onFail(MrError error) {
                        MrH5Log.show("猫耳支付失败");
                        ExchangeData exchangeData = new ExchangeData();
                        exchangeData.result = "fail";
                        exchangeData.data = error==null?new Object():error;
                        Gson gson = new Gson();
                        String jsonData = gson.toJson(exchangeData);
                        mWebViewProxy.callJsFuction("CommonMrSdk.payResult", jsonData);
                        MrH5Log.show("支付结果回调(调用js CommonMrSdk.payResult)");
                        MrH5Log.show("支付回调参数："+jsonData);
                    }
                });
            }
        });

    }

    @JavascriptInterface
    public void logOut(String param) {
        MrH5Log.show("js调用猫耳注销接口logOut");
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonMrSdk.getInstance().logOut(mAct, new MrCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        MrH5Log.show("猫耳注销成功");
                        // Replaces the activity's stored intent with an empty one before
                        // reporting, so later getIntent() calls see no extras or data from the
                        // launch intent.
                        mAct.setIntent(new Intent());
                        ExchangeData exchangeData = new ExchangeData();
                        exchangeData.result = "success";
                        exchangeData.data = new Object();
                        Gson gson = new Gson();
                        String jsonData = gson.toJson(exchangeData);
                        mWebViewProxy.callJsFuction("CommonMrSdk.logOutResult", jsonData);
                        MrH5Log.show("注销结果回调(调用js CommonMrSdk.logOutResult)");
                        MrH5Log.show("注销回调参数："+jsonData);
                    }

                    @Override
                    public void onFail(MrError error) {
                        MrH5Log.show("猫耳注销失败");
                        ExchangeData exchangeData = new ExchangeData();
                        exchangeData.result = "fail";
                        exchangeData.data = error==null?new Object():error;
                        Gson gson = new Gson();
                        String jsonData = gson.toJson(exchangeData);
                        mWebViewProxy.callJsFuction("CommonMrSdk.logOutResult", jsonData);
                        MrH5Log.show("注销结果回调(调用js CommonMrSdk.logOutResult)");
                        MrH5Log.show("注销回调参数："+jsonData);
                    }
                });
            }
        });
    }

    /**
     * Hands the SDK a callback through registerLogout; its success path resets the activity intent
     * exactly as logOut does, but it reports to CommonMrSdk.registerLogoutResult.
     */
    @JavascriptInterface
    public void registerLogout(String param) {
        MrH5Log.show("js调用猫耳注册注销接口registerLogout");
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonMrSdk.getInstance().registerLogout(mAct, new MrCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        MrH5Log.show("猫耳注销成功");
                        mAct.setIntent(new Intent());
                        ExchangeData exchangeData = new ExchangeData();
                        exchangeData.result = "success";
                        exchangeData.data = new Object();
                        Gson gson = new Gson();
                        String jsonData = gson.toJson(exchangeData);
                        mWebViewProxy.callJsFuction("CommonMrSdk.registerLogoutResult", jsonData);
                        MrH5Log.show("注册注销结果回调(调用js CommonMrSdk.registerLogoutResult)");
                        MrH5Log.show("注册注销回调参数："+jsonData);
                    }

                    @Override
                    public void onFail(MrError error) {
                        MrH5Log.show("猫耳注销失败");
                        ExchangeData exchangeData = new ExchangeData();
                        exchangeData.result = "fail";
                        exchangeData.data = error==null?new Object():error;
                        Gson gson = new Gson();
                        String jsonData = gson.toJson(exchangeData);
                        mWebViewProxy.callJsFuction("CommonMrSdk.registerLogoutResult", jsonData);
                        MrH5Log.show("注册注销结果回调(调用js CommonMrSdk.registerLogoutResult)");
                        MrH5Log.show("注册注销回调参数："+jsonData);
                    }
                });
            }
        });
    }

    /**
     * Hands the SDK a callback through registerSwitchAccount, called directly like loginWithUI;
     * success data is built from ResponseLoginData the same way as a login, so script receives the
     * same shape, at the shorter name CommonMrSdk.registerSwitchAccResult.
     */
    @JavascriptInterface
    public void registerSwitchAccount(String param) {
        MrH5Log.show("js调用猫耳切换账号监听接口registerSwitchAccount");
        CommonMrSdk.getInstance().registerSwitchAccount(mAct, new MrCallback<ResponseLoginData>() {
            @Override public void onSuccess(ResponseLoginData data) {
                MrH5Log.show("SDK切换账号成功");
                ExchangeData exchangeData = new ExchangeData();
                exchangeData.result = "success";
                if (data == null) {
                    exchangeData.data = new Object();
                } else {
                    ResponseLogin responseLogin = new ResponseLogin();
                    responseLogin.mTime = data.getTime() ;
                    responseLogin.mUid = data.getUid() ;
                    responseLogin.mVsign = data.getVsign() ;
                    exchangeData.data = responseLogin;
                }
                Gson gson = new Gson();
                String jsonData = gson.toJson(exchangeData);
                mWebViewProxy.callJsFuction("CommonMrSdk.registerSwitchAccResult", jsonData);
                MrH5Log.show("SDK切换账号回调(调用js CommonMrSdk.registerSwitchAccResult)");
                MrH5Log.show("SDK切换账号回调参数："+jsonData);
            }

            @Override public void onFail(MrError error) {
                MrH5Log.show("切换账号失败");
                ExchangeData exchangeData = new ExchangeData();
                exchangeData.result = "fail";
                exchangeData.data = error==null?new Object():error;
                Gson gson = new Gson();
                String jsonData = gson.toJson(exchangeData);
                mWebViewProxy.callJsFuction("CommonMrSdk.registerSwitchAccResult", jsonData);
                MrH5Log.show("切换账号结果回调(调用js CommonMrSdk.registerSwitchAccResult)");
                MrH5Log.show("切换账号结果回调参数："+jsonData);
            }
        });
    }

    /**
     * Parses role JSON on the calling thread, posts only the SDK call to the UI thread, and
     * reports nothing back to script; the three methods below follow the same pattern and differ
     * only in the SDK method called.
     */
    @JavascriptInterface
    public void sendRoleCreateData(String param) {
        MrH5Log.show("js调用猫耳创角接口sendRoleCreateData");
        final Gson gson = new Gson();
        // Because parsing happens before posting, malformed JSON throws JsonSyntaxException on the
        // bridge thread, not on the UI thread; the entity is final so the runnable can capture it.
        final MrRoleEntity mrRoleEntity = gson.fromJson(param, MrRoleEntity.class);
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonMrSdk.getInstance().sendRoleCreateData(mAct, mrRoleEntity);
            }
        });
    }

    @JavascriptInterface
    public void sendRoleLoginData(String param) {
        MrH5Log.show("js调用猫耳角色登录接口sendRoleLoginData");
        final Gson gson = new Gson();
        final MrRoleEntity mrRoleEntity = gson.fromJson(param, MrRoleEntity.class);
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonMrSdk.getInstance().sendRoleLoginData(mAct, mrRoleEntity);
            }
        });
    }

    @JavascriptInterface
    public void sendRoleLevelData(String param) {
        MrH5Log.show("js调用猫耳角色升级接口sendRoleLevelData");
        final Gson gson = new Gson();
        final MrRoleEntity mrRoleEntity = gson.fromJson(param, MrRoleEntity.class);
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonMrSdk.getInstance().sendRoleLevelData(mAct, mrRoleEntity);
            }
        });
    }

    @JavascriptInterface
    public void sendRoleVipLevelData(String param) {
        MrH5Log.show("js调用猫耳角色VIP升级接口sendRoleVipLevelData");
        final Gson gson = new Gson();
        final MrRoleEntity mrRoleEntity = gson.fromJson(param, MrRoleEntity.class);
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonMrSdk.getInstance().sendRoleVipLevelData(mAct, mrRoleEntity);
            }
        });
    }
}
