/*
 * Stand-in for the channel sign-in and billing SDK (com.calribex, not served here): the role
 * report handed to XmwMatrix.submitGameRoleData.
 */
package com.calribex.model;

public class XmwGameRoleInfo {
    private int dataType;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String serverId;
    private String serverName;
    private String vip;
    private String professionId;
    private String professionName;
    private String power;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setPower(String power) {
        this.power = power;
    }

    @Override
    public String toString() {
        return "XmwGameRoleInfo{dataType=" + dataType + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", serverId=" + serverId + ", serverName=" + serverName
                + ", vip=" + vip + ", professionId=" + professionId + ", professionName=" + professionName
                + ", power=" + power + "}";
    }
}
