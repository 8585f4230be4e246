/*
 * Fetches the details of one message. The user id, message type and message id are added to the
 * base parameters and sent to the message detail endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 消息详情(用户id、消息类型、消息id)
 */
public class RequestCreateOrderData extends RequestData {
    private String userId;
    private String type;
    private String messageId;

    public RequestCreateOrderData(Context ctx, String userId, String type, String messageId) {
        super(ctx);
        this.userId = userId;
        this.type = type;
        this.messageId = messageId;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // userId is sent under uid, the same key the other user-scoped requests use.
        requestParams.put("uid", userId);
        requestParams.put("type", type);
        // The message id is sent under the plain key id.
        requestParams.put("id", messageId);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=message&ac=detail";
    }
}
