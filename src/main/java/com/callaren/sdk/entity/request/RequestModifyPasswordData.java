/*
 * Changes the password of a logged-in user. The login token and the new password are added to the
 * base parameters and sent to the user modifypassword endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 修改密码(已登录，凭token)
 */
public class RequestModifyPasswordData extends RequestData {
    private String token;
    private String password;

    public RequestModifyPasswordData(Context ctx, String token, String password) {
        super(ctx);
        this.token = token;
        this.password = password;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // The token identifies the user here, so no uid is sent.
        requestParams.put("token", token);
        requestParams.put("password", password);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=user&ac=modifypassword";
    }
}
