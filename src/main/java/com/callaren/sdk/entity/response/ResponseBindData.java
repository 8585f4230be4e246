/*
 * Reads the username and phone from the data object of the bind-phone reply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 绑定手机接口返回数据
 */
public class ResponseBindData extends ResponseData {
    private String username;
    private String phone;

    public ResponseBindData(String originJsonStr) {
        super(originJsonStr);
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    protected void parseData(JSONObject data) {
        username = data.optString("username", "");
        // Each value falls back to an empty string, or stays null if parsing failed.
        phone = data.optString("phone", "");
    }
}
