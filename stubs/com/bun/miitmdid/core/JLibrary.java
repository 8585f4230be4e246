/*
 * Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), which is not served here and
 * needs a phone's identifier service. It logs what it is given; no OAID exists on this host.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

public class JLibrary {
    private static final String TAG = "JLibrary(stand-in)";

    /**
     * Only logs; the real call loads native code.
     */
    public static void InitEntry(Context context) {
        Log.i(TAG, "InitEntry " + context.getPackageName());
    }

    /** The OAID of this device, or null when the device offers none. */
    public static String getOAID(Context context) {
        Log.i(TAG, "getOAID " + context.getPackageName() + ": no identifier service");
        return null;
    }
}
