/*
 * Shows short toasts, either from a string resource looked up by name through ResourceUtil or from
 * literal text passed straight through.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtil {

    /**
     * @param stringResName string 资源的名字
     */
    public static void show(Context context, String stringResName) {
        showRawMsg(context, ResourceUtil.findStringByName(context, stringResName));
    }

    public static void showRawMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
