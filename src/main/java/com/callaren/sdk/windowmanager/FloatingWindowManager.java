package com.callaren.sdk.windowmanager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.callaren.sdk.dialog.MrCustomerServiceDialog;
import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.request.RequestQqVipData;
import com.callaren.sdk.model.vip.QqVipModel;
import com.callaren.sdk.present.browser.BrowserPresent;
import com.callaren.sdk.utils.DensityUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.notch.NotchAdapter;

/**
 * 浮窗：贴在屏幕左侧的悬浮球，点开后为功能面板(用户中心、客服、QQ会员)。
 * 位置避开刘海。
 */
public class FloatingWindowManager {
    private static Activity mAct;
    private static WindowManager mWindowManager;
    private static WindowManager.LayoutParams mParams;
    // 悬浮球
    private static View mSmallView;
    // 展开的面板
    private static View mBigView;
    private static boolean shouldShow;

    /**
     * 在当前游戏页面上显示悬浮球；已显示则不重复添加
     */
    public static void show(Activity activity) {
        if (activity == mAct && (mSmallView != null || mBigView != null)) {
            return;
        }
        removeViews();
        mAct = activity;
        mWindowManager = activity.getWindowManager();
        mParams = new WindowManager.LayoutParams();
        mParams.format = PixelFormat.RGBA_8888;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        mParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // [left, top, right, bottom]
        int[] notchInsets = NotchAdapter.createAdapter(activity).getNotchInsets();
        mParams.x = notchInsets[0];
        mParams.y = notchInsets[1] + DensityUtil.dip2px(activity, 100);
        showSmallView();
    }

    /**
     * 是否显示浮窗；false 时隐藏悬浮球和面板
     */
    public static void setShouldShow(boolean show) {
        shouldShow = show;
        int visibility = shouldShow ? View.VISIBLE : View.GONE;
        if (mSmallView != null) {
            mSmallView.setVisibility(visibility);
        }
        if (mBigView != null) {
            mBigView.setVisibility(visibility);
        }
    }

    private static View inflate(String layoutName) {
        return LayoutInflater.from(mAct).inflate(ResourceUtil.getLayoutIdentifier(mAct, layoutName), null);
    }

    private static void removeViews() {
        if (mSmallView != null) {
            mWindowManager.removeView(mSmallView);
            mSmallView = null;
        }
        if (mBigView != null) {
            mWindowManager.removeView(mBigView);
            mBigView = null;
        }
    }

    private static void showSmallView() {
        removeViews();
        mSmallView = inflate("mr_floating_window_small_view");
        mSmallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigView();
            }
        });
        mWindowManager.addView(mSmallView, mParams);
    }

    private static void showBigView() {
        removeViews();
        mBigView = inflate("mr_floating_window_big_view");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mAct.getResources().getResourceEntryName(v.getId());
                Activity activity = mAct;
                // 点任一项都收起面板
                showSmallView();
                if ("floating_big_user_center".equals(name)) {
                    new MrUserCenterDialog(activity).show();
                } else if ("floating_big_customer_service".equals(name)) {
                    new MrCustomerServiceDialog(activity,
                            ResourceUtil.getStyleIdentifer(activity, "userCenterDialogStyle"), "").show();
                } else if ("floating_big_vip_open".equals(name)) {
                    // 取QQ会员页面地址，用浏览器打开
                    RequestQqVipData request = new RequestQqVipData(activity, SharedPreferenceUtil.getUserId(activity));
                    new QqVipModel(new BrowserPresent(activity), request).executeTask();
                }
            }
        };
        String[] ids = {"floating_big_icon_back", "floating_big_user_center",
                "floating_big_customer_service", "floating_big_vip_open"};
        for (String id : ids) {
            mBigView.findViewById(ResourceUtil.getIdIdentifier(mAct, id)).setOnClickListener(listener);
        }
        mWindowManager.addView(mBigView, mParams);
    }
}
