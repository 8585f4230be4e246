/*
 * Reads values from the application's manifest meta-data through the package manager. getClientId
 * fetches "CLIENTID" as text through getMetadataByName, which turns any stored type into a string.
 * getApplicationMetadataByName instead returns the raw value cast to the caller's type and falls
 * back to a supplied default.
 */
package com.callaren.xiongmaow.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class MetadataHelper {
    public static String getClientId(Context context) {
        return getMetadataByName(context, "CLIENTID");
    }

    /**
     * Returns null when context, name, package manager, app info or metadata is missing, but an
     * empty string when the key is absent.
     */
    private static String getMetadataByName(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // Stays "" if getApplicationInfo throws, so a lookup error returns "" rather than null.
        String value = "";
        try {
            PackageManager pkgMan = context.getPackageManager();
            if (pkgMan == null) {
                return null;
            }
            ApplicationInfo appInfo = pkgMan.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return null;
            }
            Bundle metaData = appInfo.metaData;
            if (metaData == null) {
                return null;
            }
            // A numeric value is stored as a number, so it is read as any object and made a string.
            value = metaData.get(name) == null ? null : String.valueOf(metaData.get(name));
            if (value == null) {
                value = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    private static <T> T getApplicationMetadataByName(Context context, String name, T defaultValue) {
        if (context == null || TextUtils.isEmpty(name)) {
            return defaultValue;
        }
        try {
            PackageManager pkgMan = context.getPackageManager();
            if (pkgMan == null) {
                return defaultValue;
            }
            ApplicationInfo appInfo = pkgMan.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return defaultValue;
            }
            Bundle metaData = appInfo.metaData;
            if (metaData == null) {
                return defaultValue;
            }
            // containsKey separates a key set to null, which returns null, from an absent key,
            // which returns defaultValue.
            if (metaData != null && metaData.containsKey(name)) {
                // The cast is unchecked because of erasure, so a wrong T fails with
                // ClassCastException at the caller's assignment, outside this try.
                return (T) metaData.get(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
