/*
 * Holds one friend entry (closeness value, the friend's account id and role id) as plain strings
 * with getters and setters; MrRoleEntity carries an array of these as its friend list.
 */
package com.callaren.sdk.entity;

/**
 * 好友信息实体类
 */
public class MrFriend {

	private String intimacy;//string 与好友亲密度
	private String nexusid;//string 好友帐号id
	private String roleid;//string 好友角色id
	
	public String getIntimacy() {
		return intimacy;
	}
	public String getNexusid() {
		return nexusid;
	}
	public String getRoleid() {
		return roleid;
	}
	public void setIntimacy(String intimacy) {
		this.intimacy = intimacy;
	}
	public void setNexusid(String nexusid) {
		this.nexusid = nexusid;
	}
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
	
	
}
