/*
 * Reports zero insets on every side, so getAdjustedRect keeps the visible frame's size unchanged.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;

/**
 * 默认单机刘海屏 适配方案
 */
public class DefaultNotchAdapter  extends NotchAdapter {


    public DefaultNotchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int[] getNotchInsets() {
        return new int[] {0, 0, 0, 0};
    }

}
