/*
 * Force-update check: sends only the common signed parameters to the isForceUpdate endpoint of the
 * update service, using the default POST method.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

public class RequestForceUpdateData extends RequestData {

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            上下文
	 */
	public RequestForceUpdateData(Context ctx) {
		super(ctx);
	}

	@Override
	public String getRequestUrl() {
		return "https://api.gamesdk.example/update/?ct=sdkDownload&ac=isForceUpdate";
	}
}
