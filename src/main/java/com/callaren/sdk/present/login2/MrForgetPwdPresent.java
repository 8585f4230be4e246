/*
 * Handles password recovery in three requests that the view issues in order: request a code, check
 * it, then reset the password. Both code steps reuse VerifyCodeModel with different request data.
 * Nothing is saved locally, because onRequestSuccess is not overridden.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestCheckCodeData;
import com.callaren.sdk.entity.request.RequestForgetPasswordData;
import com.callaren.sdk.entity.request.RequestVerifyCodeData;
import com.callaren.sdk.model.account.FindPasswordModel;
import com.callaren.sdk.model.account.VerifyCodeModel;
import com.callaren.sdk.present.MrRequestPresent;

/**
 * 找回密码P层：获取验证码(41)、校验验证码(42)、重置密码(43)
 * 重置密码的请求不带验证码，须先校验通过
 */
public class MrForgetPwdPresent extends MrRequestPresent {
    public static final int REQUIRE_CODE = 41;
    public static final int CHECK_CODE = 42;
    public static final int RESET_PASSWORD = 43;

    public MrForgetPwdPresent(Context context) {
        super(context);
    }

    public void doRequireCode(String phone) {
        start(REQUIRE_CODE, new VerifyCodeModel(this, new RequestVerifyCodeData(context, phone)));
    }

    public void checkCode(String phone, String code) {
        // This uses the same model as the code request, so request code 42 is what lets the view
        // tell the check result from the send result.
        start(CHECK_CODE, new VerifyCodeModel(this, new RequestCheckCodeData(context, phone, code)));
    }

    public void resetPassword(String phone, String password) {
        start(RESET_PASSWORD, new FindPasswordModel(this, new RequestForgetPasswordData(context, phone, password)));
    }
}
