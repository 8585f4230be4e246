/*
 * Stores and reads the device activation flag and activation time in a private SharedPreferences
 * file; both are strings that default to empty when never saved.
 */
package com.callaren.sdk.utils;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;

/**
 * 设备激活标识与激活时间(毫秒)
 */
public class MrActivateFlagUtil {
    private static final String SP_NAME = "r2cn_activate";

    public static String getFlag(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("activate_flag", "");
    }

    public static void saveActivateFlag(Context context) {
        // commit writes synchronously, so the flag is already stored when this method returns.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString("activate_flag", MrConstants.ACTIVATE_FLAG).commit();
    }

    /** 记录激活时间 */
    public static void saveActivateTime(Context context) {
        // The time is stored as milliseconds since the epoch in a decimal string; getActivateTime
        // returns it unparsed, or "" if it was never saved.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString("activate_time", String.valueOf(System.currentTimeMillis())).commit();
    }

    public static String getActivateTime(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("activate_time", "");
    }
}
