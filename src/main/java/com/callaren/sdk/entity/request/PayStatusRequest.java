/*
 * Builds the pay-status query. The base parameters from RequestData are extended with a user id
 * and an order number, and getRequestUrl names the endpoint they are sent to.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 查询订单支付状态
 */
public class PayStatusRequest extends RequestData {
    private String uid;
    private String cno;

    public PayStatusRequest(Context ctx, String uid, String cno) {
        super(ctx);
        this.uid = uid;
        this.cno = cno;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        // Starting from the superclass map keeps the shared fields in every request; only uid and
        // cno are added on top.
        MrRequestMap requestParams = super.buildRequestParams();
        requestParams.put("uid", uid);
        requestParams.put("cno", cno);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=pay&ac=payStatus";
    }
}
