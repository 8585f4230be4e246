/*
 * Order-query reply. parseData reads nothing, so only the base code and msg apply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 订单查询接口返回数据
 */
public class OrderResponseData extends ResponseData {

    public OrderResponseData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
