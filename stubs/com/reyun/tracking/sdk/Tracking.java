/*
 * Stand-in for the ReYun tracking SDK (not served here): it logs what it is given and keeps it in
 * events, where tests read it.
 */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracking {
    private static final String TAG = "Tracking(stand-in)";
    public static final List<String> events = new ArrayList<>();

    private static void record(String event) {
        Log.i(TAG, event);
        events.add(event);
    }

    public static void initWithKeyAndChannelId(Application application, String appKey, String channelId) {
        record("initWithKeyAndChannelId " + appKey + " " + channelId);
    }

    public static void setEvent(String eventName) {
        record("setEvent " + eventName);
    }

    public static void setRegisterWithAccountID(String accountId) {
        record("setRegisterWithAccountID " + accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float amount) {
        // The transaction id is left out of the recorded event here, while the ReYun SDK reports
        // it along with the payment.
        record("setPayment " + paymentType + " " + currencyType + " " + amount);
    }
}
