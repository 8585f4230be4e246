/*
 * Single callback with no arguments, fired when a permission request completes.
 */
package com.callaren.sdk.callback;

/**
 * 权限申请完成回调
 */
public interface MrPermsCallback {
    void onPermissions();
}
