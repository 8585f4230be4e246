/*
 * Asks for one product's details. The product id is added to the base parameters under productid
 * and sent to the pay productInfo endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 获取商品信息
 */
public class RequestProductInfoData extends RequestData {
    private String productId;

    public RequestProductInfoData(Context ctx, String productId) {
        super(ctx);
        this.productId = productId;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // The key is lowercase productid, the same key RequestPlaceOrderData uses.
        requestParams.put("productid", productId);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=pay&ac=productInfo";
    }
}
