/*
 * Response wrapper that reads a QR code image, sent as a data URI string, from the response's data
 * object.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * 公众号二维码，codeData 为 data:image/...;base64,... 形式
 */
public class WxCodeResponseData extends ResponseData {
    private String codeData;

    public WxCodeResponseData(String originJsonStr) {
        super(originJsonStr);
    }

    public String getCodeData() {
        return codeData;
    }

    @Override
    protected void parseData(JSONObject data) {
        // An absent codeData key leaves an empty string, which callers can test before decoding
        // anything.
        codeData = data.optString("codeData", "");
    }
}
