/*
 * Turns the messages array of a message-list reply into OrderInfo objects, one for each JSON
 * object in the array.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.entity.OrderInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表返回数据，每条消息放在一个 OrderInfo 里
 */
public class MessageListData extends ResponseData {
    private List<OrderInfo> messages;

    public MessageListData(String originJsonStr) {
        super(originJsonStr);
    }

    /**
     * 不会返回null
     */
    public List<OrderInfo> getMessages() {
        // messages stays null when the body was not valid JSON, because parseData never ran. A new
        // empty list is returned in that case, and it is not stored, so items added to it are
        // lost.
        return messages == null ? new ArrayList<OrderInfo>() : messages;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A fresh list on each parse. With no messages array the loop does not run and the list
        // stays empty.
        messages = new ArrayList<OrderInfo>();
        JSONArray array = data.optJSONArray("messages");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (item == null) {
                continue;
            }
            OrderInfo info = new OrderInfo();
            // Message fields map onto OrderInfo: id to orderId, title to orderName, createTime to
            // timestamp, status to orderStatus, type to payType, and digest to digest.
            info.setOrderId(item.optString("id", ""));
            info.setOrderName(item.optString("title", ""));
            info.setTimestamp(item.optLong("createTime"));
            info.setOrderStatus(item.optInt("status"));
            info.setPayType(item.optInt("type"));
            info.setDigest(item.optString("digest", ""));
            messages.add(info);
        }
    }
}
