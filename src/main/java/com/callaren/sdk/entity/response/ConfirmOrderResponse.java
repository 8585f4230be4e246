package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 商品信息接口返回数据
 */
public class ConfirmOrderResponse extends ResponseData {

    public ConfirmOrderResponse(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
