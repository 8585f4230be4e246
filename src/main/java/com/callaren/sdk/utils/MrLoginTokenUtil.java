/*
 * Keeps a login token AES-encrypted in one private app file. Saving encrypts the token and
 * overwrites the file, reading decrypts it, and clearing deletes the file.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;

public class MrLoginTokenUtil {
    public static String getToken(Context context) {
        MrLogger.d("MrLoginTokenUtil getToken() is called");
        String tokenEncrypted = "";
        String tokenEncryptedFromAppFile = AppFileUtil.readAppFile(context, MrConstants.getLoginTokenAppSaveFileName());
        // An empty or missing file leaves the token as "", and no decryption is attempted.
        if (!TextUtils.isEmpty(tokenEncryptedFromAppFile)) {
            tokenEncrypted = tokenEncryptedFromAppFile;
            MrLogger.d("get the token from the app file");
        } else {
            MrLogger.e("not get the token from the app file");
        }
        String token = "";
        if (!TextUtils.isEmpty(tokenEncrypted)) {
            AesCipher cipher = new AesCipher();
            // Null when the stored text does not decrypt.
            token = cipher.decrypt(tokenEncrypted);
        }
        return token;
    }

    public static void clearToken(Context context) {
        MrLogger.d("MrLoginTokenUtil clearToken() is called");
        AppFileUtil.clearAppFile(context, MrConstants.getLoginTokenAppSaveFileName());
    }

    public static void saveOrUpdateToken(Context context, String token) {
        MrLogger.d("MrLoginTokenUtil saveOrUpdateToken() is called");
        // An empty token is ignored, so it cannot clear the stored one; clearToken does that.
        if (!TextUtils.isEmpty(token)) {
            AesCipher cipher = new AesCipher();
            String tokenEncrypted = cipher.encrypt(token);
            boolean writeToAppFileOk = AppFileUtil.writeAppFile(context, MrConstants.getLoginTokenAppSaveFileName(), tokenEncrypted);
            MrLogger.d(writeToAppFileOk ? "save token to app file successfully" : "save token to app file failed");
        }
    }
}
