/*
 * Reads, writes and deletes UTF-8 text files in the app's private files directory. A write
 * replaces the whole file. A read returns an empty string when the file is missing or cannot be
 * read. Stream errors are printed, not thrown.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AppFileUtil {

    public static void clearAppFile(Context context, String fileName) {
        MrLogger.e("clear token from app file called");
        String filePathFrom = context.getFilesDir().getAbsolutePath() + File.separator + fileName;
        if (!TextUtils.isEmpty(filePathFrom)) {
            try {
                File fromfile = new File(filePathFrom);
                if (fromfile.exists()) {
                    // The delete result is only logged; the caller gets no result.
                    MrLogger.e("clear token from app file path = " + filePathFrom + ", result :" + fromfile.delete());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //write()
    public static boolean writeAppFile(Context context, String fileSaveName, String content) {
        // A null or empty name or content writes nothing and returns false.
        if (content == null || TextUtils.isEmpty(fileSaveName)
                || TextUtils.isEmpty(content)) {
            return false;
        }
        boolean success = false;
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE truncates an existing file, so each write replaces all earlier content.
            out = context.openFileOutput(fileSaveName, Context.MODE_PRIVATE);
            out.write(content.getBytes("utf-8"));
            out.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.closeQuietly(out);
        }
        return success;
    }

    //read()
    public static String readAppFile(Context context, String fileReadName) {
        File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + fileReadName);
        // A missing file or empty name returns "", the same as a read failure.
        if (TextUtils.isEmpty(fileReadName) || !file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = context.openFileInput(fileReadName);
            byte[] bytes = new byte[512];
            int readLength = -1;
            String result = "";
            // Reads 512-byte chunks until read returns -1, decoding each chunk as UTF-8 and
            // appending it.
            while ((readLength = in.read(bytes)) > -1) {
                result += new String(bytes, 0, readLength, "utf-8");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.closeQuietly(in);
        }
        return "";
    }
}
