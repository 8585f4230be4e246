/*
 * Charge-state query: adds the account id as uid and the product id as productId to the common
 * parameters, then posts them to the getChargeState endpoint. Both values are fixed at
 * construction.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrRequestMap;

/**
 * 用于查询充值是否完成
 * 
 */
public class RequestChargeStateData extends RequestData {
	private String userId;
	private String productId;

	public RequestChargeStateData(Context ctx, String userId,
			String productId) {
		super(ctx);
		this.userId = userId;
		this.productId = productId;
	}

	@Override
	public MrRequestMap buildRequestParams() {
		MrRequestMap requestParams = super.buildRequestParams();
		requestParams.put("uid", userId);
		requestParams.put("productId", productId);
		return requestParams;
	}

	@Override
	public String getRequestUrl() {
		return "https://api.gamesdk.example/sdk/?ct=extend&ac=getChargeState";
	}
}
