/*
 * Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog), which is not served
 * here. It logs what it is given.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog(stand-in)";

    /**
     * Only logs; the real AppLog starts reporting.
     */
    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + config);
    }

    public static void setUserUniqueID(String id) {
        Log.i(TAG, "setUserUniqueID " + id);
    }
}
