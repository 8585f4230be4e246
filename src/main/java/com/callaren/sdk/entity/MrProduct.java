/*
 * Describes one purchasable product whose five values are fixed by the constructor and never
 * changed afterwards. Only charge, description and name have getters; id and gold can be seen only
 * in the toString output.
 */
package com.callaren.sdk.entity;

/**
 * 商品信息封装类
 */
public class MrProduct {
	
	private String productId;//"商品ID"
	private String productName;//"商品名称",
	private String productDesc;//"商品描述",
	private String productCharge;//"商品价格"
	private String productGold;//"游戏币"

	public MrProduct(String productId, String productName, String productDesc,
			String productCharge, String productGold) {
		super();
		this.productId = productId;
		this.productName = productName;
		this.productDesc = productDesc;
		this.productCharge = productCharge;
		this.productGold = productGold;
	}

	public String getProductCharge() {
		return productCharge;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getProductName() {
		return productName;
	}

	@Override
	public String toString() {
		// Uses the short labels id, name, desc, charge and gold instead of the field names; a null
		// field prints as null.
		return "MrProduct [id=" + productId + ", name=" + productName
				+ ", desc=" + productDesc + ", charge=" + productCharge
				+ ", gold=" + productGold + "]";
	}

}
