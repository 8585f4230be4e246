/*
 * Stand-in for the permission library's callback (XXPermissions, not served on Maven Central).
 */
package com.callaren.sdk.utils.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all permissions were granted; isAll tells whether every one was. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions were denied; quick is true when the user asked not to be asked again. */
    void noPermission(List<String> denied, boolean quick);
}
