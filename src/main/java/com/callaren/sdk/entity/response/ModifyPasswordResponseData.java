/*
 * Password-change reply. parseData reads nothing, so only the base code and msg apply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 修改密码接口返回数据
 */
public class ModifyPasswordResponseData extends ResponseData {

    public ModifyPasswordResponseData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
