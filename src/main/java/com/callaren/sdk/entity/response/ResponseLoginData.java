/*
 * Reads the login result from the data object: user id, username, token, user type, phone, time
 * and vsign, each as a string.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 登录接口返回数据
 */
public class ResponseLoginData extends ResponseData {
    private String uid;
    private String username;
    private String loginToken;
    private String userType;
    private String phone;
    private String time;
    private String vsign;

    public ResponseLoginData(String originJsonStr) {
        super(originJsonStr);
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getUserType() {
        return userType;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    public String getVsign() {
        return vsign;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each field falls back to an empty string when its key is missing. If the body failed to
        // parse, parseData never runs and every getter returns null.
        uid = data.optString("uid", "");
        username = data.optString("username", "");
        // The JSON key token fills loginToken, and usertype fills userType.
        loginToken = data.optString("token", "");
        userType = data.optString("usertype", "");
        phone = data.optString("phone", "");
        time = data.optString("time", "");
        vsign = data.optString("vsign", "");
    }
}
