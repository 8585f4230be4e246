/*
 * Singleton facade for game calls. applicationOnCreate picks an SdkApi implementation by class
 * name from meta-data, and most later calls are forwarded to it, with ad-statistics events fired
 * alongside. Whether the chosen class is exactly the in-house SDK decides the activation handler
 * and the pay path. For a channel SDK, pay first queries the order status, payByStatus places an
 * order on the in-house server, and thirdPay keeps that order for getThirdResponsePayData.
 * applicationOnCreate must run before any method that uses sdkApi, because the field is null until
 * then.
 */
package com.callaren.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.callaren.common.api.SdkApi;
import com.callaren.common.entity.pojo.TencentLoginInfo;
import com.callaren.common.entity.request.RequestNoticeData;
import com.callaren.common.entity.request.ThirdRequestLoginData;
import com.callaren.common.entity.request.ThirdRequestPayData;
import com.callaren.common.entity.request.ThirdRequestPayStatusData;
import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.common.handler.ThirdActivateFlagHandler;
import com.callaren.common.model.MrObtainNoticeModel;
import com.callaren.common.model.MrThirdLoginModel;
import com.callaren.common.model.MrThirdPayModel;
import com.callaren.common.model.MrThirdPayStatusModel;
import com.callaren.common.plugin.adstatistics.CommonMrAdSdk;
import com.callaren.common.present.pay.MrThirdPayPresent;
import com.callaren.common.present.pay.MrThirdPayStatusPresent;
import com.callaren.common.utils.PermissionGuidanceUtil;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.callback.MrPermsCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.ActivateFlagHandler;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrLogger;

/**
 * 游戏调用SDK的统一入口：按 meta-data MR_SDK_API 选出 {@link SdkApi} 的实现并转发，同时驱动广告统计
 */
public class CommonMrSdk {

    /**
     * Created lazily by getInstance and not replaced afterwards.
     */
    private static CommonMrSdk SINGLETON = null;

    /**
     * 自家SDK的实现，MR_SDK_API 为空时使用
     */
    private static final String MRGAME_SDK = "com.callaren.common.impl.mrgame.MrGameSdk";

    /**
     * 支付状态查询：该游戏订单已支付
     */
    private static final int PAY_STATUS_PAID = 1;

    /**
     * 登录返回的 usertype：新注册的账号
     */
    private static final String USER_TYPE_NEW = "1";

    /**
     * Assigned only in applicationOnCreate, and reassigned on every call of it.
     */
    private SdkApi sdkApi;

    /**
     * 渠道支付当前订单的下单数据
     */
    private ThirdResponsePayData thirdResponsePayData;

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static CommonMrSdk getInstance() {
        if (SINGLETON == null) {
            synchronized (CommonMrSdk.class) {
                if (SINGLETON == null) {
                    SINGLETON = new CommonMrSdk();
                }
            }
        }
        return SINGLETON;
    }

    private CommonMrSdk() {}

    /**
     * 在Application的onCreate中调用，每次调用都重新选择 SdkApi
     */
    public void applicationOnCreate(Context context) {
        // The logger is initialised first so that getSdkApi can log class-loading failures.
        MrLogger.init(context);
        String sdkApiName = MetadataHelper.getMrSdkApi(context);
        // An absent or empty MR_SDK_API value falls back to the in-house implementation class.
        sdkApi = getSdkApi(TextUtils.isEmpty(sdkApiName) ? MRGAME_SDK : sdkApiName);
        // Clears order data from before this selection so it is not returned by
        // getThirdResponsePayData for the new implementation.
        thirdResponsePayData = null;
        sdkApi.applicationOnCreate(context);
        // 广告插件需要 Application
        CommonMrAdSdk.getInstance().init(context);
    }

    /**
     * 是否自家SDK；否则为渠道SDK，登录、支付走第三方流程
     */
    private boolean isMrGameSdk() {
        // Compares the exact runtime class name, so even a subclass of the in-house SDK is treated
        // as a channel SDK.
        return MRGAME_SDK.equals(sdkApi.getClass().getName());
    }

