/*
 * Reads the startup configuration from the data object into switches and strings that callers
 * query through getters. Missing keys give 0 for the int fields and an empty string for the string
 * fields. If the body was not valid JSON, parseData is skipped and the strings stay null.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 初始化接口返回的配置
 */
public class ConfigResponse extends ResponseData {
    private String configText;
    private int loginState;
    private String welcomeState;
    private int belvelioLogoState;
    private int floatState;
    private int accountCenterState;
    private int authState;
    private String clockIntervalSeconds;

    public ConfigResponse(String originJsonStr) {
        super(originJsonStr);
    }

    public String getConfigText() {
        return configText;
    }

    public int getLoginState() {
        return loginState;
    }

    /**
     * loginState is the only field with a setter, so it can be changed after parsing.
     */
    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public String getWelcomeState() {
        return welcomeState;
    }

    public int getBelvelioLogoState() {
        return belvelioLogoState;
    }

    public int getFloatState() {
        return floatState;
    }

    public int getAccountCenterState() {
        return accountCenterState;
    }

    public int getAuthState() {
        return authState;
    }

    public String getClockIntervalSeconds() {
        return clockIntervalSeconds;
    }

    @Override
    protected void parseData(JSONObject data) {
        configText = data.optString("configText", "");
        loginState = data.optInt("loginState");
        welcomeState = data.optString("welcomeState", "");
        // The JSON key logoState fills belvelioLogoState.
        belvelioLogoState = data.optInt("logoState");
        floatState = data.optInt("floatState");
        accountCenterState = data.optInt("accountCenterState");
        authState = data.optInt("authState");
        // The JSON key configIntValue fills clockIntervalSeconds, kept as a string.
        clockIntervalSeconds = data.optString("configIntValue", "");
    }
}
