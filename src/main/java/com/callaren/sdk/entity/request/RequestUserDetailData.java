/*
 * User detail lookup: the user name given at construction is added as username to the common
 * signed parameters and posted to the detailinfo endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 获取用户的详细信息
 */
public class RequestUserDetailData extends RequestData {
	private String username;

	public RequestUserDetailData(Context ctx, String userName) {
		super(ctx);
		this.username = userName;
	}

	@Override
	public MrRequestMap buildRequestParams() {
		MrRequestMap requestParams = super.buildRequestParams();
		requestParams.put("username", username);
		return requestParams;
	}

	@Override
	public String getRequestUrl() {
		return "https://api.gamesdk.example/sdk/?ct=user&ac=detailinfo";
	}
}
