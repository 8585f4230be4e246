/*
 * Stand-in for Tencent's GDT user-action SDK (not served here): it logs what it is given and keeps
 * it in events, where tests read it.
 */
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GDTAction {
    private static final String TAG = "GDTAction(stand-in)";
    public static final List<String> events = new ArrayList<>();

    private static void record(String event) {
        Log.i(TAG, event);
        events.add(event);
    }

    public static void init(Context context, String userActionSetId, String appSecretKey) {
        record("init " + userActionSetId + " " + appSecretKey);
    }

    public static void logAction(String action) {
        record("logAction " + action);
    }

    public static void logAction(String action, JSONObject params) {
        record("logAction " + action + " " + params);
    }
}
