/*
 * Plain holder for one order: id, name, pay type, quantity, status, a long timestamp and a digest
 * string, each read and written through a getter or setter with no validation. The numeric fields
 * start at 0 until set, so a fresh instance reports status 0.
 */
package com.callaren.sdk.entity;

public class OrderInfo {
	private String orderId;
	private int payType;
	private String orderName;
	private int quantity;
	private int orderStatus; 
	private long timestamp;
	private String digest;

	public long getTimestamp() {
		return timestamp;
	}
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}
	public String getOrderName() {
		return orderName;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getQuantity() {
		return quantity;
	}
	public String getOrderId() {
		return orderId;
	}

	public int getPayType() {
		return payType;
	}

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}
}
