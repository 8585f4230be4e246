/*
 * Stand-in for the ByteDance AppLog game event reporter (com.bytedance.applog.GameReportHelper).
 * It logs each event and keeps it in events.
 */
package com.bytedance.applog;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GameReportHelper {
    public static final List<String> events = new ArrayList<>();

    public static void onEventRegister(String method, boolean isSuccess) {
        record("register " + method + " " + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        record("purchase " + type + " " + name + " " + id + " " + num + " " + channel + " "
                + currency + " " + isSuccess + " " + amount);
    }

    private static void record(String event) {
        Log.i("GameReportHelper(stand-in)", event);
        events.add(event);
    }
}
