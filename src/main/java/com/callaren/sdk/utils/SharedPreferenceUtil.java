/*
 * Stores user and login values as strings in one private SharedPreferences file, with a getter and
 * setter for each key. The password is AES-encrypted before it is stored and decrypted on read. A
 * stored timestamp decides whether the bind warning is due again after a week.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

public class SharedPreferenceUtil {

    /**
     * Created on first use from the first context passed in, then shared by every later call.
     */
    public static SharedPreferences preferences;

    public static String getString(Context context, String key) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("r2cn_sp", Context.MODE_PRIVATE);
        }

        // Missing keys read as "".
        return preferences.getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("r2cn_sp", Context.MODE_PRIVATE);
        }
        // commit writes synchronously, so each put blocks the calling thread until the value is
        // saved.
        preferences.edit().putString(key, value).commit();
    }

    public static String getPassword(Context context) {
        String stored = getString(context, "password");
        // An empty value is returned as-is, with no decryption attempted.
        if (TextUtils.isEmpty(stored)) {
            return stored;
        }
        String password = new AesCipher().decrypt(stored);
        // Text that does not decrypt is returned exactly as stored.
        return password != null ? password : stored;
    }

    public static String getPhoneNum(Context context) {
        return getString(context, "phonenum");
    }

    public static String getCodeLoginPhone(Context context) {
        return getString(context, "codeloginphone");

    }

    public static void putCodeLoginPhone(Context context, String value) {
        putString(context, "codeloginphone", value);

    }

    public static void putUserType(Context context, String value) {
        putString(context, "usertype",  value);
    }

    public static String getUserId(Context context) {
        return getString(context, "userid");
    }

    public static String getQiyuLoginUserId(Context context) {
        return getString(context, "YSF_FOREIGN_ID");
    }

    public static String getRenrenUid(Context context) {
        return getString(context, "renrenuid");
    }

    public static String getUsername(Context context) {
        return getString(context, "username");
    }

    /**
     * 是否已过七天（未记录时间时也返回true）
     *
     * @param context context
     * @return boolean
     */
    public static boolean isBindWarn(Context context) {
        String timeStr = getString(context, "bind_warn_pop_time");
        if (TextUtils.isEmpty(timeStr)) {
            return true;
        }
        // True when more than WEEK_IN_MILLIS (604800000 ms) have passed since the stored time: a
        // time saved 8 days ago gives true, 6 days ago gives false. A non-numeric value throws
        // NumberFormatException.
        return System.currentTimeMillis() - Long.parseLong(timeStr) > DateUtils.WEEK_IN_MILLIS;
    }

    public static void putPassword(Context context, String password) {
        // An empty or null password is written without encryption; for null, putString removes the
        // key.
        if (TextUtils.isEmpty(password)) {
            putString(context, "password", password);
            return;
        }
        String encrypted = new AesCipher().encrypt(password);
        // If encryption fails, "" is stored instead of the plain password.
        putString(context, "password", encrypted != null ? encrypted : "");
    }

    public static void putPhone(Context context, String phoneNum) {
        putString(context, "phonenum", phoneNum);
    }

    public static void putUserId(Context context, String userId) {
        putString(context, "userid", userId);
    }


    public static void putUsername(Context context, String username) {
        putString(context, "username", username);
    }

    public static void saveRenrenUid(Context context, String uid) {
        putString(context, "renrenuid", uid);
    }

    /**
     * 临界时间
     *
     * @param context context
     */
    public static void setBindWarnPopupTime(Context context, long time) {
        // Stored as milliseconds in decimal text, the form isBindWarn parses.
        putString(context, "bind_warn_pop_time", String.valueOf(time));
    }
}
