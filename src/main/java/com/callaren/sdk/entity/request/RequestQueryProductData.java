/*
 * Lists a user's messages. Only the user id is added to the base parameters, under uid, and sent
 * to the message list endpoint; MessageListData parses the reply.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 消息列表(按用户id查询)
 */
public class RequestQueryProductData extends RequestData {
    private String userId;

    public RequestQueryProductData(Context ctx, String userId) {
        super(ctx);
        this.userId = userId;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // No paging or filter fields are sent, only the user id.
        requestParams.put("uid", userId);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=message&ac=list";
    }
}
