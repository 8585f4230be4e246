/*
 * Holds the order-creation reply: parseData reads the order number, price and product name from
 * the data object as strings.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseData;

import org.json.JSONObject;

/**
 * 第三方创建订单返回数据
 */
public class ThirdResponsePayData extends ResponseData {

    private String cno;
    private String price;
    private String productName;

    public ThirdResponsePayData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.cno = data.optString("cno", "");
        // price stays a string. Each of the three fields is empty rather than null when the reply
        // lacks it.
        this.price = data.optString("price", "");
        this.productName = data.optString("productName", "");
    }

    public String getCno() {
        return cno;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

}
