/*
 * Reads configuration values that the host app declares as meta-data on its manifest application
 * element. Each public getter names one key and passes it to getMetadataByName. That method
 * fetches the application info with GET_META_DATA on every call and returns the value as a string,
 * or an empty string. The typed getters build on it: the int getter parses with a fallback, the
 * boolean getters compare with "true", and the notch getters test for a substring.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest.xml 中 application 的 meta-data
 */
public class MetadataHelper {

    /** SdkApi 实现的类名，如 com.callaren.xiongmaow.XiongMaowSdk */
    public static String getMrSdkApi(Context context) {
        return getMetadataByName(context, "MR_SDK_API");
    }

    public static String getMrGameId(Context context) {
        return getMetadataByName(context, "MR_GAME_ID");
    }

    public static String getMrPlatform(Context context) {
        return getMetadataByName(context, "MR_PLATFORM");
    }

    public static String getMrAdId(Context context) {
        return getMetadataByName(context, "MR_AD_ID");
    }

    public static String getMrLoginPlatform(Context context) {
        return getMetadataByName(context, "MR_LOGIN_PLATFORM");
    }

    /** 广告统计插件的类名，为空时不统计 */
    public static String getMrAdSdkName(Context context) {
        return getMetadataByName(context, "MR_AD_SDK_NAME");
    }

    public static String getGDTUserActionSetID(Context context) {
        return getMetadataByName(context, "GDT_USER_ACTION_SET_ID");
    }

    public static String getGDTAppSecretKey(Context context) {
        return getMetadataByName(context, "GDT_APP_SECRET_KEY");
    }

    /**
     * A missing key gives "", so parseInt throws and the weight is 1; "3" gives 3, and a float
     * such as 2.5 becomes "2.5" and also falls back to 1.
     */
    public static int getGdtPayWeights(Context context) {
        try {
            return Integer.parseInt(getMetadataByName(context, "GDT_PAY_WEIGHTS"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public static String getReYunAppKey(Context context) {
        return getMetadataByName(context, "REYUN_APP_KEY");
    }

    public static String getReYunChannelId(Context context) {
        return getMetadataByName(context, "REYUN_CHANNEL_ID");
    }

    public static String getTouTiaoAppId(Context context) {
        return getMetadataByName(context, "TOUTIAO_APP_ID");
    }

    public static boolean isMsaSdkEnable(Context context) {
        // This needs exactly "true"; a manifest boolean true arrives through String.valueOf as
        // "true", so both forms match, while "TRUE" does not.
        return "true".equals(getMetadataByName(context, "MR_MSA_SDK_ENABLE"));
    }

    public static boolean isAdaptHuaweiNotchScreen(Context context) {
        return "true".equals(getMetadataByName(context, "android.notch_support"));
    }

    public static boolean isLandscapeAdaptXiaomiNotchScreen(Context context) {
        // This is a substring test, so a value containing both words satisfies this check and the
        // portrait one; a missing key gives "" and false.
        return getMetadataByName(context, "notch.config").contains("landscape");
    }

    public static boolean isPortraitAdaptXiaomiNotchScreen(Context context) {
        return getMetadataByName(context, "notch.config").contains("portrait");
    }

    /**
     * 数字和布尔值也按字符串返回；没有这个键时返回空串
     */
    private static String getMetadataByName(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // metaData is null when the application declares no meta-data at all, and checking
            // get(name) first keeps String.valueOf from turning a missing key into "null".
            if (metaData != null && metaData.get(name) != null) {
                return String.valueOf(metaData.get(name));
            }
        } catch (Exception e) {
            // A failed package lookup is printed and then treated like a missing key.
            e.printStackTrace();
        }
        return "";
    }
}
