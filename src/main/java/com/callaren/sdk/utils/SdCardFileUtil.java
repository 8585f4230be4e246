/*
 * Reads and writes files addressed by a path relative to the external storage root: text as UTF-8
 * strings and bitmaps as JPEG. Every method resolves the path through getFile and each writer
 * creates parent folders first. Any exception is caught, logged, and turned into an empty, false
 * or null result instead of being thrown.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 读写sd卡上的文件，路径都相对于sd卡根目录
 */
public class SdCardFileUtil {

    private static File getFile(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    public static String readSdCardFile(Context context, String path) {
        File file = getFile(path);
        // A missing path or a directory returns an empty string, the same result as a read
        // failure, so callers cannot tell the two apart.
        if (!file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int length;
            while ((length = in.read(buffer)) != -1) {
                // Only the bytes actually read are copied, so a short last chunk of a 512-byte
                // buffer adds no stale bytes.
                out.write(buffer, 0, length);
            }
            return out.toString("utf-8");
        } catch (Exception e) {
            MrLogger.e("read sd card file failed: " + e);
            return "";
        }
    }

    public static boolean writeSdCardFile(Context context, String path, String content) {
        File file = getFile(path);
        // mkdirs returns false when the folders already exist; that result is ignored and the open
        // below reports any real failure.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("utf-8"));
            return true;
        } catch (Exception e) {
            MrLogger.e("write sd card file failed: " + e);
            return false;
        }
    }

    /**
     * 保存为jpg，失败时返回null
     */
    public static File saveBitmapToSdCard(Context context, Bitmap bitmap, String path) {
        File file = getFile(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (Exception e) {
            MrLogger.e("save bitmap failed: " + e);
            return null;
        }
    }
}
