/*
 * Account-and-password login. The parent adds type=account, this class adds the credentials, and
 * the login URL is inherited because getRequestUrl is not overridden.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 以帐号密码登录
 */
public class RequestAccountLoginData extends RequestLoginData {
    private String account;
    private String secret;

    public RequestAccountLoginData(Context ctx, String account, String secret) {
        super(ctx, TYPE.ACCOUNT);
        this.account = account;
        this.secret = secret;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        // The parent map already holds the base fields and the lowercased type before the
        // credentials are added.
        MrRequestMap requestParams = super.buildRequestParams();
        // The account is sent under username and the secret under password.
        requestParams.put("username", account);
        requestParams.put("password", secret);
        return requestParams;
    }
}
