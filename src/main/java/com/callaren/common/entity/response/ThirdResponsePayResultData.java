/*
 * Payment-result reply with no fields of its own. parseData is empty, so only what the base
 * response parses is available.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseData;

import org.json.JSONObject;

/**
 * 第三方下单结果接口返回数据
 */
public class ThirdResponsePayResultData extends ResponseData {

    public ThirdResponsePayResultData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {

    }
}
