/*
 * Requests the QQ member page. Only the user id is added to the base parameters, under uid, and
 * sent to the extend qqvip endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * QQ会员页面
 */
public class RequestQqVipData extends RequestData {
    private String userId;

    public RequestQqVipData(Context ctx, String userId) {
        super(ctx);
        this.userId = userId;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // A null userId is passed straight to the map.
        requestParams.put("uid", userId);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=extend&ac=qqvip";
    }
}
