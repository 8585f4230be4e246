/*
 * Base for the login requests. It adds a type field naming the login method and supplies the login
 * URL; subclasses call super.buildRequestParams and then append their own credentials.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 登录请求的基类，type 区分登录方式
 */
public class RequestLoginData extends RequestData {
    private TYPE type;

    public RequestLoginData(Context ctx, TYPE type) {
        super(ctx);
        this.type = type;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // type must be set, or this line throws. Example: TOKEN is sent as token.
        requestParams.put("type", type.toString());
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=user&ac=login";
    }

    public static enum TYPE {
        /** 帐号密码 */
        ACCOUNT,
        /** 手机验证码(免密) */
        FREE,
        /** 开放平台帐号(游客等) */
        OPEN,
        /** 登录token */
        TOKEN;

        /**
         * Lowercases the constant name, so each value goes to the server as account, free, open or
         * token.
         */
        public String toString() {
            return name().toLowerCase();
        }
    }
}
