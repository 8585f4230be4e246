/*
 * Captures a dialog's window as a bitmap, saves it to the SD card path from MrConstants, and asks
 * the media scanner to index it as a JPEG. On Android O and later, PixelCopy copies the pixels
 * asynchronously and the save runs in a callback on the main thread. Earlier versions read the
 * view's drawing cache and save at once.
 */
package com.callaren.sdk.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import com.callaren.sdk.config.MrConstants;

import java.io.File;

public class UiShotUtil {

    public static void captureDialog(final Dialog dialog) {
        final View decorView = dialog.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Sized to the decor view, which must already be laid out, since createBitmap throws
            // for zero width or height.
            final Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            PixelCopy.request(dialog.getWindow(), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    // Any other copy result discards the bitmap without saving it.
                    if (copyResult == PixelCopy.SUCCESS) {
                        String fileName = MrConstants.getAccountInfoImageSdCardSaveFilePath(dialog.getContext());
                        File file = SdCardFileUtil.saveBitmapToSdCard(dialog.getContext(), bitmap, fileName);
                        if (file != null) {
                            MediaScanner mediaScanner = new MediaScanner(dialog.getContext());
                            mediaScanner.scanFile(file, "image/jpeg");
                        }
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        } else {
            // The drawing cache must be enabled and built before getDrawingCache can return a
            // bitmap.
            decorView.setDrawingCacheEnabled(true);
            decorView.buildDrawingCache();
            Bitmap bitmap = decorView.getDrawingCache();

            String fileName = MrConstants.getAccountInfoImageSdCardSaveFilePath(dialog.getContext());
            File file = SdCardFileUtil.saveBitmapToSdCard(dialog.getContext(), bitmap, fileName);
            if (file != null) {
                MediaScanner mediaScanner = new MediaScanner(dialog.getContext());
                mediaScanner.scanFile(file, "image/jpeg");
            }
        }
    }

}
