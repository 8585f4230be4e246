/*
 * Stand-in for the outside pay SDK's parameters of the current payment (BaseInfo.payParam).
 */
package com.elteza.sdk.inner.base;

public class PayParam {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
