/*
 * Ends the game by finishing the given Activity, when the context is one, and then killing the
 * app's own process.
 */
package com.callaren.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/**
 * 应用相关操作
 */
public class MrAppUtil {

    /**
     * 结束游戏：关闭当前页面并结束进程
     */
    public static void exitGameProcess(Context context) {
        MrLogger.d("exitGameProcess");
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        // This runs whether or not the context was an Activity, so a non-Activity context still
        // ends the process.
        Process.killProcess(Process.myPid());
    }
}
