/*
 * Prepares the WeChat QR-scan login call. It replaces the base parameter string entirely, with no
 * common parameters, signature or Base64. It sends just the app id and the scene as a URL-encoded
 * query string to MrConstants.WX_URL.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 准备调用微信扫二维码登录的窗口
 */
public class RequestWeChatScanData extends RequestData {
    private String scene;

    public RequestWeChatScanData(Context ctx, String scene) {
        super(ctx);
        this.scene = scene;
    }

    @Override
    public String getRequestParams() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
        	stringBuilder.append(MrConstants._WX_APPID);
        	stringBuilder.append("=");
            stringBuilder.append(URLEncoder.encode(MrConstants.WX_APPID_VAULE, "UTF-8"));
            stringBuilder.append("&");
            stringBuilder.append(MrConstants._WX_SCENE);
            stringBuilder.append("=");
            // If encoding throws, the builder keeps what was appended so far, so the returned
            // string can stop partway.
            stringBuilder.append(URLEncoder.encode(scene, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    @Override
    public String getRequestUrl() {
        return MrConstants.WX_URL;
    }
}
