/*
 * Login-status check request: it adds nothing to the base parameters and only supplies the
 * login-status endpoint URL.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestData;

/**
 * 第三方登录状态校验接口请求数据
 */
public class ThirdRequestLoginStatusData extends RequestData {

    public ThirdRequestLoginStatusData(Context context) {
        super(context);
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.sdkhost.example/user/?ac=loginStatus";
    }

}
