/*
 * Turns a RequestData into an HTTP call, taking the URL, parameter string and method from the
 * request object and passing them to HttpUtil.request.
 */
package com.callaren.sdk.utils;

import com.callaren.sdk.entity.request.RequestData;

/**
 * 执行一个请求，按 getRequestMethod() 用 GET 或 POST 发送参数
 */
public class HttpRequestUtil {

    /**
     * 返回服务器的应答；失败时返回空串
     */
    public static String doRequest(RequestData requestData) {
        String url = requestData.getRequestUrl();
        String params = requestData.getRequestParams();
        MrLogger.d("request url : " + url);
        if ("GET".equalsIgnoreCase(requestData.getRequestMethod())) {
            // A URL of a/b?x=1 gets &params appended and a/b gets ?params; any method other than
            // GET, compared case-insensitively, is sent as POST with params as the body.
            String sep = url.contains("?") ? "&" : "?";
            return HttpUtil.request("GET", url + sep + params, null);
        }
        return HttpUtil.request("POST", url, params);
    }
}
