/*
 * Asks the server to send an SMS code to a phone number. The number is added to the base
 * parameters and sent to the user sendcode endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 发送短信验证码
 */
public class RequestVerifyCodeData extends RequestData {
    private String phone;

    public RequestVerifyCodeData(Context ctx, String phone) {
        super(ctx);
        this.phone = phone;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // RequestCheckCodeData later sends the same phone together with the typed code.
        requestParams.put("phone", phone);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=user&ac=sendcode";
    }
}
