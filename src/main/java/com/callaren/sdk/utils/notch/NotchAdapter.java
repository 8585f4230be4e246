/*
 * Defines a notch adapter: createAdapter picks a subclass from the RomUtils checks, each subclass
 * supplies four insets ordered left, top, right, bottom, and getAdjustedRect folds them into the
 * window's visible display frame. The Activity passed in is kept for the adapter's lifetime and is
 * used for window, display and metadata queries.
 */
package com.callaren.sdk.utils.notch;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.callaren.sdk.utils.RomUtils;

/**
 * 抽象刘海屏适配
 */
public abstract class NotchAdapter {
    protected Activity activity;

    public NotchAdapter(Activity activity) {
        this.activity = activity;
    }

    public static NotchAdapter createAdapter(Activity activity) {
        // Checks run in this order and the first match wins; when none match, the all-zero
        // DefaultNotchAdapter is used.
        if (RomUtils.isHuawei()) {
            return new HuaweiNotchAdapter(activity);
        } else if (RomUtils.isOppo()) {
            return new OppoNotchAdapter(activity);
        } else if (RomUtils.isVivo()) {
            return new VivoNotchAdapter(activity);
        } else if (RomUtils.isXiaomi()) {
            return new XiaomiNotchAdapter(activity);
        } else {
            return new DefaultNotchAdapter(activity);
        }

    }

    /**
     * 获取刘海位移量
     *
     * @return [@{first}left,      @{second}top,         @{third}right, @{fourth}bottom]
     * [{int}details of left,   {int}details of top,   {int}details of right, {int}details of bottom]
     */
    public abstract int[] getNotchInsets();

    /**
     * 获取可视区域 (全屏模式返回可视区域坐标偏移数组,非全屏返回0)
     */
    public int[] getVisibleOffset() {
        // Only the frame's left and top edges are copied, into a new array on each call.
        int[] offset = new int[2];
        Rect rect = new Rect();
        Window window = activity.getWindow();
        //注意此方法，并不能获取刘海坐标偏移，只能判定全屏非全屏
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        offset[0] = rect.left;
        offset[1] = rect.top;
        return offset;
    }

    /**
     * 获取配置刘海屏adapter调整好的矩形
     *
     * @return no manifest configuration rectangle for symmetrical notch adaptation
     */
    public Rect getAdjustedRect() {
        Rect rect = new Rect();
        Window window = activity.getWindow();
        //注意此方法，并不能获取刘海坐标偏移，只能判定全屏非全屏
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int[] notchInset = getNotchInsets();
        int left = notchInset[0];
        int top = notchInset[1];
        int right = notchInset[2];
        int bottom = notchInset[3];
        //对称适配
        int w = rect.right - rect.left + top - left;
        //华为底部为0 XiaomiNotch 底部高度
        int h = rect.bottom - rect.top + bottom - right;
        //上边沿为0 左边沿为0
        rect.left = 0;
        rect.right = w;
        rect.top = 0;
        rect.bottom = h;
        return rect;
    }

    /**
     * 判断是否为非全屏
     */
    protected boolean isNotFullscreen() {
        //全屏标志(4)
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

}
