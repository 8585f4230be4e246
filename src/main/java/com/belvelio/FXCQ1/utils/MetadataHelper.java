/*
 * Reads this shell app's configuration from its manifest meta-data. The game URL is read directly
 * from the application's meta-data bundle, while the game id is delegated to the SDK's helper
 * class of the same simple name.
 */
package com.belvelio.FXCQ1.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取壳工程 application 的 meta-data
 */
public class MetadataHelper {

    /**
     * 本地配置的游戏地址，'@' 代替 '&'；没有配置时返回空串
     */
    public static String getH5GameUrl(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Checking for a non-null string first means a missing key or a non-string value falls
            // through to the empty-string return instead of yielding null.
            if (appInfo.metaData != null && appInfo.metaData.getString("MR_H5_GAME_URL") != null) {
                return appInfo.metaData.getString("MR_H5_GAME_URL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged; the method still ends by returning an empty
            // string.
            e.printStackTrace();
        }
        return "";
    }

    public static String getMrGameId(Context context) {
        return com.callaren.sdk.utils.MetadataHelper.getMrGameId(context);
    }
}
