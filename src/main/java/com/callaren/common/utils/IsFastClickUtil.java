/*
 * Reports whether this call came within the given number of milliseconds of the previous one,
 * using one static timestamp shared by all callers.
 */
package com.callaren.common.utils;

/**
 * 描述：防止快速点击
 */
public class IsFastClickUtil {

    private static long lastClickTime;

    public static boolean isFastClick(long millisecond) {
        long time = System.currentTimeMillis();
        // The first call compares against 0, so it is false for any normal window.
        boolean isFastClick = (time - lastClickTime) < millisecond;
        // The timestamp moves even on fast clicks: with 500 ms, taps at t, t+400 and t+800 give
        // false, true, true.
        lastClickTime = time;
        return isFastClick;
    }

}
