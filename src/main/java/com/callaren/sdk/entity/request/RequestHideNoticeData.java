/*
 * Hides one notice for one account: the account id goes under uid and the notice id under id, on
 * top of the common signed parameters, posted to the hideNotice endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 游戏内隐藏某一公告
 */
public class RequestHideNoticeData extends RequestData {
	private String userId;
	private String noticeId;

	public RequestHideNoticeData(Context ctx, String userId,
			String noticeId) {
		super(ctx);
		this.userId = userId;
		this.noticeId = noticeId;
	}

	@Override
	protected MrRequestMap buildRequestParams() {
		MrRequestMap requestParams = super.buildRequestParams();
		requestParams.put("uid", userId);
		requestParams.put("id", noticeId);
		return requestParams;
	}

	@Override
	public String getRequestUrl() {
		return "https://api.gamesdk.example/message/?ct=notice&ac=hideNotice";
	}
}
