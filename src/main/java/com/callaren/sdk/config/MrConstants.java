/*
 * Shared error objects, an activation key string, WX settings and the names or paths used to store
 * the device id, login token and account image.
 */
package com.callaren.sdk.config;

import android.content.Context;

import com.callaren.sdk.entity.MrError;

/**
 * SDK常量
 */
public class MrConstants {
    /** 返回内容为空(网络异常) */
    public static final MrError NULL_ERROR = new MrError(-3000, "网络异常");
    /** 取消请求 */
    public static final MrError CANCEL_ERROR = new MrError(-3001, "取消请求");
    /** 返回数据签名校验失败 */
    public static final MrError ILLEGAL_ERROR = new MrError(-3002, "非法数据");

    /** 设备激活标识，与 MrThirdConstants.THIRD_ACTIVATE_FLAG 相同 */
    public static final String ACTIVATE_FLAG = "R2CNACTIVATEFLAG";

    /** 微信公众号二维码 */
    public static final String WX_URL = "https://wx.gamesdk.example/qrcode/";
    public static final String WX_APPID_VAULE = "YOUR_WX_APPID";
    public static final String _WX_APPID = "appid";
    public static final String _WX_SCENE = "scene";

    /**
     * A plain file name, unlike the two path methods below, which are relative to the storage root
     * and include the package name.
     */
    public static String getDeviceIdAppSaveFileName() {
        return "mr_device_id";
    }

    /** 相对于sd卡根目录 */
    public static String getDeviceIdSdCardSaveFilePath(Context context) {
        // Example: package a.b gives .mr_sdk_cn/a.b/mr_device_id, so each app gets its own file;
        // the leading dot marks the directory as hidden on Unix-style file systems.
        return ".mr_sdk_cn/" + context.getPackageName() + "/mr_device_id";
    }

    public static String getLoginTokenAppSaveFileName() {
        return "mr_login_token";
    }

    /** 相对于sd卡根目录 */
    public static String getAccountInfoImageSdCardSaveFilePath(Context context) {
        // Example: package a.b gives Pictures/a.b_account.jpg.
        return "Pictures/" + context.getPackageName() + "_account.jpg";
    }
}
