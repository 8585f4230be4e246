/*
 * Logs in with a saved token. The parent adds type=token and the login URL, and this class appends
 * the token itself.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 以保存的登录token登录
 */
public class RequestTokenLoginData extends RequestLoginData {
    private String token;

    public RequestTokenLoginData(Context ctx, String token) {
        super(ctx, TYPE.TOKEN);
        this.token = token;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // The token is added after the parent's type field.
        requestParams.put("token", token);
        return requestParams;
    }
}
