/*
 * Static readers for the device brand, the OS release, the default locale's language and the host
 * app's version code, each returned as a string.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * 设备与应用信息
 */
public class DeviceUtil {

    public static String getAppVersionCode(Context context) {
        // Any failure, such as the package lookup throwing, yields an empty string instead of an
        // exception; versionCode is the int field converted with String.valueOf.
        try {
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getLang() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
