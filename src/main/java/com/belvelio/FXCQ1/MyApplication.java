/*
 * Sets up the process at startup: after the base application's onCreate, it enables the speedy
 * class loader setting for X5, starts X5 environment initialization with a callback that logs
 * whether the X5 core was loaded, and then runs the SDK's application-level setup.
 */
package com.belvelio.FXCQ1;

import com.belvelio.FXCQ1.utils.MrH5Log;
import com.callaren.common.CommonMrSdk;
import com.elteza.sdk.MYXApplication;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class MyApplication extends MYXApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
                    @Override public void onViewInitFinished(boolean isX5Core) {
                        MrH5Log.show(" onViewInitFinished is " + isX5Core);
                    }

                    @Override public void onCoreInitFinished() {}
                }
        );

        CommonMrSdk.getInstance().applicationOnCreate(this);
    }
}
