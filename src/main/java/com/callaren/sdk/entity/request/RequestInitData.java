/*
 * SDK initialization request: only the common signed parameters, posted to the init endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

/**
 * 初始化数据请求类
 */
public class RequestInitData extends RequestData {

	public RequestInitData(Context ctx) {
		super(ctx);
	}

	@Override
	public String getRequestUrl() {
		return "https://api.gamesdk.example/sdk/?ct=user&ac=init";
	}
}
