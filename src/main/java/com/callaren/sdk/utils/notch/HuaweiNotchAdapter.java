/*
 * Computes notch insets by asking a system utility class, loaded by name through reflection,
 * whether a notch exists and how tall it is. It then puts that height into the inset slot for the
 * current display rotation. Insets stay zero unless hasHuaweiNotch reports a notch and the
 * MetadataHelper setting read by isHuaweiNotchAdapted is on. Each reflective failure is logged or
 * ignored, so getNotchInsets falls back to all zeros instead of throwing.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.callaren.sdk.utils.MetadataHelper;

import java.lang.reflect.Method;

/**
 * 华为刘海屏适配器
 */
public class HuaweiNotchAdapter extends NotchAdapter {
    public HuaweiNotchAdapter(Activity activity) {
        super(activity);
    }


    @Override
    public int[] getNotchInsets() {
        int[] notchSize = {0, 0, 0, 0};
        //left，top,right,bottom
        if (hasHuaweiNotch()) {
            Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display.getRotation();
            int notchHeight = getNotchHeight();
            // Without the metadata setting the height is still read but discarded, and all four
            // slots stay zero.
            if (isHuaweiNotchAdapted()) {
                switch (rotation) {
                    case Surface.ROTATION_0:
                        // Portrait adds the height only in fullscreen, and puts it in the right
                        // slot, which getAdjustedRect subtracts from the frame height: a 2000-tall
                        // frame with a notch of 80 becomes 1920.
                        if (!isNotFullscreen()) {
                            notchSize[2] = notchHeight;
                        }
                        break;
                    case Surface.ROTATION_90:
                        //逆时针旋转90度 左侧为缺口
                        notchSize[0] = notchHeight;
                        break;
                    // Rotations 180 and 270 fall through here and leave every slot at zero.
                    default:
                        break;
                }
            }
        }
        return notchSize;
    }

    /**
     * 获取缺口高度 俗称刘海
     */
    int getNotchHeight() {
        int[] notchSize = readHuaweiNotchSize(activity);
        // Index 1 of the reported pair is taken as the height; after a reflective failure the pair
        // is {0, 0}, so the result is 0.
        return notchSize[1];
    }

    /**
     * 是否适配刘海屏  华为刘海是否适配
     */
    boolean isHuaweiNotchAdapted() {
        return MetadataHelper.isAdaptHuaweiNotchScreen(activity);
    }

    /**
     * 判断是否刘海 通过反射方法判断
     */
    boolean hasHuaweiNotch() {
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // A result that is not a boolean is caught as an Exception below, and the method then
            // returns false.
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "HwNotchSizeUtil ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } catch (Throwable e) {
            // 忽略
        }
        return false;
    }


    private int[] readHuaweiNotchSize(Context context) {
        int[] notchSize = new int[]{0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            return (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "getNotchSize Exception");
        } catch (Throwable e) {
            // 忽略
        }
        return notchSize;
    }

}
