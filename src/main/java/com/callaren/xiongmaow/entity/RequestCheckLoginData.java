/*
 * Login check request holding a client id and code, serialized through HttpUtil.buildParams in
 * insertion order; a build failure is logged and yields an empty body.
 */
package com.callaren.xiongmaow.entity;

import com.callaren.sdk.utils.MrLogger;
import com.callaren.xiongmaow.utils.HttpUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 熊猫玩登录校验请求，toString() 即表单请求体
 */
public class RequestCheckLoginData {

    private String client_id;
    private String code;

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // LinkedHashMap keeps client_id ahead of code in the output.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("client_id", client_id);
        params.put("code", code);
        try {
            return HttpUtil.buildParams(params, false);
        } catch (Exception e) {
            MrLogger.e("build check login params failed: " + e);
            return "";
        }
    }
}
