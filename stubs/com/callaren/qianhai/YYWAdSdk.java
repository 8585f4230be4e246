/*
 * Stand-in for the YouYiWan ad platform's adapter (not served here): it logs what it is given and
 * keeps it in events, where tests read it.
 */
package com.callaren.qianhai;

import android.content.Context;
import android.util.Log;

import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;

import java.util.ArrayList;
import java.util.List;

public class YYWAdSdk {
    private static final String TAG = "YYWAdSdk(stand-in)";
    public static final List<String> events = new ArrayList<>();

    private static void record(String event) {
        Log.i(TAG, event);
        events.add(event);
    }

    public static void activate(Context context) {
        record("activate");
    }

    public static void loginEvent(Context context, ResponseLoginData data) {
        record("loginEvent uid=" + data.getUid());
    }

    public static void registerEvent(Context context, ResponseLoginData data) {
        record("registerEvent uid=" + data.getUid());
    }

    public static void roleCreateEvent(Context context, MrRoleEntity role) {
        record("roleCreateEvent roleid=" + role.getRoleid());
    }

    public static void roleLoginEvent(Context context, MrRoleEntity role) {
        record("roleLoginEvent roleid=" + role.getRoleid());
    }

    public static void roleLevelUpEvent(Context context, MrRoleEntity role) {
        record("roleLevelUpEvent roleid=" + role.getRoleid() + " level=" + role.getRoleLevel());
    }

    public static void payEvent(Context context, MrPayEntity pay) {
        record("payEvent productid=" + pay.getProductid() + " price=" + pay.getPrice());
    }
}
