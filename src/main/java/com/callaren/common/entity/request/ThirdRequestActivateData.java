/*
 * Activation request with no fields of its own: it leaves the base parameters unchanged and only
 * supplies the activation endpoint URL.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestData;

/**
 * 第三方激活接口请求数据
 */
public class ThirdRequestActivateData extends RequestData {

    public ThirdRequestActivateData(Context context) {
        super(context);
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.sdkhost.example/user/?ac=activate";
    }

}
