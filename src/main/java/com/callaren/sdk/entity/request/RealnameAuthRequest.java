/*
 * Submits a real-name check. The full name, id card number, user id and login token are added to
 * the base parameters and sent to the extend endpoint; all four are taken from the constructor and
 * put into the map only when buildRequestParams runs.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 提交实名认证
 */
public class RealnameAuthRequest extends RequestData {
    private String fullname;
    private String idcardnum;
    private String userId;
    private String token;

    public RealnameAuthRequest(Context ctx, String fullname, String idcardnum, String userId, String token) {
        super(ctx);
        this.fullname = fullname;
        this.idcardnum = idcardnum;
        this.userId = userId;
        this.token = token;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        requestParams.put("fullname", fullname);
        requestParams.put("idcardnum", idcardnum);
        // userId is sent under uid, the same key the other user-scoped requests use.
        requestParams.put("uid", userId);
        requestParams.put("token", token);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=extend&ac=realnameAuth";
    }
}
