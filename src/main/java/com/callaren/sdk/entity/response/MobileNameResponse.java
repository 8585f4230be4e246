/*
 * Carries the game's full name, taken from the "mobileName" key of the response JSON.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * get mobile game full name response 
 *
 */
public class MobileNameResponse extends ResponseData{
	//游戏全名
	private String mobileName;
	public MobileNameResponse(String response) {
		super(response);
	}

	public String getMobileName() {
		return mobileName;
	}


	@Override
	protected void parseData(JSONObject data) {
		data.optString("tradeNo");
		// optString without a default gives an empty string, not null, when the key is missing.
		mobileName = data.optString("mobileName");
	}

}
