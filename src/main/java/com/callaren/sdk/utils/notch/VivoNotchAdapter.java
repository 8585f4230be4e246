/*
 * Detects a notch through a feature-query method loaded by name via reflection. When one is
 * present, it fills one inset slot, chosen by display rotation, with a height of 27 dp converted
 * to pixels through DensityUtil. Only landscape rotations get a value: 90 uses the left slot, and
 * 270 puts the negated height in the top slot. Portrait, 180 and a missing notch give zeros.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.callaren.sdk.utils.DensityUtil;

import java.lang.reflect.Method;

/**
 * vivo刘海屏适配器
 */
public class VivoNotchAdapter extends NotchAdapter {


    public VivoNotchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int[] getNotchInsets() {
        int[] notchSize = {0, 0, 0, 0};
        //0,left，top,right,bottom
        if (hasVivoNotch()) {
            Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display.getRotation();
            // The pixel height depends on screen density, so it is computed on each call.
            int notchHeight = DensityUtil.dip2px(activity, 27.0f);
            switch (rotation) {
                case Surface.ROTATION_0:
                    break;
                case Surface.ROTATION_90:
                    //逆时针 刘海屏在左侧
                    notchSize[0] = notchHeight;
                    break;
                case Surface.ROTATION_180:
                    break;
                case Surface.ROTATION_270:
                    //顺时针旋转
                    notchSize[1] = -notchHeight;
                    break;
                default:
                    break;
            }
        }
        return notchSize;
    }



    /**
     * 判断是否刘海 VIVO 刘海屏
     */
    boolean hasVivoNotch() {
        try {
            ClassLoader cl = activity.getClassLoader();
            Class ftFeature = cl.loadClass("com.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);
            // The feature method takes one int argument, passed here as 32; any reflective failure
            // is logged or ignored, and hasVivoNotch returns false.
            return (boolean) method.invoke(ftFeature, 32);
        } catch (ClassNotFoundException e) {
            Log.e("test", "FtFeature ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "isFeatureSupport NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "isFeatureSupport Exception");
        } catch (Throwable e) {
            // 忽略
        }
        return false;
    }


}
