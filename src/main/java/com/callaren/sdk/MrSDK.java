/*
 * Runs the account side of the SDK: init, login with or without UI, payment, role reports and
 * logout, plus the lifecycle hooks that drive a clock service. Login results pass through a
 * wrapper callback. The wrapper caches the uid, runs a forced-update check and may queue a bind
 * dialog. Only after that does the game callback run and initClockService start. Shared state
 * lives in DataCacheHandler, SharedPreferenceUtil and the saved login token. The token decides
 * both whether loginWithUI shows a dialog and whether the clock service starts. onStart and onStop
 * pair up to register and unregister one broadcast receiver.
 */
package com.callaren.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.dialog.MrAlertDialog;
import com.callaren.sdk.dialog.MrBindDialog;
import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.dialog.MrPayWebViewDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.request.RequestChargeStateData;
import com.callaren.sdk.entity.request.RequestInitData;
import com.callaren.sdk.entity.request.RoleInfoRequest;
import com.callaren.sdk.entity.response.PayOrderResponse;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.entity.response.TpUidResponse;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.handler.GuestLoginHandler;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.handler.ThirdPartyUidHandler;
import com.callaren.sdk.handler.TokenLoginHandler;
import com.callaren.sdk.model.init.InitModel;
import com.callaren.sdk.model.init.MrGameShowInfoModel;
import com.callaren.sdk.model.order.AntiAddictionModel;
import com.callaren.sdk.model.stub.NoOpModel;
import com.callaren.sdk.present.forceupdate.MrIsForceUpdatePresenter;
import com.callaren.sdk.present.cache.DataCachePresent;
import com.callaren.sdk.present.role.RoleInfoPresent;
import com.callaren.sdk.service.MrClockBroadcastReceiver;
import com.callaren.sdk.service.MrClockService;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.windowmanager.FloatingWindowManager;

/**
 * The type Mr sdk.
 * 登录相关操作的具体实现类
 */
public class MrSDK {
    /**
     * Non-null exactly while this object has the receiver registered; initClockService sets it,
     * and onStop unregisters it and clears it.
     */
    private MrClockBroadcastReceiver mrClockBroadcastReceiver;
    /**
     * Static counter that a successful login through loginWithUI resets to 1.
     */
    public static int uploadTimecount = 1;

    /**
     * Called after a successful login and from onStart. It registers the receiver at most once and
     * starts the clock service only for a logged-in user.
     */
    final void initClockService(Activity activity) {
        // The null guard stops a second registration when onStart runs again without an onStop in
        // between.
        if (mrClockBroadcastReceiver == null) {
            mrClockBroadcastReceiver = new MrClockBroadcastReceiver();
            // The receiver hears both connectivity changes and its own ACTION broadcast.
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction(MrClockBroadcastReceiver.ACTION);
            activity.registerReceiver(mrClockBroadcastReceiver, filter);
        }
        String token = MrLoginTokenUtil.getToken(activity);
        // The service needs the welcome flag and a saved token; after logOut clears the token,
        // onStart registers the receiver but does not start the service.
        if (DataCacheHandler.isWelcomeOpen() && !TextUtils.isEmpty(token)) {
            MrClockService.startService(activity);
        }
    }

    /**
     * 启用时初始化MSA SDK
     *
     * @param context the mr application
     */
    public void applicationOnCreate(Context context) {
        // The MSA library is initialised only when MetadataHelper reports it enabled for this
        // context.
        if (MetadataHelper.isMsaSdkEnable(context)) {
            JLibrary.InitEntry(context);
        }
    }

    /**
     * Init.
     * 初始化方法
     *
     * @param context the context
     * @param mrInitEntity the mr init entity
     * @param mrCallback the mr callback from The Game     游戏层回调
     */
    public void init(final Context context, MrInitEntity mrInitEntity, MrCallback<Void> mrCallback) {
        MrLogger.d("MrSDK init() is called");
        MrGameShowInfoModel showDataModel = new MrGameShowInfoModel();
        //获取显示数据
        String url = "https://ldp.resources.example/data/%s/res.txt";
        // The game id from metadata fills the %s of the resource path; this request runs on its
        // own and does not feed mrCallback.
        showDataModel.execute(String.format(url , MetadataHelper.getMrGameId(context)));
        // DataCachePresent receives the init model's result and reports the outcome to the game's
        // mrCallback.
        DataCachePresent dataCachePresent = new DataCachePresent(context, mrCallback);
        RequestInitData requestInitData = new RequestInitData(context);
        InitModel initModel = new InitModel(dataCachePresent, requestInitData);
        initModel.executeTask();
    }

