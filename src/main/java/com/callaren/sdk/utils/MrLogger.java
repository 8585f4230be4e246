/*
 * Writes debug and error messages under one tag, but only after init has found the enabling debug
 * file on the SD card.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.util.Log;

public class MrLogger {

    private static final String TAG = "mr_sdk_cn";
    /**
     * Stays false until init runs, so messages logged before that are dropped.
     */
    private static boolean DEBUG_ON = false;

    /**
     * 打印log，用此方法不会上mr日志系统
     */
    public static void d(String msg) {
        if (DEBUG_ON) {
            Log.d(TAG, msg);
        }
    }

    /**
     * 打印log，用此方法不会上mr日志系统
     */
    public static void e(String msg) {
        if (DEBUG_ON) {
            Log.e(TAG, msg);
        }
    }

    /**
     * 调试开关由sd卡上的 mr_sdk_cn.debug 文件内容决定
     */
    public static void init(Context context){
        String debugContent = SdCardFileUtil.readSdCardFile(context, "mr_sdk_cn.debug");
        // Logging turns on only when the file content equals the tag exactly.
        DEBUG_ON = TAG.equals(debugContent);
    }

    /**
     * 无效果，调试开关由 init 决定
     */
    public static void setDebug(boolean isDebug){
    }
}
