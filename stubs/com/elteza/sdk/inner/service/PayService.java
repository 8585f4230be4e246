/*
 * Stand-in for the outside pay SDK's pay service (com.elteza.sdk.inner.service.PayService): asks
 * the pay server (here the stand-in server) for an Alipay H5 order and for an order's result.
 * Returns null when the server cannot be reached or its reply cannot be read.
 */
package com.elteza.sdk.inner.service;

import android.util.Log;

import com.elteza.sdk.inner.net.HttpResultData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PayService {
    private static final String TAG = "PayService(stand-in)";
    private static final String H5PAY_URL = "https://api3.gamepay.example/h5pay/";

    public HttpResultData getH5AliOrder(String paychannel) {
        return post(H5PAY_URL + "?ac=aliOrder", "paychannel", paychannel);
    }

    /** The result of an order, by its id. */
    public HttpResultData checkWXPayResult(String orderId) {
        return post(H5PAY_URL + "?ac=result", "order_id", orderId);
    }

    private HttpResultData post(String url, String key, String value) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String body = key + "=" + URLEncoder.encode(value == null ? "" : value, "utf-8");
            Log.i(TAG, "POST " + url + " " + body);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("utf-8"));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
            }
            String text = reply.toString("utf-8");
            Log.i(TAG, "reply " + text);
            return HttpResultData.parse(text);
        } catch (Exception e) {
            Log.e(TAG, "request failed: " + url, e);
            return null;
        }
    }
}
