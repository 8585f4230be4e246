/*
 * Input checks for phone number, password and ID card number, each returning false for null or
 * empty input before any regex runs.
 */
package com.callaren.sdk.utils;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class RegExpUtil {

    /** 11位手机号 */
    public static boolean matchPhonenumber(String phone) {
        // For example, 13812345678 passes, while 12812345678 fails because the second digit must
        // be 3 to 9.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /** 6-20位字母或数字 */
    public static boolean matchPwd(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.matches("^[A-Za-z0-9]{6,20}$");
    }

    /** 18位身份证号，最后一位可以是X */
    public static boolean matchIdentityCardNum(String num) {
        return !TextUtils.isEmpty(num) && num.matches("^\\d{17}[\\dXx]$");
    }
}
