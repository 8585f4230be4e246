/*
 * Base of every SDK request. buildRequestParams collects common device, app and game values,
 * subclasses extend that map, signRequestParams sorts and signs it, and getRequestParams
 * serializes the result for the request body. Subclasses must supply getRequestUrl and may
 * override the HTTP method or the whole parameter string. Each getRequestParams call rebuilds the
 * map, so the time value and every lookup are fresh each time.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;
import android.util.Base64;

import com.callaren.sdk.utils.AesCipher;
import com.callaren.sdk.utils.DeviceUtil;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrDeviceIdUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrRequestMap;
import com.callaren.sdk.utils.Md5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * 请求数据类的基类
 */
public abstract class RequestData {
	protected Context mCtx;
	@SuppressWarnings("unused")
	private String imei;

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            上下文
	 */
	public RequestData(Context ctx) {
		this.mCtx = ctx;
	}
	/**
	 * 请求参数的构造方法
	 * 
	 * 按照ASCII码先排序[a~z]，如果遇到相同首字母，则看第二个字母，
	 * 参与签名的参数的sign不参与签名，用加密后的password参与签名
	 */
	private MrRequestMap signRequestParams() {
		// Subclass overrides run here, so their extra keys are part of the signature.
		MrRequestMap params = buildRequestParams();
		
		ArrayList<String> keys = new ArrayList<String>(params.keySet());
		// 按照ascii排序
		Collections.sort(keys);
		String strValues = "";
		// 依次遍历取出key对应的value
		for (String key : keys) {
			String value = params.get(key);
			// The encrypted password also replaces the plain one in the map, so the value that is
			// sent matches the value that was signed.
			if ("password".equals(key)) {
				value = new AesCipher().encrypt(value);
				params.put(key, value);
			}
			strValues += value;
		}
		// 计算sign的值
		String sign = Md5Util.md5(strValues + "SIGN_SECRET_KEY");
		// The sign key is added after the loop, so it never takes part in its own hash.
		params.put("sign", sign);
		return params;
	}
	/**
	 * 构造请求参数的方法 返回MrRequestMap类型的参数
	 */
	protected MrRequestMap buildRequestParams() {
		MrRequestMap params = new MrRequestMap();
		params.put("deviceid", getDeviceId());
		params.put("gameid", getGameId());
		params.put("platform", getPlatform());
		params.put("adid", getAdId());
		params.put("os", getOs());
		params.put("osversion", getOsVersion());
		params.put("appversion", getAppVersion());
		params.put("sdkversion", getSDKVersion());
		params.put("brand", getBrand());
		params.put("lang", getLang());
		params.put("time", getTimestamp());
		params.put("imei", getImei());
		params.put("operators", MrDeviceIdUtil.getSimType(mCtx));
		params.put("mac", MrDeviceIdUtil.getWlanMacAddress(mCtx));
		params.put("packagename", MrDeviceIdUtil.getAppPackageName(mCtx));
		params.put("packagesize", MrDeviceIdUtil.getApkSize(mCtx));
		return params;
	}
	/**
	 * 获取广告标识adid
	 * 
	 * @return
	 */
	protected String getAdId() {
		return MetadataHelper.getMrAdId(mCtx);
	}
	/**
	 * 获取应用版本号
	 * 
	 * @return
	 */
	protected String getAppVersion() {
		return DeviceUtil.getAppVersionCode(mCtx);
	}
	/**
	 * 获取品牌
	 * 
	 * @return
	 */
	protected String getBrand() {
		return DeviceUtil.getBrand();
	}
	
	public Context getCtx() {
		return mCtx;
	}
	/**
	 * 获取设备id
	 * 
	 * @return
	 */
	protected String getDeviceId() {
		return MrDeviceIdUtil.getDeviceId(mCtx);
	}

	/**
	 * 获取游戏id
	 * 
	 * @return
	 */
	protected String getGameId() {
		return MetadataHelper.getMrGameId(mCtx);
	}
	
	protected String getImei(){
		return imei;
	}
	/**
	 * 获取语言
	 * 
	 * @return
	 */
	protected String getLang() {
		return DeviceUtil.getLang();
	}
	/**
	 * 获取操作系统
	 * 
	 * @return
	 */
	protected String getOs() {
		return "android";
	}
	/**
	 * 获取操作系统版本
	 * 
	 * @return
	 */
	protected String getOsVersion() {
		return DeviceUtil.getOsVersion();
	}
	/**
	 * 获取平台
	 * 
	 * @return
	 */
	protected String getPlatform() {
		return MetadataHelper.getMrPlatform(mCtx);
	}

	public abstract String getRequestUrl();
	/**
	 * 请求方式: 默认为POST<br>
	 * 子类如需返回GET方式,请覆盖此方法
	 * 
	 * @return
	 */
	public String getRequestMethod() {
		return "POST";
	}
	/**
	 * 获得请求参数
	 * 
	 * @return
	 */
	public String getRequestParams() {
		// Turns the signed map into JSON and encodes its UTF-8 bytes as single-line Base64. That
		// text is then URL-encoded, because Base64 can contain +, / and = characters. If encoding
		// throws, the result is just data= with an empty value.
		MrRequestMap paramsMap = signRequestParams();
		JSONObject json = new JSONObject(paramsMap);
		String rawRequest = json.toString();

		// 只记录参数名, 不记录密码、token等参数值
		MrLogger.d("rawRequest keys : " + paramsMap.keySet());

		// url陪参数进行编码
		String encodeParams = "";
		try {
			encodeParams = URLEncoder.encode(new String(Base64.encode(rawRequest.getBytes("utf-8"), Base64.NO_WRAP),"utf-8"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return "data=" + encodeParams;
	}
	/**
	 * 获取sdk版本
	 * 
	 * @return
	 */
	protected String getSDKVersion() {
		return "v1.5.0";
	}
	/**
	 * 获取秒级时间戳
	 * 
	 * @return
	 */
	protected String getTimestamp() {
		// Integer division drops the milliseconds; for example, 1700000000999 ms becomes
		// "1700000000".
		return "" + System.currentTimeMillis() / 1000;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}
}
