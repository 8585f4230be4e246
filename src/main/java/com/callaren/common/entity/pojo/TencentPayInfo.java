/*
 * Read-only bean for third-party payment parameters, with eight private fields that have getters
 * only, including an integer amt. Because it extends the empty ThirdPayInfo base, it can be passed
 * wherever that type is expected.
 */
package com.callaren.common.entity.pojo;

/**
 * 腾讯支付信息
 */
public class TencentPayInfo extends ThirdPayInfo {

    private String cno;
    private String openid;
    private String openKey;
    private String payToken;
    private String pf;
    private String pfkey;
    private int amt;
    private String loginType;

    public String getCno() {
        return cno;
    }

    public String getOpenid() {
        return openid;
    }

    public String getOpenKey() {
        return openKey;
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

    public int getAmt() {
        return amt;
    }

    public String getLoginType() {
        return loginType;
    }
}
