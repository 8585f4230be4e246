/*
 * Password-recovery reply. parseData reads nothing, so only the base code and msg apply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 找回密码接口返回数据
 */
public class FindPasswordResponseData extends ResponseData {

    public FindPasswordResponseData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
