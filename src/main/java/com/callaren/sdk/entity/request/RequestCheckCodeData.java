/*
 * Checks an SMS code. The phone number and the code the user typed are added to the base
 * parameters and sent to the user checkcode endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 校验短信验证码
 */
public class RequestCheckCodeData extends RequestData {
    private String phone;
    private String verify;

    public RequestCheckCodeData(Context ctx, String phone, String verify) {
        super(ctx);
        this.phone = phone;
        this.verify = verify;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        requestParams.put("phone", phone);
        // The typed code goes under the key verify, next to the phone it was sent to.
        requestParams.put("verify", verify);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=user&ac=checkcode";
    }
}
