package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 下单接口返回数据
 */
public class PlaceOrderResponseData extends ResponseData {

    public PlaceOrderResponseData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
