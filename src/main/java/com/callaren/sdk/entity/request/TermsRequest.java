/*
 * Fetches the terms page address, sending only the base parameters because buildRequestParams is
 * not overridden.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

/**
 * 用户协议地址
 */
public class TermsRequest extends RequestData {
    public TermsRequest(Context ctx) {
        super(ctx);
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=user&ac=terms";
    }
}