    public void requestPermissions(Activity activity, String[] permissions, MrPermsCallback callback) {
        // Does not touch sdkApi at all.
        PermissionGuidanceUtil.request(activity, permissions, callback);
    }

    public void init(Activity activity, MrInitEntity initEntity, MrCallback<Void> callback) {
        DataCacheHandler.setMrInitEntity(initEntity);
        // The in-house and channel SDKs use different activation handlers. The ad plugin's
        // activate and start events fire in both cases, before the implementation's own init.
        if (isMrGameSdk()) {
            ActivateFlagHandler.activate(activity);
        } else {
            ThirdActivateFlagHandler.activate(activity);
        }
        CommonMrAdSdk.getInstance().activateApp(activity);
        CommonMrAdSdk.getInstance().startApp(activity);
        sdkApi.init(activity, initEntity, callback);
    }

    /**
     * 页面从js线程调用，登录界面须在UI线程显示
     */
    public void loginWithUI(final Activity activity, final MrCallback<ResponseLoginData> callback) {
        // Posts to the UI thread, so this method returns before login starts and the callback
        // fires later.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkApi.loginWithUI(activity, new MrCallback<ResponseLoginData>() {
                    @Override
                    public void onSuccess(ResponseLoginData data) {
                        // Ad events and the notice request are started before the game's callback
                        // hears of the login.
                        onLoginSuccess(activity, data);
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(MrError error) {
                        callback.onFail(error);
                    }
                });
            }
        });
    }

    /**
     * 登录成功：广告统计，然后拉取公告（公告弹窗与已排队的弹窗一起显示）
     */
    private void onLoginSuccess(Activity activity, ResponseLoginData data) {
        CommonMrAdSdk.getInstance().setUserUniqueID(data.getUid());
        // Only a user type of exactly "1" counts as a new registration, while the login event
        // fires for every successful login.
        if (USER_TYPE_NEW.equals(data.getUserType())) {
            CommonMrAdSdk.getInstance().registerEvent(activity, data);
        }
        CommonMrAdSdk.getInstance().loginEvent(activity, data);
        // The caller's callback is not passed here, so nothing from the notice request reaches it.
        new MrObtainNoticeModel(activity, null, new RequestNoticeData(activity, data.getUid())).executeTask();
    }

    /**
     * 第三方登录：用渠道的账号登录自家服务端
     */
    public void thirdLogin(Context context, MrBasePresent present, TencentLoginInfo loginInfo) {
        // Builds the request from the channel login info; the result goes to the given present,
        // not to a MrCallback.
        new MrThirdLoginModel(context, present, new ThirdRequestLoginData(context, loginInfo)).executeTask();
    }

    /**
     * 自家SDK直接支付；渠道先查询该订单的支付状态，再下单、调起渠道支付
     */
    public void pay(final Activity activity, final MrPayEntity payEntity, final MrCallback<Void> callback) {
        // Wraps the caller's callback so that a successful payment also records the ad pay event;
        // failures pass through unchanged.
        MrCallback<Void> payCallback = new MrCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                CommonMrAdSdk.getInstance().payEvent(activity, payEntity);
                callback.onSuccess(data);
            }

            @Override
            public void onFail(MrError error) {
                callback.onFail(error);
            }
        };
        // The in-house SDK pays directly and skips the status query.
        if (isMrGameSdk()) {
            sdkApi.pay(activity, payEntity, payCallback);
            return;
        }
        // The wrapped callback, not the raw one, is handed on, so success reported through it
        // still logs the ad pay event.
        new MrThirdPayStatusModel(activity, new MrThirdPayStatusPresent(activity, payEntity, payCallback),
                new ThirdRequestPayStatusData(activity, payEntity)).executeTask();
    }

    /**
     * 已支付的订单直接返回成功，否则走现有的支付流程：自家服务端下单后由渠道支付
     */
    public void payByStatus(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback, int status) {
        // Status 1 means the order is already paid, so the caller gets success without a new
        // order. Any other value, 0 for example, goes on to place an order.
        if (status == PAY_STATUS_PAID) {
            callback.onSuccess(null);
            return;
        }
        // Places the order on the in-house server, handing the callback exactly as received to the
        // pay present.
        new MrThirdPayModel(new MrThirdPayPresent(activity, payEntity, callback),
                new ThirdRequestPayData(activity, payEntity)).executeTask();
    }

    public void thirdPay(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback,
                         ThirdResponsePayData payData) {
        // Stored before pay is called, so getThirdResponsePayData already returns this order while
        // pay runs. It is replaced only by the next thirdPay or cleared by applicationOnCreate.
        thirdResponsePayData = payData;
        sdkApi.pay(activity, payEntity, callback);
    }

    public ThirdResponsePayData getThirdResponsePayData() {
        return thirdResponsePayData;
    }

    public void logOut(Context context, MrCallback<Void> callback) {
        sdkApi.logOut(context, callback);
    }

    /**
     * 渠道切换账号时通过 DataCacheHandler 中的注销监听通知游戏
     */
    public void registerLogout(Context context, MrCallback<Void> callback) {
        // The same callback is cached as the logout listener and also registered with the
        // implementation.
        DataCacheHandler.setLogoutListener(callback);
        sdkApi.registerLogout(context, callback);
    }

    public void registerSwitchAccount(Context context, MrCallback<ResponseLoginData> callback) {
        sdkApi.registerSwitchAccount(context, callback);
    }

    public void sendRoleCreateData(Activity activity, MrRoleEntity roleEntity) {
        // Each role report goes to the implementation first and then to the matching ad event; the
        // next three methods follow the same order.
        sdkApi.sendRoleCreateData(activity, roleEntity);
        CommonMrAdSdk.getInstance().roleCreate(activity, roleEntity);
    }

    public void sendRoleLoginData(Activity activity, MrRoleEntity roleEntity) {
        sdkApi.sendRoleLoginData(activity, roleEntity);
        CommonMrAdSdk.getInstance().roleLogin(activity, roleEntity);
    }

    public void sendRoleLevelData(Context context, MrRoleEntity roleEntity) {
        sdkApi.sendRoleLevelData(context, roleEntity);
        CommonMrAdSdk.getInstance().roleLevelUp(context, roleEntity);
    }

    public void sendRoleVipLevelData(Context context, MrRoleEntity roleEntity) {
        sdkApi.sendRoleVipLevelData(context, roleEntity);
        CommonMrAdSdk.getInstance().roleVipLevelUp(context, roleEntity);
    }

    public void onCreate(Activity activity) {
        sdkApi.onCreate(activity);
    }

    public void onStart(Activity activity) {
        sdkApi.onStart(activity);
    }

    public void onRestart(Activity activity) {
        sdkApi.onRestart(activity);
    }

    /**
     * Resume and pause are the only lifecycle calls that are also passed to the ad plugin.
     */
    public void onResume(Activity activity) {
        sdkApi.onResume(activity);
        CommonMrAdSdk.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        sdkApi.onPause(activity);
        CommonMrAdSdk.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        sdkApi.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        sdkApi.onDestroy(activity);
    }

    /**
     * This method and the three forwarders after it drop the activity argument; the implementation
     * receives only the remaining values.
     */
    public void handleIntent(Intent intent, Activity activity) {
        sdkApi.handleIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        sdkApi.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig, Activity activity) {
        sdkApi.onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                           Activity activity) {
        sdkApi.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean hasExitGameDialog(Activity activity) {
        // Reports whether the implementation supplies its own exit dialog; the activity argument
        // is unused.
        return sdkApi.hasExitGameDiaolg();
    }

    public void showExitGameDialog(Activity activity) {
        sdkApi.showExitGameDialog(activity);
    }

    /**
     * 按类名加载 SdkApi 的实现，与广告插件的加载方式相同；失败时返回null
     */
    private SdkApi getSdkApi(String className) {
        // newInstance needs an accessible no-argument constructor. A missing class, an
        // inaccessible constructor or a failed instantiation is logged, and the method returns
        // null.
        try {
            return (SdkApi) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            MrLogger.d(e.getMessage());
        } catch (IllegalAccessException e) {
            MrLogger.d(e.getMessage());
        } catch (InstantiationException e) {
            MrLogger.d(e.getMessage());
        }
        return null;
    }
}
