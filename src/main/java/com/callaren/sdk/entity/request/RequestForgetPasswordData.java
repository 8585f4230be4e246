/*
 * Password reset request: the phone number is sent under the key username together with the new
 * password. The base class replaces the password with its AES-encrypted form before signing.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 发送请求修改密码
 */
public class RequestForgetPasswordData extends RequestData {
	private String username;
	private String password;

	public RequestForgetPasswordData(Context ctx, String phone, String password) {
		super(ctx);
		this.username = phone;
		this.password = password;
	}

	@Override
	public MrRequestMap buildRequestParams() {
		MrRequestMap requestParams = super.buildRequestParams();
		requestParams.put("username", username);
		requestParams.put("password", password);
		return requestParams;
	}

	@Override
	public String getRequestUrl() {
		return "https://api.gamesdk.example/sdk/?ct=user&ac=forgetpassword";
	}
}
