/*
 * Queries one order. The order number is added to the base parameters and sent to the pay
 * queryOrder endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 查询订单
 */
public class RequestQueryOrderData extends RequestData {
    private String order;

    public RequestQueryOrderData(Context ctx, String order) {
        super(ctx);
        this.order = order;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // The order field is sent under cno, the key PayStatusRequest also uses for an order
        // number.
        requestParams.put("cno", order);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=pay&ac=queryOrder";
    }
}
