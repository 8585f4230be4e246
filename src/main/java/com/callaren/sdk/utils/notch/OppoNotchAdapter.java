/*
 * Reports fixed notch insets when the package manager lists the named system feature, choosing the
 * slot by display rotation. Rotation 90 puts 80 in the left slot and rotation 270 puts -80 in the
 * top slot. Other rotations, and devices without the feature, get zeros.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * OPPO刘海屏适配器
 */
public class OppoNotchAdapter extends NotchAdapter  {


    public OppoNotchAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int[] getNotchInsets() {
        int[] notchSize = {0, 0, 0, 0};
        if (hasOppoNotch()) {
            Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display.getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    break;
                case Surface.ROTATION_90:
                    notchSize[0] = 80;
                    break;
                case Surface.ROTATION_180:
                    break;
                case Surface.ROTATION_270:
                    // The negative top value narrows the width in getAdjustedRect, just as a
                    // positive left inset does.
                    notchSize[1] = -80;
                    break;
                default:
                    break;
            }
        }


        return notchSize;
    }


    /**
     * 是否刘海 只能判定是否是异形屏
     */
    boolean hasOppoNotch() {
        PackageManager pm = activity.getPackageManager();
        return pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

}
