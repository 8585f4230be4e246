/*
 * Shows the splash layout and reads the real main activity's class name from this activity's
 * meta-data key "com.callaren.common.main". It forwards onCreate and the launch intent to
 * CommonMrSdk, then after 3000 ms starts that class and finishes itself. The static mActivity
 * records the live splash instance. A second instance created while one is live passes its intent
 * to the SDK and closes without starting the timer.
 */
package com.callaren.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.callaren.common.CommonMrSdk;
import com.callaren.sdk.utils.ResourceUtil;

/**
 * 启动闪屏界面Activity
 *
 */
public class SplashScreenActivity extends Activity {

    private static String LOG_TAG = "MR SplashActivity";

    private String mMainActivity;

    /**
     * Static, so it is shared by all instances. It is non-null from SDK setup until the hand-off
     * to the main activity.
     */
    private static Activity mActivity = null;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layoutId = ResourceUtil.getLayoutIdentifier(this, "mr_splash_layout");
        setContentView(layoutId);

        try {
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(
                    getComponentName(), PackageManager.GET_META_DATA);
            if (null != activityInfo.metaData) {
                mMainActivity = activityInfo.metaData.getString("com.callaren.common.main");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Both missing meta-data and a failed lookup reach here and end in a crash.
        if (mMainActivity == null) {
            throw new RuntimeException("Fail to get the main activity meta data");
        }

        // A different live instance means this one is a duplicate. It skips SDK onCreate and the
        // timer, but the SDK still gets its intent.
        if(mActivity != null && !mActivity.equals(this)) {
            Log.d(LOG_TAG, "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
            CommonMrSdk.getInstance().handleIntent(getIntent(), this);
            finish();
            return;
        }

        // SDK的onCreate回调
        CommonMrSdk.getInstance().onCreate(this);
        // 处理启动Activity时传递的intent
        CommonMrSdk.getInstance().handleIntent(getIntent(), this);
        // Recorded after SDK setup, so later launches see this instance and treat themselves as
        // duplicates.
        mActivity = this;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startRealMainAndKillSelf();
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        // 闪屏界面禁止响应BackPress
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(LOG_TAG,"onNewIntent");
        super.onNewIntent(intent);
        CommonMrSdk.getInstance().handleIntent(intent, this);
    }

    private void startRealMainAndKillSelf() {
        Intent intent = new Intent();

        try {
            // The class is resolved from the meta-data name by reflection, and a bad name becomes
            // a RuntimeException.
            intent.setClass(getApplicationContext(), Class.forName(mMainActivity));
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Fail to get the main activity of the game "+mMainActivity);
        }

        // Cleared before finishing, so the next launch runs the full setup again.
        mActivity = null;
        finish();
    }

}
