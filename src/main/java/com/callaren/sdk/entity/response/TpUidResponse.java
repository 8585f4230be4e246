/*
 * Reads a user's uid, username and phone from the data object of the user-info reply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 用户信息查询返回数据
 */
public class TpUidResponse extends ResponseData {
    private String uid;
    private String username;
    private String phone;

    public TpUidResponse(String originJsonStr) {
        super(originJsonStr);
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each field falls back to an empty string. If the body failed to parse, all three getters
        // return null.
        uid = data.optString("uid", "");
        username = data.optString("username", "");
        phone = data.optString("phone", "");
    }
}
