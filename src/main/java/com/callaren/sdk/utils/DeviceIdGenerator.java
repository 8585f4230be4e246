/*
 * Returns a random version-4 UUID with the hyphens removed, giving 32 hex characters that differ
 * on every call.
 */
package com.callaren.sdk.utils;

import java.util.UUID;

/**
 * 生成设备id
 */
public class DeviceIdGenerator {

    public static String generateDeviceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
