package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 消息详情(用户id、消息类型、消息id)
 */
public class RequestCreateOrderData extends RequestData {
    private String productId;
    private String num;
    private String pid;

    public RequestCreateOrderData(Context ctx, String productId, String num, String pid) {
        super(ctx);
        this.productId = productId;
        this.num = num;
        this.pid = pid;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        requestParams.put("uid", productId);
        requestParams.put("type", num);
        requestParams.put("id", pid);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=message&ac=detail";
    }
}
