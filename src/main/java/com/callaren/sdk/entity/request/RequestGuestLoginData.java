/*
 * Guest login: an open-platform login whose openid is the device id and whose opentype is GUEST,
 * which is sent as "1".
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.utils.MrDeviceIdUtil;

/**
 * 以游客登录
 */
public class RequestGuestLoginData extends RequestOpenLoginData {
	/**
	 * 以游客登录
	 */
	public RequestGuestLoginData(Context ctx) {
		super(ctx, MrDeviceIdUtil.getDeviceId(ctx), OPENTYPE.GUEST);
	}
}
