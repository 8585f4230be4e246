/*
 * Reads three integers from the data object of the pre-payment check.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 充值前防沉迷检查返回数据，status 为 1 时可以充值
 */
public class PayOrderResponse extends ResponseData {
    private int status;
    private int antiType;
    private int realnameFlag;

    public PayOrderResponse(String originJsonStr) {
        super(originJsonStr);
    }

    public int getStatus() {
        return status;
    }

    public int getAntiType() {
        return antiType;
    }

    public int getRealnameFlag() {
        return realnameFlag;
    }

    @Override
    protected void parseData(JSONObject data) {
        // 0 when missing or when parsing failed, which is not the value 1 that allows payment.
        status = data.optInt("status");
        antiType = data.optInt("antiType");
        realnameFlag = data.optInt("realnameFlag");
    }
}
