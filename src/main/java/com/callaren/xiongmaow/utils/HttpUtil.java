/*
 * Sends form-encoded POST requests over HttpURLConnection and returns the response body as text.
 * requestPost either builds the body from a map with buildParams or sends the given string. It
 * reads the reply through streamToString only when the status is 200. A caught failure is printed
 * and yields an empty string, so callers get the same result for a network error and an empty
 * reply.
 */
package com.callaren.xiongmaow.utils;

import android.util.Log;

import com.callaren.sdk.utils.MrLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {

    /**
     * Joins entries as key=value pairs separated by "&", in the map's iteration order; for
     * example, {a: "x y"} gives "a=x+y". Only values are URL-encoded in UTF-8, and keys are
     * appended unchanged.
     */
    public static String buildParams(Map<String, String> params, boolean flag) throws Exception {
        StringBuilder postData = new StringBuilder();
        int paramIndex = 0;
        for (String param : params.keySet()) {
            if (paramIndex > 0) {
                postData.append("&");
            }

            postData.append(String.format("%s=%s",
                    param, URLEncoder.encode(params.get(param), "utf-8")));
            paramIndex++;
        }
        return postData.toString();
    }

    public static String requestPost(String urlStr, Map<String, String> params, String requestContent) {
        URL url = null;
        HttpURLConnection postConnection = null;
        String responseStr = "";
        OutputStream out = null;
        DataOutputStream dataOut = null;
        try {
            url = new URL(urlStr);
            postConnection = (HttpURLConnection)url.openConnection();
            postConnection.setDoInput(true) ;//允许输入流，即允许下载
            postConnection.setDoOutput(true); //允许输出流，即允许上传
            // Connect and read each time out after 30 seconds, and a timeout lands in the catch,
            // which returns "".
            postConnection.setConnectTimeout(30000);
            postConnection.setReadTimeout(30000);
            postConnection.setRequestMethod("POST");
            postConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            out = postConnection.getOutputStream();
            dataOut = new DataOutputStream(out);

            // A non-null map takes precedence over requestContent, and a null body with no map is
            // sent as an empty body.
            if(params != null) {
                requestContent = buildParams(params, false);
            } else if(requestContent == null) {
                requestContent = "";
            }
            MrLogger.d("post data=" +requestContent);
            // getBytes encodes with the platform default charset.
            dataOut.write(requestContent.getBytes());
            dataOut.flush();
            //请求返回结果
            if (postConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // With any status other than 200, responseStr stays "".
                InputStream input = postConnection.getInputStream();
                responseStr = streamToString(input);
                Log.d("xyzsdk", "Post方式请求成功，response--->" + responseStr);
            } else {
                Log.d("xyzsdk", "Post方式请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtil.closeStream(out);
            IoUtil.closeStream(dataOut);
            // 释放资源
            if (postConnection != null) {
                postConnection.disconnect();
            }
        }
        return responseStr;
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, then decodes with the default charset; on a
     * read error the partial data is dropped and "" is returned.
     */
    private static String streamToString(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int i;
            while ((i = is.read(buffer)) != -1) {
                bo.write(buffer, 0, i);
            }
            bo.close();
            is.close();

            return new String(bo.toByteArray());
        } catch (Exception e) {
            Log.e("xyzsdk", e.toString());
            return "";
        }
    }
}
