/*
 * Holds the payment-status reply as a single integer status.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseData;

import org.json.JSONObject;

/**
 * 支付结果查询接口返回数据
 */
public class ThirdResponsePayStatusData extends ResponseData {

    private int status;

    public ThirdResponsePayStatusData(String originJsonStr) {
        super(originJsonStr);
    }


    @Override
    protected void parseData(JSONObject data) {
        // optInt gives 0 when status is missing or not numeric, so a 0 may also mean no value was
        // sent.
        this.status = data.optInt("status");
    }

    public int getStatus() {
        return status;
    }

}
