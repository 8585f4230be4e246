/*
 * Bean holding a third-party login's type, open id, keys, pay token and platform fields. Only the
 * login type and open id have setters; the other four fields have only getters here.
 */
package com.callaren.common.entity.pojo;

/**
 * 第三方登录信息
 */
public class TencentLoginInfo {

    private String loginType;
    private String openId;
    private String openkey;
    private String payToken;
    private String pf;
    private String pfkey;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenkey() {
        return openkey;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }
}
