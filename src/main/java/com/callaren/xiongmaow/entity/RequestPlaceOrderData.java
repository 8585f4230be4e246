/*
 * Collects the eight fields of a place-order request through setters and turns them into a form
 * body in toString(), using HttpUtil.buildParams. Nothing is read until toString(), so the setters
 * can be called in any order, and any field that was never set is put into the map as null.
 */
package com.callaren.xiongmaow.entity;

import com.callaren.sdk.utils.MrLogger;
import com.callaren.xiongmaow.utils.HttpUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 熊猫玩下单请求，toString() 即表单请求体
 */
public class RequestPlaceOrderData {

    private String access_token;
    private String client_id;
    private String app_order_id;
    private String app_user_id;
    private String notify_url;
    private String amount;
    private String app_subject;
    private String game_detail;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setApp_order_id(String app_order_id) {
        this.app_order_id = app_order_id;
    }

    public void setApp_user_id(String app_user_id) {
        this.app_user_id = app_user_id;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApp_subject(String app_subject) {
        this.app_subject = app_subject;
    }

    public void setGame_detail(String game_detail) {
        this.game_detail = game_detail;
    }

    @Override
    public String toString() {
        // A LinkedHashMap keeps insertion order, so the body lists the keys exactly in the order
        // of the puts below; a HashMap would give no fixed order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("access_token", access_token);
        params.put("client_id", client_id);
        params.put("app_order_id", app_order_id);
        params.put("app_user_id", app_user_id);
        params.put("notify_url", notify_url);
        params.put("amount", amount);
        params.put("app_subject", app_subject);
        params.put("game_detail", game_detail);
        try {
            // The map and the false flag go to buildParams as they are; the keys match the field
            // names one to one.
            return HttpUtil.buildParams(params, false);
        } catch (Exception e) {
            // Any exception from building is logged and swallowed, so toString() never throws. A
            // caller sees a failed build only as an empty string.
            MrLogger.e("build place order params failed: " + e);
            return "";
        }
    }
}
