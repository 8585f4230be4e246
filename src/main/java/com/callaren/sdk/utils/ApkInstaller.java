/*
 * Opens the system package installer for an APK file path, using a content URI from Android N
 * onward and a file URI before that.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ApkInstaller {
    /**
     * 安装APK文件
     */
    public  static void installApk(Context context, String filePath) {
        Uri download;
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the installer activity start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".fileprovider"; a FileProvider with that
            // authority must be declared, or getUriForFile throws.
            download = FileProvider.getUriForFile(context,MrDeviceIdUtil.getAppPackageName(context)+".fileprovider",file);
        }else {
            download = Uri.fromFile(file);
        }
        intent.setDataAndType(download, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
