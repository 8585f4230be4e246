/*
 * Builds the third-party login request. The constructor stores the login info and reads the login
 * platform from app metadata. buildRequestParams later copies the open id, keys, tokens, pf values
 * and login type from that info into the base map, and the URL targets the login endpoint.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.common.entity.pojo.TencentLoginInfo;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrRequestMap;

/**
 * 第三方登录接口请求数据
 */
public class ThirdRequestLoginData extends RequestData {

    private String openType;

    /**
     * 第三方登录信息
     */
    private TencentLoginInfo loginInfo;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ThirdRequestLoginData(Context context, TencentLoginInfo loginInfo) {
        super(context);
        this.loginInfo = loginInfo;
        // The platform is read once at construction, so the value sent is the one in effect when
        // this object was made.
        openType = MetadataHelper.getMrLoginPlatform(context);
    }

    @Override
    public MrRequestMap buildRequestParams() {
        MrRequestMap params = super.buildRequestParams();
        // loginInfo must be non-null here, or reading its fields throws.
        params.put("openid", loginInfo.getOpenId());
        params.put("opentype", openType);
        params.put("openkey", loginInfo.getOpenkey());
        params.put("pay_token", loginInfo.getPayToken());
        params.put("pf", loginInfo.getPf());
        params.put("pfkey", loginInfo.getPfkey());
        params.put("login_type", loginInfo.getLoginType());
        return params;
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.sdkhost.example/user/?ac=login";
    }

}
