/*
 * Parses a reply envelope in the constructor and hands its data object to the subclass's
 * parseData. code, msg and sign live here, and validateSign checks the data against sign. If the
 * body cannot be parsed, parseData is skipped, so subclass string fields stay null and int fields
 * stay 0.
 */
package com.callaren.sdk.entity.response;

import com.callaren.sdk.utils.Md5Util;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * 返回数据类的基类，应答格式为 {"code":0,"msg":"","data":{},"sign":""}
 * 应答为空或不是json时 code 为 -1
 */
public abstract class ResponseData {
    private int code = -1;
    private String msg = "";
    private String sign = "";
    /**
     * Starts as an empty object, so parseData and validateSign always have a non-null object even
     * when data is missing or is not an object.
     */
    private JSONObject data = new JSONObject();

    public ResponseData(String originJsonStr) {
        try {
            JSONObject json = new JSONObject(originJsonStr);
            // A body without code also yields -1.
            code = json.optInt("code", -1);
            msg = json.optString("msg", "");
            sign = json.optString("sign", "");
            JSONObject dataJson = json.optJSONObject("data");
            if (dataJson != null) {
                data = dataJson;
            }
        } catch (Exception e) {
            // Returning here skips parseData, so subclasses must handle fields that were never
            // set.
            code = -1;
            return;
        }
        // This runs inside the superclass constructor, before subclass field initializers.
        // Subclass fields set in parseData must therefore have no initializer, or the initializer
        // would overwrite the parsed value.
        parseData(data);
    }

    protected abstract void parseData(JSONObject data);

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 与请求签名相同：data 的值按键的ASCII顺序拼接，再加密钥取md5
     */
    public boolean validateSign() {
        ArrayList<String> keys = new ArrayList<String>();
        for (Iterator<String> it = data.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        // Keys are sorted by natural String order. Example: for data {"b":2,"a":"x"} the values
        // are joined as x2, and the fixed key string is appended before hashing.
        Collections.sort(keys);
        StringBuilder values = new StringBuilder();
        for (String key : keys) {
            // append(Object) uses each value's string form, so nested objects and arrays
            // contribute their JSON text.
            values.append(data.opt(key));
        }
        return Md5Util.md5(values + "SIGN_SECRET_KEY").equals(sign);
    }
}
