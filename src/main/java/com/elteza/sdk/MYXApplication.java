/*
 * Initializes the Gism SDK when the app process starts. It reads the app id, name and channel from
 * the manifest meta-data and turns on debug mode before init.
 */
package com.elteza.sdk;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.gism.sdk.GismConfig;
import com.gism.sdk.GismSDK;

public class MYXApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApplicationInfo ai = this.getPackageManager().getApplicationInfo(
                    this.getPackageName(), PackageManager.GET_META_DATA);

            GismSDK.debug();
            // The id is stored as an integer and becomes a string by concatenation; a missing key
            // gives getInt's default of 0, which becomes "0".
            String appId = "" + ai.metaData.getInt("ALI_GISM_APP_ID");
            // getString returns null when the key is missing.
            String appName = ai.metaData.getString("ALI_GISM_APP_NAME");
            String appChannel = ai.metaData.getString("ALI_GISM_APP_CHANNEL");
            GismSDK.init(GismConfig.newBuilder(this).appID(appId).appName(appName).appChannel(appChannel).build());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
