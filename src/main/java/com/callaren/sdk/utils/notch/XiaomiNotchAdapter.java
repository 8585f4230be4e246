/*
 * Decides whether a notch exists from an integer system property read through reflection. It then
 * uses a fixed height of 89 for the inset slot that matches the display rotation. Each slot also
 * depends on a MetadataHelper setting: portrait on isPortraitAdapted plus fullscreen, landscape on
 * isLandscapeAdapted. Rotation 180, a disabled setting or an absent notch leave all four insets at
 * zero.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.callaren.sdk.utils.MetadataHelper;

import java.lang.reflect.Method;

/**
 * 小米刘海屏适配器
 */
public class XiaomiNotchAdapter extends NotchAdapter {
    public XiaomiNotchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int[] getNotchInsets() {
        int[] notchSize = {0, 0, 0, 0};
        //0,left，top,right,bottom
        if (hasXiaomiNotch()) {
            Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display.getRotation();
            int notchHeight = getNotchHeight();
            switch (rotation) {
                case Surface.ROTATION_0:
                    // Portrait needs both the portrait setting and fullscreen; the height goes
                    // into the right slot, which getAdjustedRect subtracts from the frame height.
                    if (isPortraitAdapted() && !isNotFullscreen()) {
                        //全屏时 下方偏移一个刘海屏高度px
                        notchSize[2] = notchHeight;
                    }
                    break;
                case Surface.ROTATION_90:
                    //逆时针旋转90 左为刘海屏
                    if (isLandscapeAdapted()) {
                        notchSize[0] = notchHeight;
                    }
                    break;
                case Surface.ROTATION_180:
                    //这里方向偏移代表其他方向， 上下颠倒
                    break;
                case Surface.ROTATION_270:
                    //顺时针转90 右侧为刘海屏
                    if (isLandscapeAdapted()) {
                        // Rotation 270 stores the negated height in the top slot, which narrows
                        // getAdjustedRect's width exactly as the left inset does at rotation 90.
                        notchSize[1] = -notchHeight;
                    }
                    break;
                default:
                    break;
            }
        }
        return notchSize;
    }

    /**
     * 获取小米缺口高度
     *
     * @return 固定值 89
     */
    int getNotchHeight() {
        return 89;
    }

    /**
     * 是否允许横屏对齐刘海屏
     */
    boolean isLandscapeAdapted() {
        return MetadataHelper.isLandscapeAdaptXiaomiNotchScreen(activity);
    }

    /**
     * 是否刘海 小米刘海 只能判定是否是异形屏
     */
    boolean hasXiaomiNotch() {
        // Only a property value of exactly 1 counts; the default 0 comes back when the property is
        // unset or the reflective lookup fails.
        return getSystemPropertyInt(activity, "ro.miui.notch", 0) == 1;
    }

    /**
     * 是否允许竖屏对齐刘海屏
     */
    boolean isPortraitAdapted() {
        return MetadataHelper.isPortraitAdaptXiaomiNotchScreen(activity);
    }

    private Integer getSystemPropertyInt(Context context, String key, int defaultValue) throws IllegalArgumentException {
        Integer rvInt = defaultValue;

        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");

            //参数类型
            Class[] typeArgs = new Class[2];
            typeArgs[0] = String.class;
            typeArgs[1] = int.class;
            Method get = SystemProperties.getMethod("getInt", typeArgs);

            //参数
            Object[] valueArgs = new Object[2];
            valueArgs[0] = new String(key);
            valueArgs[1] = new Integer(defaultValue);
            // Method.invoke raises IllegalArgumentException on an argument mismatch, and only that
            // exception propagates to the caller; any other exception leaves defaultValue as the
            // result.
            rvInt = (Integer) get.invoke(SystemProperties, valueArgs);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            rvInt = defaultValue;
        }

        return rvInt;
    }
}
