/*
 * Reads the pay state and result code from the data object of the order-status reply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 订单状态返回数据，payState 为 2 表示已支付
 */
public class PayStatusResponse extends ResponseData {
    private int payState;
    private int payResultCode;

    public PayStatusResponse(String originJsonStr) {
        super(originJsonStr);
    }

    public int getPayState() {
        return payState;
    }

    public int getPayResultCode() {
        return payResultCode;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key gives 0, not 2, so an absent field does not count as paid.
        payState = data.optInt("payState");
        payResultCode = data.optInt("payResultCode");
    }
}
