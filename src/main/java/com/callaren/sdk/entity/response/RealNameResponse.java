/*
 * Carries real-name verification results: parseData copies the state code, full name and ID card
 * number from the response JSON into fields read through getters.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 用于实名认证的返回消息实体
 */
public class RealNameResponse extends ResponseData {

    private int state;//认证状态
    private String fullname;
    private String idcardnum;

    public RealNameResponse(String response) {
        super(response);
    }

    public String getFullname() {
        return fullname;
    }

    public String getIdcardnum() {
        return idcardnum;
    }

    public int getState() {
        return state;
    }

    @Override
    protected void parseData(JSONObject data) {
        // optInt gives 0 when "state" is missing or not numeric.
        state = data.optInt("state");
        fullname = data.optString("fullname");
        idcardnum = data.optString("idcardnum");
    }
}
