package com.callaren.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

public class SharedPreferenceUtil {

    public static SharedPreferences preferences;

    public static String getString(Context context, String key) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("r2cn_sp", Context.MODE_PRIVATE);
        }

        return preferences.getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("r2cn_sp", Context.MODE_PRIVATE);
        }
        preferences.edit().putString(key, value).commit();
    }

    public static String getPassword(Context context) {
        String stored = getString(context, "password");
        if (TextUtils.isEmpty(stored)) {
            return stored;
        }
        String password = new AesCipher().decrypt(stored);
        return password != null ? password : stored;
    }

    public static String getPhoneNum(Context paramContext) {
        return getString(paramContext, "phonenum");
    }

    public static String getCodeLoginPhone(Context paramContext) {
        return getString(paramContext, "codeloginphone");

    }

    public static void putCodeLoginPhone(Context paramContext, String value) {
        putString(paramContext, "codeloginphone", value);

    }

    public static void putUserType(Context paramContext, String value) {
        putString(paramContext, "usertype",  value);
    }

    public static String getUserId(Context paramContext) {
        return getString(paramContext, "userid");
    }

    public static String getQiyuLoginUserId(Context paramContext) {
        return getString(paramContext, "YSF_FOREIGN_ID");
    }

    public static String getRenrenUid(Context paramContext) {
        return getString(paramContext, "renrenuid");
    }

    public static String getUsername(Context paramContext) {
        return getString(paramContext, "username");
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
        return System.currentTimeMillis() - Long.parseLong(timeStr) > DateUtils.WEEK_IN_MILLIS;
    }

    public static void putPassword(Context paramContext, String password) {
        if (TextUtils.isEmpty(password)) {
            putString(paramContext, "password", password);
            return;
        }
        String encrypted = new AesCipher().encrypt(password);
        putString(paramContext, "password", encrypted != null ? encrypted : "");
    }

    public static void putPhone(Context paramContext, String phoneNum) {
        putString(paramContext, "phonenum", phoneNum);
    }

    public static void putUserId(Context paramContext, String userId) {
        putString(paramContext, "userid", userId);
    }


    public static void putUsername(Context paramContext, String username) {
        putString(paramContext, "username", username);
    }

    public static void saveRenrenUid(Context paramContext, String uid) {
        putString(paramContext, "renrenuid", uid);
    }

    /**
     * 临界时间
     *
     * @param context context
     */
    public static void setBindWarnPopupTime(Context context, long time) {
        putString(context, "bind_warn_pop_time", String.valueOf(time));
    }
}
