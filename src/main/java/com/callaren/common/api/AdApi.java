/*
 * Contract for a channel ad SDK. It covers init and launch hooks, forwarding of resume and pause,
 * and event reports for login, register, role creation, role login, level and VIP changes, and
 * payment.
 */
package com.callaren.common.api;

import android.app.Activity;
import android.content.Context;

import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;

/**
 * 渠道广告sdk
 */
public interface AdApi {

    //渠道广告sdk初始化
    void init(Context context);

    //设置用户ID
    void setUserUniqueID(String uid);

    //渠道激活接口
    void activateApp(Context context);

    //渠道启动接口
    void startApp(Context context);

    /**
     * Takes the Activity being resumed, forwarded from the host's lifecycle.
     */
    void onResume(Activity activity);

    /**
     * Counterpart of onResume, taking the Activity being paused.
     */
    void onPause(Activity activity);

    //登录事件
    void loginEvent(Context context, ResponseLoginData data);

    //注册事件
    void registerEvent(Context context, ResponseLoginData data);

    //创建角色
    void roleCreate(Context context, MrRoleEntity mrRoleEntity);

    //角色等级提升
    void roleLevelUp(Context context, MrRoleEntity mrRoleEntity);

    //角色登录
    void roleLogin(Context context, MrRoleEntity mrRoleEntity);

    // vip等级提升
    void roleVipLevelUp(Context context, MrRoleEntity mrRoleEntity);

    // 支付事件
    void payEvent(Context context, MrPayEntity mMrPayEntity);
    
}
