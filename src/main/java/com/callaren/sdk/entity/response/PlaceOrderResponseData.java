/*
 * Reads the new order number and the payment page address from the data object of the place-order
 * reply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 下单接口返回数据：订单号与支付页面地址
 */
public class PlaceOrderResponseData extends ResponseData {
    private String cno;
    private String payUrl;

    public PlaceOrderResponseData(String originJsonStr) {
        super(originJsonStr);
    }

    public String getCno() {
        return cno;
    }

    public String getPayUrl() {
        return payUrl;
    }

    @Override
    protected void parseData(JSONObject data) {
        cno = data.optString("cno", "");
        // The JSON key pay_url fills payUrl, with an empty string when it is missing.
        payUrl = data.optString("pay_url", "");
    }
}
