/*
 * Stand-in for the channel sign-in and billing SDK (com.calribex, not served here): the order
 * handed to XmwMatrix.invokePayNew.
 */
package com.calribex.model;

public class XmwPayParams {
    private String xmwOrderId;
    private int price;
    private String productId;

    public void setXmwOrderId(String xmwOrderId) {
        this.xmwOrderId = xmwOrderId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "XmwPayParams{xmwOrderId=" + xmwOrderId + ", price=" + price + ", productId=" + productId + "}";
    }
}
