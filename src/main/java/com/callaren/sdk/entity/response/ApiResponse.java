/*
 * Reply to a real-name submission that keeps one status integer from the data object.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 实名认证提交返回数据，status 为 0 表示失败
 */
public class ApiResponse extends ResponseData {
    private int status;

    public ApiResponse(String originJsonStr) {
        super(originJsonStr);
    }

    public int getStatus() {
        return status;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key and a body that failed to parse both leave status at 0.
        status = data.optInt("status");
    }
}
