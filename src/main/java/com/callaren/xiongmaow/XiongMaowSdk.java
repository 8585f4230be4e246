/*
 * Adapts the platform SDK reached through XmwMatrix to the SdkApi contract of the common layer.
 * Login runs in three hops. The platform login UI returns an authorization code. checkLogin posts
 * that code to a backend to get an open id and access token. startThirdMrLogin passes the prefixed
 * open id to CommonMrSdk, and a force-update check then decides whether the game's login callback
 * fires. Payment places a backend order with the stored token and open id, then opens the platform
 * pay UI with the returned serial. mAct is set in onCreate and used by login, logout and pay, so
 * onCreate must run before them; lifecycle events go straight to XmwMatrix.
 */
package com.callaren.xiongmaow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.callaren.common.CommonMrSdk;
import com.callaren.common.api.SdkApi;
import com.callaren.common.entity.pojo.TencentLoginInfo;
import com.callaren.common.entity.response.ThirdResponseLoginData;
import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.common.present.login.MrThirdLoginPresent;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.present.forceupdate.MrIsForceUpdatePresenter;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.xiongmaow.entity.RequestCheckLoginData;
import com.callaren.xiongmaow.entity.RequestPlaceOrderData;
import com.callaren.xiongmaow.model.WebModel;
import com.calribex.control.XmwMatrix;
import com.calribex.inface.XmwIDispatcherCallback;
import com.calribex.model.XmwGameRoleInfo;
import com.calribex.model.XmwPayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class XiongMaowSdk implements SdkApi {

    /**
     * Activity captured in onCreate and used as the context for requests, platform calls and
     * dialogs, in place of the activity or context passed to each method.
     */
    private Activity mAct;

    /**
     * Filled from checkLogin's success response and sent by placeOrder; it stays null until a
     * login has passed the backend check.
     */
    private String accessToken;
    /**
     * The platform name from metadata joined to the backend open id: platform "abc" and id "123"
     * give "abc123". It serves both as the login open id and as app_user_id on orders.
     */
    private String openId;
    /**
     * Latest callback passed to loginWithUI; every asynchronous step of the login chain reports
     * here, so a second login call replaces the target of a pending one.
     */
    private MrCallback<ResponseLoginData> loginCallback;
    /**
     * Set by pay so the asynchronous order request and the platform pay result can both report
     * back.
     */
    private MrCallback<Void> payCallback;


    @Override
    public void applicationOnCreate(Context context) {

    }

    @Override
    public void init(Activity activity, MrInitEntity mrInitEntity, final MrCallback<Void> callback) {
        // Code 0 reports success with null; any other code fails with the platform's data string
        // as the error message.
        XmwMatrix.getInstance().initxmw(activity, new XmwIDispatcherCallback() {
            @Override
            public void onFinished(int code, String data) {
                if(code == 0){
                    MrLogger.d("xiongmaow sdk init success");
                    callback.onSuccess(null);
                }
                else{
                    MrLogger.d("xiongmaowan sdk init fail");
                    callback.onFail(new MrError(-1, data));
                }
            }
        }, false);
        // A user switch inside the platform UI reaches the game as a logout through whatever
        // listener DataCacheHandler holds; code and data are ignored, and no listener means
        // nothing happens.
        XmwMatrix.getInstance().setChangeUserCallBack(new XmwIDispatcherCallback() {
            @Override
            public void onFinished(int code, String data) {
                if(DataCacheHandler.getLogoutListener() != null){
                    DataCacheHandler.getLogoutListener().onSuccess(null);
                }
            }
        });
    }


    @Override
    public void registerLogout(Context context, MrCallback<Void> logoutListener) {
        //do nothing
    }

    @Override
    public void registerSwitchAccount(Context context, MrCallback<ResponseLoginData> switchListener) {

    }

    @Override
    public void loginWithUI(Activity activity, final MrCallback<ResponseLoginData> loginCallback) {
        // Kept in the field because checkLogin and ThirdMrLoginCallback read the field, not this
        // parameter.
        this.loginCallback = loginCallback;
        XmwMatrix.getInstance().invokeLogin(activity, new XmwIDispatcherCallback() {
            @Override
            public void onFinished(int code, String data) {
                // Code 99 is a user cancel and 1 a login failure, each with its own message; only
                // code 0 continues the login.
                if (code == 99){
                    XiongMaowSdk.this.loginCallback.onFail(new MrError(-1, "用户取消登录"));
                }
                else if(code == 1){
                    XiongMaowSdk.this.loginCallback.onFail(new MrError(-1, "登录失败"));
                }
                else if(code == 0){
                    try {
                        // The success data is JSON, and only authorization_code is read from it; a
                        // missing or empty code fails the login before any network request.
                        JSONObject loginJson = new JSONObject(data);
                        String authCode = loginJson.optString("authorization_code", "");
                        if(TextUtils.isEmpty(authCode)){
                            XiongMaowSdk.this.loginCallback.onFail(new MrError(-1, "authCode is empty"));
                        }
                        else{
                            checkLogin(authCode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        XiongMaowSdk.this.loginCallback.onFail(new MrError(-1, e.getMessage()));
                    }
                }
            }
        }, false);
    }

    /**
     * Exchanges the authorization code for an open id and access token by posting the code with
     * the client id read from app metadata. WebModel sends the request and calls back with the
     * parsed JSON. On success the token is cached for placeOrder and login goes on in
     * startThirdMrLogin; on failure loginCallback gets WebModel's error unchanged.
     */
    private void checkLogin(String authCode){
        RequestCheckLoginData requestCheckLoginData = new RequestCheckLoginData();
        requestCheckLoginData.setClient_id(com.callaren.xiongmaow.utils.MetadataHelper.getClientId(mAct));
        requestCheckLoginData.setCode(authCode);
        WebModel webModel = new WebModel(new MrCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // optString yields "" for a missing key, so a response without xmw_open_id still
                // proceeds, with only the platform prefix as open id.
                String thirdLoginOpenid = jsonObject.optString("xmw_open_id");
                accessToken = jsonObject.optString("access_token");
                startThirdMrLogin(mAct, thirdLoginOpenid);
            }

            @Override
            public void onFail(MrError mrError) {
                loginCallback.onFail(mrError);
            }
        }, "https://api3.gamepay.example/pay/index.php?ct=xiongmaowPay&ac=checkLogin");
        webModel.execute(new String[]{requestCheckLoginData.toString()});
    }
    /**
     * Builds the login info with the metadata platform name as login type and the prefixed open
     * id, then starts the common account login; its result arrives in ThirdMrLoginCallback.
     */
    private void startThirdMrLogin(Context context, String thirdLoginOpenId){
        TencentLoginInfo tencentLoginInfo = new TencentLoginInfo();
        String loginType = MetadataHelper.getMrPlatform(context);
        tencentLoginInfo.setLoginType(loginType);
        // Stored in the field because placeOrder later sends this same string as app_user_id.
        openId = loginType + thirdLoginOpenId;
        tencentLoginInfo.setOpenId(openId);
        MrThirdLoginPresent mrThirdLoginPresent = new MrThirdLoginPresent(context, new ThirdMrLoginCallback());
        CommonMrSdk.getInstance().thirdLogin(context, mrThirdLoginPresent, tencentLoginInfo);
    }

    @Override
    public void loginByGuest(Activity activity, MrCallback<ResponseLoginData> mrCallback) {

    }

    @Override
    public void bindPhone(Activity activity, MrCallback<ResponseBindData> mrCallback) {

    }

    @Override
    public void switchUidByPhone(Activity activity, MrCallback<ResponseLoginData> mrCallback) {

    }

    @Override
    public void logOut(Context context, MrCallback<Void> mrCallback) {
        // Uses mAct, not the passed context. Only code 0 reaches mrCallback; other codes are just
        // logged.
        XmwMatrix.getInstance().logoutXMW(mAct, new XmwIDispatcherCallback() {
            @Override
            public void onFinished(int code, String data) {
                if(code == 0){
                    mrCallback.onSuccess(null);
                    MrLogger.d("logout success");
                }
                else{
                    MrLogger.e("logout fail");
                }
            }
        });
    }

    @Override
    public void pay(Activity activity, final MrPayEntity mrPayEntity, MrCallback<Void> mrCallback) {
        // Stored before the order request because both placeOrder's failure path and the platform
        // pay result report through the field.
        payCallback = mrCallback;
        placeOrder(mrPayEntity);
    }


    /**
     * Builds the backend order from the cached token and open id, the client id, the order number
     * cno held by CommonMrSdk, and the price and product fields of mrPayEntity, then posts it. A
     * successful response moves on to the platform pay UI, and a failure goes to payCallback.
     */
    private void placeOrder(final MrPayEntity mrPayEntity) {
        ThirdResponsePayData thirdResponsePayData = CommonMrSdk.getInstance().getThirdResponsePayData();
        RequestPlaceOrderData reqPlaceOrderData = new RequestPlaceOrderData();
        reqPlaceOrderData.setAccess_token(accessToken);
        reqPlaceOrderData.setClient_id(com.callaren.xiongmaow.utils.MetadataHelper.getClientId(mAct));
        reqPlaceOrderData.setApp_order_id(thirdResponsePayData.getCno());
        reqPlaceOrderData.setApp_user_id(openId);
        reqPlaceOrderData.setNotify_url("https://api3.gamepay.example/pay/index.php?ct=xiongmaowPay&ac=response");
        // The price is parsed as a float and truncated toward zero, so "6.00" and "6.99" both
        // become "6"; a non-numeric price throws NumberFormatException here.
        reqPlaceOrderData.setAmount(String.valueOf((int) Float.parseFloat(mrPayEntity.getPrice())));
        reqPlaceOrderData.setApp_subject(mrPayEntity.getProductName());
        // Game details travel as one JSON string field; a JSONException while filling it is only
        // logged, and the order is still sent.
        JSONObject gameJson = new JSONObject();
        try {
            gameJson.put("serverid", mrPayEntity.getServerid());
            gameJson.put("servername", mrPayEntity.getServerName());
            gameJson.put("accountid", mrPayEntity.getRoleid());
            gameJson.put("rolename", mrPayEntity.getRolename());
        }
        catch (JSONException e){
            MrLogger.d(e.getMessage());
        }
        reqPlaceOrderData.setGame_detail(gameJson.toString());
        final WebModel webModel = new WebModel(new MrCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                pay(jsonObject, mrPayEntity);
            }

            @Override
            public void onFail(MrError mrError) {
                payCallback.onFail(mrError);
            }
        }, "https://api3.gamepay.example/pay/index.php?ct=xiongmaowPay&ac=placeOrder");
        String dataStr = reqPlaceOrderData.toString();
        // the request body carries the access token, so it is not logged
        MrLogger.d("----------placeOrder");
        webModel.execute(new String[]{dataStr});
    }

    /**
     * Uses the serial from the order response as the platform order id, with the same truncated
     * integer price and the product id, and opens the platform pay UI; a missing serial becomes
     * "".
     */
    private void pay(JSONObject jsonObject, MrPayEntity mrPayEntity) {
        String serial = jsonObject.optString("serial");
        int price = (int) Float.parseFloat(mrPayEntity.getPrice());
        String productId = mrPayEntity.getProductid();
        XmwPayParams payParams = new XmwPayParams();
        payParams.setXmwOrderId(serial);
        payParams.setPrice(price);
        payParams.setProductId(productId);
        XmwMatrix.getInstance().invokePayNew(mAct, new XmwIDispatcherCallback() {
            @Override
            public void onFinished(int code, String data) {
                // Codes 99 and 1 are reported as a failure and 0 as success.
                if(code == 99 || code == 1){
                    payCallback.onFail(new MrError(-1, "pay fail"));
                }
                else if(code == 0){
                    payCallback.onSuccess(null);
                }
            }
        }, payParams);
    }

    @Override
    public void onCreate(Activity activity) {
        // The only place mAct is assigned.
        this.mAct = activity;
    }

    @Override
    public void onStart(Activity activity) {
        XmwMatrix.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        XmwMatrix.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        XmwMatrix.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        XmwMatrix.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        XmwMatrix.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        XmwMatrix.getInstance().onDestroy(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        XmwMatrix.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleIntent(Intent intent) {
        XmwMatrix.getInstance().onNewIntent(intent);
    }

    @Override
    public boolean hasExitGameDiaolg() {
        // Always true, so the exit prompt comes from showExitGameDialog below.
        return true;
    }

    @Override
    public void showExitGameDialog(Activity activity) {
        // The platform's exit dialog decides: code 0 ends the process with System.exit(0), and any
        // other code leaves the game running.
        XmwMatrix.getInstance().exitXMW(activity, new XmwIDispatcherCallback() {
            @Override
            public void onFinished(int code, String data) {
                if (code == 0) {
                    System.exit(0);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        XmwMatrix.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XmwMatrix.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Copies the role fields into the platform role info under a data type chosen by the caller,
     * then submits it. The callers below use 2 for create, 3 for login and 4 for level-up. The
     * level goes through Integer.parseInt, so a non-numeric level string throws
     * NumberFormatException before anything is submitted.
     */
    private void sendRoleData(MrRoleEntity mrRoleEntity, int dataType){
        XmwGameRoleInfo xmwGameRoleInfo = new XmwGameRoleInfo();
        xmwGameRoleInfo.setDataType(dataType);
        xmwGameRoleInfo.setRoleId(mrRoleEntity.getRoleid());
        xmwGameRoleInfo.setRoleName(mrRoleEntity.getRoleName());
        xmwGameRoleInfo.setRoleLevel(Integer.parseInt(mrRoleEntity.getRoleLevel()));
        xmwGameRoleInfo.setServerId(mrRoleEntity.getServerId());
        xmwGameRoleInfo.setServerName(mrRoleEntity.getServerName());
        xmwGameRoleInfo.setVip(mrRoleEntity.getVipLevel());
        xmwGameRoleInfo.setProfessionId(mrRoleEntity.getProfessionid());
        xmwGameRoleInfo.setProfessionName(mrRoleEntity.getProfession());
        xmwGameRoleInfo.setPower(mrRoleEntity.getFightvalue());
        XmwMatrix.getInstance().submitGameRoleData(xmwGameRoleInfo);
    }
    @Override
    public void sendRoleCreateData(Activity activity, MrRoleEntity mrRoleEntity) {
        sendRoleData(mrRoleEntity, 2);
    }

    @Override
    public void sendRoleLoginData(Activity context, MrRoleEntity mrRoleEntity) {
        sendRoleData(mrRoleEntity, 3);
    }

    @Override
    public void sendRoleLevelData(Context context, MrRoleEntity mrRoleEntity) {
        sendRoleData(mrRoleEntity, 4);
    }

    /**
     * VIP changes send nothing of their own; the VIP level still goes out with each create, login
     * and level submission through setVip.
     */
    @Override
    public void sendRoleVipLevelData(Context context, MrRoleEntity mrRoleEntity) {
        //do nothing
    }



    /**
     * Receives the common account login result. A success waits for a force-update check. If no
     * update is needed, the login data goes to loginCallback. If one is needed, DialogManager
     * shows its dialogs instead. If the check fails, a modal dialog appears whose only button
     * exits the game process. A login failure goes straight to loginCallback.
     */
    class ThirdMrLoginCallback implements MrCallback<ThirdResponseLoginData> {
        @Override
        public void onSuccess(final ThirdResponseLoginData thirdResponseLoginData) {
            MrIsForceUpdatePresenter forceUpdatePresenter = new MrIsForceUpdatePresenter(mAct, new MrCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isNeedUpdate) {
                    if (!isNeedUpdate) {
                        if (loginCallback != null){
                            // Compiles only because ThirdResponseLoginData is a subtype of
                            // ResponseLoginData, so the common login result is handed over as the
                            // game's login data.
                            loginCallback.onSuccess(thirdResponseLoginData);
                        }
                    } else {
                        DialogManager.getInstance().showDialogs();
                    }
                }

                @Override
                public void onFail(MrError mrError) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mAct);
                    builder.setMessage("网络异常，请检查网络再次尝试。");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MrAppUtil.exitGameProcess(mAct);
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    // Both calls keep the dialog from closing by an outside tap or back press, so
                    // the button is the only way out.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
            });
            // The check starts only here; the callbacks above run when it completes.
            forceUpdatePresenter.doIsneedUpdate();
        }

        @Override
        public void onFail(MrError mrError) {
            if (loginCallback != null){
                loginCallback.onFail(mrError);
            }
        }
    }
}
