/*
 * Adapts the AdApi hooks to the YYWAdSdk static calls, keeping no state of its own. The
 * activateApp, loginEvent, registerEvent, roleCreate, roleLogin, roleLevelUp and payEvent methods
 * each write a debug log and then pass their context and entity unchanged to the matching YYWAdSdk
 * method. The remaining hooks only log: init, startApp, roleVipLevelUp, onResume, onPause and
 * setUserUniqueID. Because init does no setup, calling the forwarding methods here does not depend
 * on init having run first.
 */
package com.callaren.common.plugin.adstatistics;

import android.app.Activity;
import android.content.Context;

import com.callaren.common.api.AdApi;
import com.callaren.qianhai.YYWAdSdk;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.utils.MrLogger;

public class YouYiWanSDK implements AdApi {
    @Override
    public void init(Context context) {
        MrLogger.d("YouYiWanSDK init is called, but do nothing");
    }

    @Override
    public void activateApp(Context context) {
        MrLogger.d("YouYiWanSDK activateApp is called");
        // Activation is the only forwarded call that passes just the context; every other
        // forwarded call also passes the SDK entity it received.
        YYWAdSdk.activate(context);
    }

    @Override
    public void startApp(Context context) {
        MrLogger.d("YouYiWanSDK startApp is called, but do nothing");
    }

    @Override
    public void loginEvent(Context context, ResponseLoginData loginData) {
        MrLogger.d("YouYiWanSDK loginEvent is called");
        // Login and register pass the same ResponseLoginData type, so the caller decides which
        // event a given response counts as.
        YYWAdSdk.loginEvent(context, loginData);
    }

    @Override
    public void registerEvent(Context context, ResponseLoginData loginData) {
        MrLogger.d("YouYiWanSDK regisgerEvent is called");
        YYWAdSdk.registerEvent(context, loginData);
    }

    @Override
    public void roleCreate(Context context, MrRoleEntity roleEntity){
        MrLogger.d("YouYiWanSDK roleCreate is called");
        YYWAdSdk.roleCreateEvent(context, roleEntity);


    }

    @Override
    public void roleLogin(Context context, MrRoleEntity roleEntity){
        MrLogger.d("YouYiWanSDK roleLogin is called");
        YYWAdSdk.roleLoginEvent(context, roleEntity);
    }

    @Override
    public void roleLevelUp(Context context, MrRoleEntity roleEntity){
        MrLogger.d("YouYiWanSDK roleLevelUp is called");
        YYWAdSdk.roleLevelUpEvent(context, roleEntity);
    }

    @Override
    public void roleVipLevelUp(Context context, MrRoleEntity roleEntity) {
        // VIP level changes reach no YYWAdSdk method; only the log line is written.
        MrLogger.d("YouYiWanSDK roleVipLeverUp is called, but do nothing");
    }

    @Override
    public void payEvent(Context context, MrPayEntity payEntity){
        MrLogger.d("YouYiWanSDK payEvent is called");
        YYWAdSdk.payEvent(context, payEntity);
    }

    @Override
    public void onResume(Activity activity) {
        MrLogger.d("YouYiWanSDK onResume is called, but do nothing");
    }

    @Override
    public void onPause(Activity activity) {
        MrLogger.d("YouYiWanSDK onPause is called, but do nothing");
    }

    @Override
    public void setUserUniqueID(String userid) {
        // The id is neither stored nor forwarded, so this class keeps no user identity between
        // calls.
        MrLogger.d("YouYiWanSDK setUserUniqueID is called");
    }
}
