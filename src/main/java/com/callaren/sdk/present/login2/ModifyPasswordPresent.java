/*
 * Sends a password change together with the stored login token. On success it writes the new
 * password to preferences and re-saves the current account row, so the local account list holds
 * the new password.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestModifyPasswordData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.model.account.ModifyPasswordModel;
import com.callaren.sdk.present.MrRequestPresent;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

/**
 * 修改密码P层(51)；成功后更新保存的密码，登录页面回显新密码
 */
public class ModifyPasswordPresent extends MrRequestPresent {
    public static final int MODIFY_PASSWORD = 51;

    /**
     * This is remembered at call time because onRequestSuccess needs the plain password and does
     * not read the response data.
     */
    private String password;

    public ModifyPasswordPresent(Context context) {
        super(context);
    }

    public void modifyPassword(String password) {
        this.password = password;
        String token = MrLoginTokenUtil.getToken(context);
        start(MODIFY_PASSWORD, new ModifyPasswordModel(this, new RequestModifyPasswordData(context, token, password)));
    }

    @Override
    protected void onRequestSuccess(int requestCode, ResponseData data) {
        // This runs before the view is told of success, so stored credentials are already updated
        // when the view reacts. Uid, username and phone come from preferences saved at login, and
        // insertAccountInfo replaces the row with that username and moves it to the top of the
        // list.
        SharedPreferenceUtil.putPassword(context, password);
        new MrUserInfoDbHelper(context).insertAccountInfo(new MrUserInfoDbHelper.AccountInfoEntity(
                SharedPreferenceUtil.getUserId(context), SharedPreferenceUtil.getUsername(context),
                SharedPreferenceUtil.getPhoneNum(context), password));
    }
}
