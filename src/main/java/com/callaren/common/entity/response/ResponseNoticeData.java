/*
 * Holds the parsed notice or broadcast reply: parseData reads the id and content from the data
 * object the base class passes in.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseData;

import org.json.JSONObject;

/**
 * 公告、广播返回数据
 */
public class ResponseNoticeData extends ResponseData {

    /**
     * 广播Id
     */
    private String broadcastId;
    private String content;

    public ResponseNoticeData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key gives an empty string rather than null, so after parsing the getters need
        // no null check.
        broadcastId = data.optString("id", "");
        content = data.optString("content", "");
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public String getContent() {
        return content;
    }
}
