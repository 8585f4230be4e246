/*
 * Response wrapper for verification-code requests; its parseData reads nothing, so only what
 * ResponseData itself parses is available.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 验证码接口返回数据
 */
public class VerifyCodeResponseData extends ResponseData {

    public VerifyCodeResponseData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
