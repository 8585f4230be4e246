/*
 * Carries the real-name verification flag, read as an int from the "isVerify" key of the response
 * JSON.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * get verify status response
 */
public class VerifyStatusResponse extends ResponseData{
	//实名认证状态
	private int isVerify;
	public VerifyStatusResponse(String response) {
		super(response);
	}

	public int getIsVerify() {
		return isVerify;
	}


	@Override
	protected void parseData(JSONObject data) {
		data.optString("tradeNo");
		// Reads as 0 when the key is absent.
		isVerify = data.optInt("isVerify");
	}

}
