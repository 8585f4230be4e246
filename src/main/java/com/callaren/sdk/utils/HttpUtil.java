/*
 * Performs blocking HTTP calls with HttpURLConnection and returns the response body as a UTF-8
 * string, so on Android it has to run off the main thread. requestGet builds a query string from a
 * map and delegates to request, which HttpRequestUtil also calls directly. A non-200 status or any
 * exception is logged and turned into an empty string. An empty result therefore covers both
 * failures and empty bodies.
 */
package com.callaren.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * http 请求工具，任何失败都返回空串
 */
public class HttpUtil {

    public static String requestGet(String url, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            StringBuilder query = new StringBuilder();
            try {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Values are URL-encoded as UTF-8 while keys are appended as given; the first
                    // pair gets no leading &.
                    query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append("=")
                            .append(URLEncoder.encode(e.getValue(), "utf-8"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, url x?a=1 with the map {b: c} becomes x?a=1&b=c, while a null or empty
            // map leaves url unchanged.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        return request("GET", url, null);
    }

    static String request(String method, String urlStr, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urlStr).openConnection();
            // These set 30-second limits on connecting and on each read.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(method);
            // With a null body no output stream is opened; a body is written as form-encoded UTF-8
            // bytes.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("utf-8"));
                out.close();
            }
            // Only exactly 200 is accepted, so 201 or 204 also produce an empty string.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                MrLogger.e(method + " " + urlStr + " failed: " + connection.getResponseCode());
                return "";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int i;
            // The stream is copied in 1 KB chunks until read returns -1, and all bytes are decoded
            // at once afterwards, so multi-byte characters split across chunks stay intact.
            while ((i = in.read(buffer)) != -1) {
                bo.write(buffer, 0, i);
            }
            in.close();
            return new String(bo.toByteArray(), "utf-8");
        } catch (Exception e) {
            MrLogger.e(method + " " + urlStr + " failed: " + e);
            return "";
        } finally {
            // connection stays null if building the URL or openConnection failed, which is why it
            // is checked before disconnecting.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
