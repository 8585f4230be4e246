/*
 * Activation request: it sends only the common signed parameters built by RequestData to the
 * activate endpoint, using the default POST method.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

/**
 * 激活用户
 */
public class RequestActivateData extends RequestData {
	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            上下文
	 */
	public RequestActivateData(Context ctx) {
		super(ctx);
	}

	@Override
	public String getRequestUrl() {
		return "https://api.gamesdk.example/sdk/?ct=user&ac=activate";
	}
}
