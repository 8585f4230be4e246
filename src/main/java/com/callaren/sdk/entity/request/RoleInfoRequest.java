/*
 * Reports a game role. The entity's type, role, level, VIP level and server fields are added to
 * the base parameters together with a user id, and the result goes to the user roleInfo endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.utils.MrRequestMap;
import com.callaren.sdk.utils.SharedPreferenceUtil;

/**
 * 上报角色信息，type 为 create 或 login
 */
public class RoleInfoRequest extends RequestData {
    private MrRoleEntity roleEntity;

    public RoleInfoRequest(Context ctx, MrRoleEntity roleEntity) {
        super(ctx);
        this.roleEntity = roleEntity;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // type comes from the role entity.
        requestParams.put("type", roleEntity.getType());
        // The user id is not passed in. It is read from shared preferences through the inherited
        // mCtx each time the parameters are built, so it reflects whichever user is saved at that
        // moment.
        requestParams.put("uid", SharedPreferenceUtil.getUserId(mCtx));
        requestParams.put("roleid", roleEntity.getRoleid());
        requestParams.put("rolename", roleEntity.getRoleName());
        requestParams.put("rolelevel", roleEntity.getRoleLevel());
        requestParams.put("viplevel", roleEntity.getVipLevel());
        requestParams.put("serverid", roleEntity.getServerId());
        requestParams.put("servername", roleEntity.getServerName());
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=user&ac=roleInfo";
    }
}
