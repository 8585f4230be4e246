/*
 * Real-name and anti-addiction status query for one account: adds the account id as uid to the
 * common signed parameters and posts them to the getRealNameAntiState endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 获取当前实名状态和防沉迷状态
 */
public class RequestRealNameAntiStateData extends RequestData {
    private String uid;

    public RequestRealNameAntiStateData(Context ctx, String uid) {
        super(ctx);
        this.uid = uid;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        requestParams.put("uid", uid);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=extend&ac=getRealNameAntiState";
    }
}
