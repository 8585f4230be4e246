/*
 * Closes any Closeable, ignoring null and printing any IOException instead of throwing it.
 */
package com.callaren.sdk.utils;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtil {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
