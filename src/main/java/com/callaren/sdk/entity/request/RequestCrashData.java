/*
 * Crash report request: the constructor's message is added under the key message to the common
 * parameters, then signed and posted to the crash endpoint like any other request.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 异常数据请求类
 */
public class RequestCrashData extends RequestData {
	/**
	 * 异常消息字片段
	 */
	private String message;

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            上下文
	 */
	public RequestCrashData(Context ctx, String message) {
		super(ctx);
		this.message = message;
	}

	@Override
	public MrRequestMap buildRequestParams() {
		MrRequestMap requestParams = super.buildRequestParams();
		requestParams.put("message", message);
		return requestParams;
	}

	@Override
	public String getRequestUrl() {
		return "https://api.gamesdk.example/sdk/?ct=crash";
	}
}
