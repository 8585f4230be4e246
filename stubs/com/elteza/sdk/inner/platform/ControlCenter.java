/*
 * Stand-in for the outside pay SDK's control centre (com.elteza.sdk.inner.platform.ControlCenter),
 * which hands pay results to the game. It logs each result and keeps it in results.
 */
package com.elteza.sdk.inner.platform;

import android.util.Log;

import com.elteza.sdk.inner.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class ControlCenter {
    private static final String TAG = "ControlCenter(stand-in)";
    private static ControlCenter instance;

    private final BaseInfo baseInfo = new BaseInfo();
    /** Results given so far: "onResult <code> <msg>" or "onPayResult <order id>". */
    public final List<String> results = new ArrayList<>();

    public static synchronized ControlCenter getInstance() {
        if (instance == null) {
            instance = new ControlCenter();
        }
        return instance;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void onResult(int code, String msg) {
        record("onResult " + code + " " + msg);
    }

    public void onPayResult(String orderId) {
        record("onPayResult " + orderId);
    }

    private void record(String result) {
        Log.i(TAG, result);
        results.add(result);
    }
}
