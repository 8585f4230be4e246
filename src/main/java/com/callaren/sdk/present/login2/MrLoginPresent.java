/*
 * Handles password login, code login, registration and code requests, each of which returns
 * through MrRequestPresent under its own request code. The entry methods remember what the user
 * typed, and onRequestSuccess combines it with the uid, username and phone from the login
 * response. Password login and registration update the saved password and the local account list.
 * Code login instead records the phone it used, so the next login screen can fill in the form that
 * was used.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.entity.request.RequestAccountLoginData;
import com.callaren.sdk.entity.request.RequestFreeLoginData;
import com.callaren.sdk.entity.request.RequestRegisterData;
import com.callaren.sdk.entity.request.RequestVerifyCodeData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.model.account.LoginModel;
import com.callaren.sdk.model.account.VerifyCodeModel;
import com.callaren.sdk.present.MrRequestPresent;
import com.callaren.sdk.utils.SharedPreferenceUtil;

/**
 * 登录P层：帐号密码登录(1)、手机验证码登录(3)、获取验证码(4)、注册(5，注册成功即登录)
 * 登录成功后保存登录页面要回显的帐号信息；没有V层时只保存
 */
public class MrLoginPresent extends MrRequestPresent {
    public static final int USERNAME_LOGIN = 1;
    public static final int FREE_LOGIN = 3;
    public static final int REQUIRE_CODE = 4;
    public static final int REGISTER = 5;

    /**
     * This holds the phone for code login and the username otherwise; only the code-login branch
     * of onRequestSuccess reads it.
     */
    private String account;
    /**
     * This is set by login and register and is read only for those two request codes.
     */
    private String password;

    public MrLoginPresent(Context context) {
        super(context);
    }

    public void login(String account, String password) {
        this.account = account;
        this.password = password;
        start(USERNAME_LOGIN, new LoginModel(context, this, new RequestAccountLoginData(context, account, password)));
    }

    public void freeLogin(String phone, String code) {
        // The password field keeps its earlier value, which is harmless because the code-login
        // branch does not read it.
        this.account = phone;
        start(FREE_LOGIN, new LoginModel(context, this, new RequestFreeLoginData(context, phone, code)));
    }

    public void register(String username, String password) {
        this.account = username;
        this.password = password;
        start(REGISTER, new LoginModel(context, this, new RequestRegisterData(context, username, password)));
    }

    public void doRequireCode(String phone) {
        start(REQUIRE_CODE, new VerifyCodeModel(this, new RequestVerifyCodeData(context, phone)));
    }

    @Override
    protected void onRequestSuccess(int requestCode, ResponseData data) {
        // Code requests return no login data, so they skip the cast and all the saving below.
        if (requestCode == REQUIRE_CODE) {
            return;
        }
        ResponseLoginData loginData = (ResponseLoginData) data;
        String uid = loginData.getUid();
        String username = loginData.getUsername();
        // A null or empty phone is stored as an empty string, so neither preferences nor the
        // account row receive null for it.
        String phone = TextUtils.isEmpty(loginData.getPhone()) ? "" : loginData.getPhone();
        // The user id goes to the in-memory cache as well as to preferences.
        DataCacheHandler.setUserid(uid);
        SharedPreferenceUtil.putUserId(context, uid);
        SharedPreferenceUtil.putUsername(context, username);
        SharedPreferenceUtil.putPhone(context, phone);
        // For example, a successful register("abc", "123456") saves the uid, username and phone
        // from the response plus the typed password, and inserts or replaces the account row for
        // that username. A successful freeLogin instead stores the typed phone as the code-login
        // phone.
        if (requestCode == USERNAME_LOGIN || requestCode == REGISTER) {
            SharedPreferenceUtil.putPassword(context, password);
            new MrUserInfoDbHelper(context).insertAccountInfo(
                    new MrUserInfoDbHelper.AccountInfoEntity(uid, username, phone, password));
        } else {
            SharedPreferenceUtil.putCodeLoginPhone(context, account);
        }
    }
}
