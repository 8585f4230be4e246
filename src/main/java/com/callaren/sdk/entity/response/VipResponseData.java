/*
 * Response wrapper that reads a page address from the response's data object and exposes it
 * through getUrl.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 会员页面地址
 */
public class VipResponseData extends ResponseData {
    private String url;

    public VipResponseData(String originJsonStr) {
        super(originJsonStr);
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected void parseData(JSONObject data) {
        // An absent url key leaves an empty string rather than null.
        url = data.optString("url", "");
    }
}
