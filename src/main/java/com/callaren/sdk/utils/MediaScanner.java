/*
 * Asks the system media scanner to index one file, passing its absolute path and the given MIME
 * type. The scan runs asynchronously, and no completion listener is registered.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 通知系统相册扫描新文件
 */
public class MediaScanner {
    private Context context;

    public MediaScanner(Context context) {
        this.context = context;
    }

    public void scanFile(File file, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{mimeType}, null);
    }
}
