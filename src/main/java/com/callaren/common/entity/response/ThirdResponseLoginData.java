/*
 * Extends the standard login reply with one extra flag, isNeedUpBind, which is parsed after the
 * base login fields.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseLoginData;

import org.json.JSONObject;

/**
 * 第三方登录接口返回数据
 */
public class ThirdResponseLoginData extends ResponseLoginData {

    private String mIsNeedUpBind;

    public ThirdResponseLoginData(String originJsonStr) {
        super(originJsonStr);
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        // Defaults to "0" when the key is absent, and the value is kept as a string.
        this.mIsNeedUpBind = data.optString("isNeedUpBind", "0");
    }

    public String getIsNeedUpBind() {
        return mIsNeedUpBind;
    }

}
