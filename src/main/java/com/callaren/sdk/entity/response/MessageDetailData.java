/*
 * Reads one message's content, type and body from the data object.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 消息详情，type 0 为系统消息(html)，1 为礼包(json)
 */
public class MessageDetailData extends ResponseData {
    private String content;
    private int type;
    private String body;

    public MessageDetailData(String originJsonStr) {
        super(originJsonStr);
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.optString("content", "");
        // A missing type gives 0, the same value as a system message.
        type = data.optInt("type");
        body = data.optString("body", "");
    }
}
