/*
 * Activation reply. parseData reads nothing, so only the base code, msg and sign apply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 激活接口返回数据
 */
public class ActivateResponseData extends ResponseData {

    public ActivateResponseData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
