/*
 * Thin wrapper that writes debug-level messages under one fixed log tag.
 */
package com.belvelio.FXCQ1.utils;

import android.util.Log;

/**
 * 壳工程日志
 */
public class MrH5Log {
    private static final String TAG = "MrH5Log";

    public static void show(String msg) {
        Log.d(TAG, msg);
    }
}
