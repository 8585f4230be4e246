/*
 * Reads two status integers from the data object of the anti-addiction reply.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 实名与防沉迷状态返回数据
 */
public class AntiAddictionResponse extends ResponseData {
    private int antiState;
    private int realNameState;

    public AntiAddictionResponse(String originJsonStr) {
        super(originJsonStr);
    }

    public int getAntiState() {
        return antiState;
    }

    public int getRealNameState() {
        return realNameState;
    }

    @Override
    protected void parseData(JSONObject data) {
        // optInt gives 0 when a key is missing. If the body failed to parse, parseData never runs
        // and both fields also stay 0.
        antiState = data.optInt("antiState");
        realNameState = data.optInt("realNameState");
    }
}
