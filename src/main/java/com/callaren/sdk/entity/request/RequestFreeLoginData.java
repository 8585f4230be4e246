/*
 * Password-free phone login: passes TYPE.FREE to RequestLoginData, then adds the username and,
 * when present, the verification code to its parameters.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 以手机帐号登录(无密)
 *
 */
public class RequestFreeLoginData extends RequestLoginData {
	private String username;
	private String verify;

	@Override
	public MrRequestMap buildRequestParams() {
		MrRequestMap requestParams = super.buildRequestParams();
		requestParams.put("username", username);
		// A null or empty code leaves the verify key out entirely, so it is neither sent nor
		// signed.
		if(!TextUtils.isEmpty(verify))
			requestParams.put("verify", verify);
		return requestParams;
	}

	/**
	 * 免密登录请求类型
	 */
	public RequestFreeLoginData(Context ctx, String username, String verify) {
		super(ctx, TYPE.FREE);
		this.username = username;
		this.verify = verify;
	}

}
