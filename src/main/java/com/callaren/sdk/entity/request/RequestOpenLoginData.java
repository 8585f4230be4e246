/*
 * Open-platform login: passes TYPE.OPEN to RequestLoginData and adds the platform account id as
 * openid and the platform code as opentype. RequestGuestLoginData reuses this class with the
 * device id as openid.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 以开放平台帐号登录
 * @use 构建开放平台帐号登录的请求
 */
public class RequestOpenLoginData extends RequestLoginData {
    private String openId;
    private OPENTYPE openType;

    @Override
    public MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        requestParams.put("openid", openId);
        // openType must not be null here, or calling toString throws a NullPointerException.
        requestParams.put("opentype", openType.toString());
        return requestParams;
    }

    /**
     * 开放平台帐号登录请求类型
     */
    public RequestOpenLoginData(Context ctx, String openid, OPENTYPE openType) {
        super(ctx, TYPE.OPEN);
        this.openId = openid;
        this.openType = openType;
    }

    public static enum OPENTYPE{
        GUEST,
        WECHAT,
        QQ;
        /**
         * Maps each constant to the numeric code sent as opentype: GUEST "1", WECHAT "2", QQ "3".
         * "-1" is reached only by a constant that has no case.
         */
        public String toString() {
            switch (this) {
                case GUEST:
                    return "1";
                case WECHAT:
                    return "2";
                case QQ:
                    return "3";
            }
            return "-1";
        }
    }
}
