/*
 * Registers an account. The username and password are added to the base parameters and sent to the
 * user register endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 注册帐号
 */
public class RequestRegisterData extends RequestData {
    private String username;
    private String password;

    public RequestRegisterData(Context ctx, String username, String password) {
        super(ctx);
        this.username = username;
        this.password = password;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // Same keys as RequestAccountLoginData, so the server receives registration and login
        // credentials under the same names.
        requestParams.put("username", username);
        requestParams.put("password", password);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=user&ac=register";
    }
}
