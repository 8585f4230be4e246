/*
 * Closes a stream when it is not null, printing any IOException instead of throwing it, so cleanup
 * in finally blocks continues.
 */
package com.callaren.xiongmaow.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtil {
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
