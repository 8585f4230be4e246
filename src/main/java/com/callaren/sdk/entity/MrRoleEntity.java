/*
 * Holds the role data a game reports: account and role identity, levels, server, guild, combat and
 * currency values, profile details, a friend list and online time. Every field is a string except
 * the MrFriend array. Each field has a plain getter and setter with no checks. clone lets a caller
 * take a snapshot before changing the original.
 */
package com.callaren.sdk.entity;

/**
 * 角色信息封装类
 */
public class MrRoleEntity implements Cloneable{
	
	private String type;//string 上报类型
	private String userid;//string 帐号id
	private String roleid;//string 角色id
	private String roleName;//string 角色名
	private String roleLevel;//string 角色等级
	private String vipLevel;//string vip等级
	private String roleArea;//string 角色所在区服
	private String roleCareerLevel; //string 角色转职级别
	private String roleCreateTime;//string 角色创建时间
	private String serverId;//string 服务器id
	private String serverName;//string 服务器名称
	private String partyName;//string 所在工会名称
	private String partyId; //string 所在工会ID
	private String partyRoleId;//string 工会角色ID
	private String partyRoleName;//string 工会角色名称
	private String fightvalue; //string  角色的综合战斗力
	private String moneynum; //string 角色游戏内货币数值
	private String gender;//游戏内性别
	private String profession; //游戏内职业
	private String professionid;//游戏内职业id
	/**
	 * Holds an array reference. clone copies that reference, so the copy and the original share
	 * one array and the same MrFriend objects.
	 */
	private MrFriend[] friendlist; //好友列表
	private String ip; //用户网络ip地址
	private String createServerId; //角色创建时所在区服id
	private String rolePass; //角色密码
	private String roleOnlineTime;//角色在线时长
	
	/**
	 * Returns a shallow copy. super.clone copies every field value, so the strings and the
	 * friendlist array are shared with the original, but replacing a field on either object
	 * afterwards does not affect the other. Because the class implements Cloneable, super.clone
	 * does not throw here, and the manual path below is only a fallback.
	 */
	@Override
	public Object clone() {
		MrRoleEntity vo = null;
		try{
			vo = (MrRoleEntity)super.clone();
		}catch(CloneNotSupportedException e){
		}
		// This fallback copies through the setters and must name every field, so a newly added
		// field also has to be copied here or it is lost whenever this path runs.
		if(vo == null){
			vo = new MrRoleEntity();
			vo.setType(type);
			vo.setUserid(userid);
			vo.setRoleid(roleid);
			vo.setRoleName(roleName);
			vo.setRoleLevel(roleLevel);
			vo.setVipLevel(vipLevel);
			vo.setRoleArea(roleArea);
			vo.setRoleCareerLevel(roleCareerLevel);
			vo.setRoleCreateTime(roleCreateTime);
			vo.setServerId(serverId);
			vo.setServerName(serverName);
			vo.setPartyName(partyName);
			vo.setPartyId(partyId);
			vo.setPartyRoleId(partyRoleId);
			vo.setPartyRoleName(partyRoleName);
			vo.setFightvalue(fightvalue);
			vo.setMoneynum(moneynum);
			vo.setGender(gender);
			vo.setProfession(profession);
			vo.setProfessionid(professionid);
			vo.setFriendlist(friendlist);
			vo.setIp(ip);
			vo.setCreateServerId(createServerId);
			vo.setRolePass(rolePass);
			vo.setRoleOnlineTime(roleOnlineTime);
		}
		// Never null: either the super.clone result or the copy built by hand.
		return vo;
	}

	public String getCreateServerId() {
		return createServerId;
	}

	public String getFightvalue() {
		return fightvalue;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this entity.
	 */
	public MrFriend[] getFriendlist() {
		return friendlist;
	}

	public String getGender() {
		return gender;
	}

	public String getIp() {
		return ip;
	}

	public String getMoneynum() {
		return moneynum;
	}

	public String getPartyId() {
		return partyId;
	}

	public String getPartyName() {
		return partyName;
	}

	public String getPartyRoleId() {
		return partyRoleId;
	}

	public String getPartyRoleName() {
		return partyRoleName;
	}

	public String getProfession() {
		return profession;
	}

	public String getProfessionid() {
		return professionid;
	}

	public String getRoleArea() {
		return roleArea;
	}

	public String getRoleCareerLevel() {
		return roleCareerLevel;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}
	
	public String getRoleLevel() {
		return roleLevel;
	}
	
	public String getRoleName() {
		return roleName;
	}
	
	public String getRoleOnlineTime() {
		return roleOnlineTime;
	}

	public String getRolePass() {
		return rolePass;
	}

	public String getRoleid() {
		return roleid;
	}

	public String getServerId() {
		return serverId;
	}
	
	public String getServerName() {
		return serverName;
	}
	
	public String getType() {
		return type;
	}
	
	public String getUserid() {
		return userid;
	}
	
	public String getVipLevel() {
		return vipLevel;
	}
	
	public void setCreateServerId(String createServerId) {
		this.createServerId = createServerId;
	}
	
	public void setFightvalue(String fightvalue) {
		this.fightvalue = fightvalue;
	}
	
	/**
	 * Stores the caller's array itself, so later changes the caller makes to that array show up in
	 * this entity.
	 */
	public void setFriendlist(MrFriend[] friendlist) {
		this.friendlist = friendlist;
	}
	
	public void setGender(String gender) {
		this.gender = gender;
	}
	
	public void setIp(String ip) {
		this.ip = ip;
	}
	
	public void setMoneynum(String moneynum) {
		this.moneynum = moneynum;
	}
	
	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}
	
	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
	public void setPartyRoleId(String partyRoleId) {
		this.partyRoleId = partyRoleId;
	}
	
	public void setPartyRoleName(String partyRoleName) {
		this.partyRoleName = partyRoleName;
	}
	
	public void setProfession(String profession) {
		this.profession = profession;
	}
	
	public void setProfessionid(String professionid) {
		this.professionid = professionid;
	}
	public void setRoleArea(String roleArea) {
		this.roleArea = roleArea;
	}
	
	public void setRoleCareerLevel(String roleCareerLevel) {
		this.roleCareerLevel = roleCareerLevel;
	}
	
	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}
	
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}
	
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	
	public void setRoleOnlineTime(String roleOnlineTime) {
		this.roleOnlineTime = roleOnlineTime;
	}
	
	public void setRolePass(String rolePass) {
		this.rolePass = rolePass;
	}
	
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
	
}
