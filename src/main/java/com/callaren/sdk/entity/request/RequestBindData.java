/*
 * Phone-account bind request. setBindParams fills in the phone, code and password with type "1",
 * and buildRequestParams adds these values and the current login token to the common parameters.
 * The base class then AES-encrypts the password while signing.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.MrRequestMap;

/**
 * 绑定账户请求类
 */
public class RequestBindData extends RequestData {
	private String type;
	private String phone;
	private String verify;
	private String password;
	private String openId;

	public RequestBindData(Context ctx) {
		super(ctx);
	}
	/**
	 * 设置手机帐号的bing动作的参数
	 * @param phone
	 * @param verify
	 * @param password
	 */
	public void setBindParams(String phone, String verify, String password) {
		// Call this before getRequestParams; otherwise type, phone, verify and password go into
		// the map as null.
		this.type = "1";
		this.phone = phone;
		this.verify = verify;
		this.password = password;
	}

	@Override
	public String getRequestMethod() {
		return "POST";
	}

	@Override
	public String getRequestUrl() {
		return "https://api.gamesdk.example/sdk/?ct=user&ac=bind";
	}
	/*
	 * 封装手机帐号绑定请求的参数
	 * */
	@Override
	public MrRequestMap buildRequestParams() {
		MrRequestMap requestParams = super.buildRequestParams();
		requestParams.put("type", type);
		// The token is read when the map is built, so each getRequestParams call uses the token
		// stored at that moment.
		requestParams.put("token", MrLoginTokenUtil.getToken(mCtx));
		requestParams.put("phone", phone);
		requestParams.put("verify", verify);
		requestParams.put("password", password);
		requestParams.put("openid", openId);
		return requestParams;
	}
}
