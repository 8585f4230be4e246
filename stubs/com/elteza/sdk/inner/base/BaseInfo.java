/*
 * Stand-in for the outside pay SDK's shared pay state (com.elteza.sdk.inner.base.BaseInfo), which
 * is not served here. Only what AliH5PayTask reads and writes.
 */
package com.elteza.sdk.inner.base;

public class BaseInfo {
    /** The H5 pay page H5Activity opens. */
    public String H5Url;
    /** When set and not "0", a paid order is followed by the VIP loading screen. */
    public String drShow;
    public PayParam payParam = new PayParam();
}
