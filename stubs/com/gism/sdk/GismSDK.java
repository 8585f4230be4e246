/*
 * Stand-in for the Gism ad-attribution SDK (com.gism.sdk), which is not served here. It logs
 * what it is given and keeps the events in events.
 */
package com.gism.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GismSDK {
    private static final String TAG = "GismSDK(stand-in)";
    public static final List<String> events = new ArrayList<>();

    public static void debug() {
        Log.i(TAG, "debug");
    }

    public static void init(GismConfig config) {
        Log.i(TAG, "init " + config);
    }

    public static void onEvent(GismEventBuilder.PayEvent event) {
        Log.i(TAG, "onEvent " + event);
        events.add(event.toString());
    }
}
