/*
 * Builds the real-name state query. An error message and a user id are added to the base
 * parameters, which go to the extend endpoint returned by getRequestUrl.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 查询实名认证状态
 */
public class QueryRealnameStateRequest extends RequestData {
    private String errorMsg;
    private String userId;

    public QueryRealnameStateRequest(Context ctx, String errorMsg, String userId) {
        super(ctx);
        this.errorMsg = errorMsg;
        this.userId = userId;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // The errorMsg field is sent under the key msg, not errorMsg, and userId is sent under
        // uid.
        requestParams.put("msg", errorMsg);
        requestParams.put("uid", userId);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=extend&ac=getRealnameState";
    }
}