    /**
     * Login with ui.  登录的重载   这个方法有登陆界面
     *
     * @param activity the activity
     * @param mrCallback the mr callback
     */
    public void loginWithUI(final Activity activity, final MrCallback<ResponseLoginData> mrCallback) {
        MrLogger.d("loginWithUI() is called in the thread = " + Thread.currentThread().getId());
        // The saved token picks the path further down: empty shows the login dialog, present tries
        // token login.
        String token = MrLoginTokenUtil.getToken(activity.getApplicationContext());
        // The wrapper serves both the dialog and token login, so either path goes through the same
        // update check before the game hears of success.
        MrCallback<ResponseLoginData> mrCallbackFinal = new MrCallback<ResponseLoginData>() {
            @Override
            public void onSuccess(final ResponseLoginData responseData) {
                // The uid is cached before the update check, so later requests in this flow can
                // use it.
                DataCacheHandler.setUserid(responseData.getUid());
                // A true result means a forced update: the queued dialogs are shown and the game
                // callback is never called, so the game stays unlogged.
                new MrIsForceUpdatePresenter(activity, new MrCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        //如果需要强更新，弹出窗口，不需要在进行绑定弹窗
                        if (!data) {
                            //是否需要弹出绑定窗口
                            if (SharedPreferenceUtil.isBindWarn(activity)
                                    && TextUtils.isEmpty(responseData.getPhone())) {
                                MrBindDialog mrBindDialog = new MrBindDialog(activity, null);
                                String username = SharedPreferenceUtil.getUsername(activity);
                                // With a username already saved, the bind dialog hides its
                                // password field.
                                if (!TextUtils.isEmpty(username)) {
                                    mrBindDialog.setEditPasswordGone();
                                }
                                // The time the bind prompt was shown is saved, so isBindWarn
                                // shows it again only after seven days.
                                SharedPreferenceUtil.setBindWarnPopupTime(activity, System.currentTimeMillis());
                                // The dialog is only queued here; the login callback's notice
                                // request (CommonMrSdk) then shows the queue.
                                DialogManager.getInstance().addDialog(mrBindDialog);
                            }
                            //登陆成功操作
                            mrCallback.onSuccess(responseData);
                            // Set only after the game callback, followed by initClockService,
                            // which registers the receiver and may start the service now that a
                            // token exists.
                            uploadTimecount = 1;
                            initClockService(activity);
                        } else {
                            //显示所有dialog
                            DialogManager.getInstance().showDialogs();
                        }
                    }

                    @Override
                    public void onFail(MrError error) {
                        //强更接口调用失败时提示网络异常，确认后退出游戏
                        MrAlertDialog mrAlertDialog = new MrAlertDialog(activity);
                        // If the update check itself fails, the only way out is this alert, which
                        // exits the game on confirm.
                        mrAlertDialog.setContent("网络异常，请检查网络再次尝试。");
                        mrAlertDialog.setTitle("提示");
                        mrAlertDialog.setConfirmButton("确认", new MrAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(MrAlertDialog clicked) {
                                clicked.dismiss();
                                //退出游戏
                                MrAppUtil.exitGameProcess(activity);
                            }
                        });
                        // Hiding cancel leaves confirm, and so exit, as the only choice.
                        mrAlertDialog.isHideCancelButton(true);
                        mrAlertDialog.show();
                    }
                }).doIsneedUpdate();
            }

            @Override
            public void onFail(MrError error) {
                // Passing this wrapper, not the game callback, means a retry from the dialog goes
                // through the uid cache and update check again.
                new MrLoginDialog(activity, this).show();
            }
        };

        //缓存存在直接进行登录。否则显示登录界面
        if (TextUtils.isEmpty(token)) {
            new MrLoginDialog(activity, mrCallbackFinal).show();
        } else {
            TokenLoginHandler.login(activity, mrCallbackFinal);
        }
    }

    /**
     * 通过第三方账号查询uid
     *
     * @param mrCallback the mr callback   查询的回调
     */
    private void queryUidByTPUid(Activity activity, String tpUid, String tpType, MrCallback<TpUidResponse> mrCallback) {
        MrLogger.d("queryUidByTPUid() is called in the thread = " + Thread.currentThread().getId());
        // Delegates the lookup to ThirdPartyUidHandler; the result arrives on mrCallback.
        ThirdPartyUidHandler.queryUid(activity, tpUid, tpType, mrCallback);
    }

    /**
     * Login by guest.游客登录
     */
    public void loginByGuest(Activity activity, MrCallback<ResponseLoginData> mrCallback) {
        MrLogger.d("loginByGuest() is called in the thread = " + Thread.currentThread().getId());
        // The game callback goes straight to GuestLoginHandler, so this path skips the update
        // check, bind prompt and clock service that loginWithUI adds.
        GuestLoginHandler.login(activity,mrCallback);
    }

    public void switchUidByPhone(Activity activity, MrCallback<ResponseLoginData> mrCallback) {
        MrLogger.d("switchUidByPhone() is called in the thread = " + Thread.currentThread().getId());
    }

    public void bindPhone(Activity activity, MrCallback<ResponseBindData> mrCallback) {
        MrLogger.d("bindPhone() is called in the thread = " + Thread.currentThread().getId());
    }

    public void pay(Activity activity, MrPayEntity mrPayEntity, MrCallback<Void> mrCallback) {
        MrLogger.d("pay() is called in the thread = " + Thread.currentThread().getId());
        // An invalid entity stops here, before any request is made and without calling mrCallback.
        if (!mrPayEntity.isValid()) {
            MrLogger.e("mrPayEntity is not valid");
            return;
        }
        //防沉迷检查
        RequestChargeStateData requestChargeStateData
                = new RequestChargeStateData(activity, mrPayEntity.getUid(), mrPayEntity.getProductid());
        // The anti-addiction check is sent with the entity's uid and product id; the pay dialog
        // opens only if the check succeeds.
        AntiAddictionModel antiAddictionModel =
                new AntiAddictionModel(requestChargeStateData, new MrCallback<PayOrderResponse>() {
                    @Override
                    public void onSuccess(PayOrderResponse responseData) {
                        // The game callback is handed to the dialog, which reports the payment
                        // result.
                        MrPayWebViewDialog mrPayDialog = new MrPayWebViewDialog(activity, mrPayEntity, mrCallback);
                        mrPayDialog.show();
                    }

                    @Override
                    public void onFail(MrError error) {
                        // A refused or failed check reaches the game as a failure, and no dialog
                        // opens.
                        mrCallback.onFail(error);
                    }
                });
        antiAddictionModel.executeTask();
    }

    public void sendRoleLoginData(Activity activity, MrRoleEntity mrRoleEntity) {
        // The type string is what tells the shared role request whether this is a login or a
        // creation.
        mrRoleEntity.setType("login");
        sendRoleInfoData(activity, mrRoleEntity);
        // The role is cached before the floating window is shown and before the database insert.
        DataCacheHandler.setRoleEntity(mrRoleEntity);
        showFloatingWindow(activity);
        MrUserInfoDbHelper dbHelper = new MrUserInfoDbHelper(activity);
        dbHelper.insertRoleEntity(mrRoleEntity);
    }

    public void sendRoleLevelData(Context context, MrRoleEntity mrRoleEntity) {

    }

    public void sendRoleVipLevelData(Context context, MrRoleEntity mrRoleEntity) {

    }

    public void sendRoleCreateData(Activity activity, MrRoleEntity mrRoleEntity) {
        mrRoleEntity.setType("create");
        sendRoleInfoData(activity, mrRoleEntity);
        DataCacheHandler.setRoleEntity(mrRoleEntity);
        showFloatingWindow(activity);
        MrUserInfoDbHelper dbHelper = new MrUserInfoDbHelper(activity);
        // The user id from preferences is set on the entity only after sending, just before it is
        // stored in the database.
        mrRoleEntity.setUserid(SharedPreferenceUtil.getUserId(activity));
        dbHelper.insertRoleEntity(mrRoleEntity);
    }

    private void sendRoleInfoData(Activity activity, MrRoleEntity mrRoleEntity) {
        RoleInfoPresent present = new RoleInfoPresent();
        RoleInfoRequest request = new RoleInfoRequest(activity, mrRoleEntity);
        // Uses NoOpModel with RoleInfoPresent, so the server's reply is not read.
        NoOpModel model = new NoOpModel(present, request);
        // The request is sent, and RoleInfoPresent is not given any server data.
        model.executeTask();
    }

    /**
     * Show floating window.    显示浮窗
     *
     * @param activity the activity
     */
    public void showFloatingWindow(final Activity activity) {
        MrLogger.d("MrSDK showFloatingWindow");
        // 显示浮窗
        if (DataCacheHandler.isFloatOpen()) {
            FloatingWindowManager.show(activity);
        }
        FloatingWindowManager.setShouldShow(true);
    }

    /**
     * 注册切换账号回调
     *
     * @param context  the context
     * @param callback the callback
     */
    public void registerSwitchAccount(Context context, MrCallback<ResponseLoginData> callback) {
        MrLogger.d("setSwitchAccLister() is called");
        // The callback is kept in DataCacheHandler; nothing is called here.
        DataCacheHandler.setSwitchAccListener(callback);
    }

    /**
     * 注册登出回调
     *
     * @param context  the context
     * @param callback the callback
     */
    public void registerLogout(Context context, MrCallback<Void> callback) {
        MrLogger.d("setLogoutListener() is called");
        // Stored in DataCacheHandler and not called here.
        DataCacheHandler.setLogoutListener(callback);
    }

    /**
     * Log out.   登出：清除token，回调成功并停止计时服务
     * @param context the mr application  上下文
     * @param mrCallback the mr callback  回调
     */
    public void logOut(Context context, MrCallback<Void> mrCallback) {
        // Clearing the token first means the next loginWithUI shows the login dialog, and
        // initClockService will not start the service.
        MrLoginTokenUtil.clearToken(context);
        // Success is reported with null before the clock service is stopped.
        mrCallback.onSuccess(null);
        MrClockService.stopService(context);
    }

    public void onDestroy(Activity activity) {
        // Only the service is stopped here; the receiver is released in onStop.
        MrClockService.stopService(activity);
    }
    public void onStart(Activity activity) {
        // Re-registers the receiver if onStop cleared it, and restarts the service if a token is
        // still saved.
        initClockService(activity);
    }
    public void onStop(Activity activity) {
        if (mrClockBroadcastReceiver != null) {
            // Clearing the field after unregistering lets the next onStart register again.
            activity.unregisterReceiver(mrClockBroadcastReceiver);
            mrClockBroadcastReceiver = null;
        }
    }
}
