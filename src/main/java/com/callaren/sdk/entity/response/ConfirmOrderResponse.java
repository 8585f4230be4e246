/*
 * Reads a product's name and price from the data object of the product-info reply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 商品信息接口返回数据
 */
public class ConfirmOrderResponse extends ResponseData {
    private String productName;
    private String price;

    public ConfirmOrderResponse(String originJsonStr) {
        super(originJsonStr);
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    @Override
    protected void parseData(JSONObject data) {
        productName = data.optString("productname", "");
        // The price is kept as a string, with an empty string when the key is missing.
        price = data.optString("price", "");
    }
}
