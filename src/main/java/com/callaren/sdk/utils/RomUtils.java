/*
 * Answers which maker built the device; each public check delegates to is(), which compares a
 * fixed lowercase name against the system manufacturer and brand strings.
 */
package com.callaren.sdk.utils;

import android.os.Build;

/**
 * 判断手机厂商的系统
 */
public class RomUtils {

    public static boolean isHuawei() {
        // Two names count as the same maker here, so a match on either returns true.
        return is("huawei") || is("honor");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }

    private static boolean is(String rom) {
        return rom.equalsIgnoreCase(Build.MANUFACTURER) || rom.equalsIgnoreCase(Build.BRAND);
    }
}
