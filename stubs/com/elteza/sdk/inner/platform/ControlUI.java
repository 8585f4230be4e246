/*
 * Stand-in for the outside pay SDK's UI controller (com.elteza.sdk.inner.platform.ControlUI).
 * It logs what it is asked to show.
 */
package com.elteza.sdk.inner.platform;

import android.util.Log;

public class ControlUI {
    private static ControlUI instance;

    public static synchronized ControlUI getInstance() {
        if (instance == null) {
            instance = new ControlUI();
        }
        return instance;
    }

    public void doLoadingVip() {
        Log.i("ControlUI(stand-in)", "doLoadingVip");
    }
}
