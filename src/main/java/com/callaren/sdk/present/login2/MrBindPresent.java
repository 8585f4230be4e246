/*
 * Drives phone binding in two requests: first a code is requested for the phone, then bind sends
 * phone, code and password. Each request runs through MrRequestPresent.start under its own request
 * code, so the view can tell the results apart.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestBindData;
import com.callaren.sdk.entity.request.RequestVerifyCodeData;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.account.BindModel;
import com.callaren.sdk.model.account.VerifyCodeModel;
import com.callaren.sdk.present.MrRequestPresent;
import com.callaren.sdk.utils.SharedPreferenceUtil;

/**
 * 绑定手机P层：获取验证码(31)、绑定(32)；绑定成功后保存手机号
 */
public class MrBindPresent extends MrRequestPresent {
    public static final int REQUIRE_CODE = 31;
    public static final int BIND = 32;

    public MrBindPresent(Context context) {
        super(context);
    }

    public void doRequireCode(String phone) {
        start(REQUIRE_CODE, new VerifyCodeModel(this, new RequestVerifyCodeData(context, phone)));
    }

    public void doBind(String phone, String code, String password) {
        RequestBindData request = new RequestBindData(context);
        request.setBindParams(phone, code, password);
        start(BIND, new BindModel(this, request));
    }

    @Override
    protected void onRequestSuccess(int requestCode, ResponseData data) {
        // Only the bind result is a ResponseBindData, so the cast is guarded by the request code.
        // The phone saved is the one from the response, not the one the user typed.
        if (requestCode == BIND) {
            SharedPreferenceUtil.putPhone(context, ((ResponseBindData) data).getPhone());
        }
    }
}
