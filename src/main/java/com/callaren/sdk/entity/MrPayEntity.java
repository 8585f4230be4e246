/*
 * Carries one payment's data as strings plus an int status: product and price details, account,
 * role and server identity, the channel, a CP extra field and an optional callback URL. It is
 * filled either through the nine-argument constructor or field by field with setters, then checked
 * with isValid and logged with toString. No field is derived from another, and every getter
 * returns exactly what was last set.
 */
package com.callaren.sdk.entity;

import android.text.TextUtils;

/**
 * 支付信息封装类
 */
public class MrPayEntity {
    // 商品编号
    private String productid;
    // 商品名称
    private String productName;
    // 计费币值
    private String price;
    // 商品单价
    private String goldRate;
    // 计费币单位
    private String goldName;
    // 帐号id
    private String uid;
    // 角色id
    private String roleid;
    // 角色名
    private String rolename;
    // 角色等级
    private String rolelevel;
    // 角色VIP等级
    private String vipLevel;
    // CP拓展字段
    private String extradata;
    // 帐号所在区服id
    private String serverid;
    // 帐号所在区服名称
    private String serverName;
    private String gamecno;
    // 渠道
    private String channel;
    
    private String gold;  //虚拟币数值
    //支付状态
    private int paystatus;
    //CP自定义回调url
    private String notifyurl;
    
    /**
     * Leaves every String field null and paystatus 0, so the caller fills the entity through the
     * setters.
     */
    public MrPayEntity() {
	}
    
    /**
     * Sets only the nine identity fields. productName, price, goldRate, goldName, vipLevel,
     * serverName, gold, paystatus and notifyurl keep their defaults and must be set separately.
     */
    public MrPayEntity(String productid, String uid, String roleid,
    		String rolename, String rolelevel, String extradata,
    		String serverid, String gamecno, String channel) {
		super();
		this.productid = productid;
		this.uid = uid;
		this.roleid = roleid;
		this.rolename = rolename;
		this.rolelevel = rolelevel;
		this.extradata = extradata;
		this.serverid = serverid;
		this.gamecno = gamecno;
		this.channel = channel;
	}

	public String getChannel() {
		return channel;
	}

	public String getExtradata() {
		return extradata;
	}

	public String getGamecno() {
		return gamecno;
	}

	public String getGold() {
		return gold;
	}

	public String getGoldName() {
		return goldName;
	}

	public String getGoldRate() {
		return goldRate;
	}

	public String getNotifyurl() {
		return notifyurl;
	}

	public int getPaystatus() {
		return paystatus;
	}

	public String getPrice() {
		return price;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductid() {
		return productid;
	}

	public String getRoleid() {
		return roleid;
	}

	public String getRolelevel() {
		return rolelevel;
	}

	public String getRolename() {
		return rolename;
	}

	public String getServerName() {
		return serverName;
	}

	public String getServerid() {
		return serverid;
	}

	public String getUid() {
		return uid;
	}

	public String getVipLevel() {
		return vipLevel;
	}
	/**
	 * 校验支付信息是否完整
	 * @return 是否完整的标志
	 */
	public boolean isValid(){//非自定义回调情况
		return (!TextUtils.isEmpty(productid)
				&& !TextUtils.isEmpty(uid)
				&& !TextUtils.isEmpty(serverid)
				&& !TextUtils.isEmpty(channel)
				) || (TextUtils.isEmpty(notifyurl));
	}
	
	public void setChannel(String channel) {
		this.channel = channel;
	}
	
	public void setExtradata(String extradata) {
		this.extradata = extradata;
	}
	
	public void setGamecno(String gamecno) {
		this.gamecno = gamecno;
	}
	
	public void setGold(String gold) {
		this.gold = gold;
	}
	
	public void setGoldName(String goldName) {
		this.goldName = goldName;
	}
	
	public void setGoldRate(String goldRate) {
		this.goldRate = goldRate;
	}
	
	public void setNotifyurl(String notifyurl) {
		this.notifyurl = notifyurl;
	}
	
	public void setPaystatus(int paystatus) {
		this.paystatus = paystatus;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public void setProductid(String productid) {
		this.productid = productid;
	}
	
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
	
	public void setRolelevel(String rolelevel) {
		this.rolelevel = rolelevel;
	}
	
	public void setRolename(String rolename) {
		this.rolename = rolename;
	}
   
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	
	public void setServerid(String serverid) {
		this.serverid = serverid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	@Override
	public String toString() {
		// Prints thirteen of the fields. goldRate, goldName, gold, paystatus and notifyurl are
		// left out, so a logged entity never shows them, and a null field appears as the text
		// null.
		return "MrPayEntity ["
				+ "productid=" + productid
				+ ", productName=" + productName
				+ ", uid=" + uid
				+ ", price=" + price
				+ ", roleid=" + roleid
				+ ", rolename=" + rolename
				+ ", rolelevel=" + rolelevel
				+ ", vipLevel=" + vipLevel
				+ ", extradata=" + extradata
				+ ", serverid=" + serverid
				+ ", serverName=" + serverName
				+ ", gamecno=" + gamecno
				+ ", channel=" + channel + "]";
	}
}
