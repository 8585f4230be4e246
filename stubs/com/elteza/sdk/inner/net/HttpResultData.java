/*
 * Stand-in for the outside pay SDK's server reply (com.elteza.sdk.inner.net.HttpResultData):
 * the reply's "state" and "data" objects.
 */
package com.elteza.sdk.inner.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class HttpResultData {
    public JSONObject state;
    public JSONObject data;

    /** Reads a reply {"state":{"code":..,"msg":..},"data":{..}}. */
    public static HttpResultData parse(String reply) {
        JSONObject json = JSON.parseObject(reply);
        HttpResultData result = new HttpResultData();
        result.state = json.getJSONObject("state");
        result.data = json.getJSONObject("data");
        return result;
    }
}
