/*
 * Reports events through the Tracking library as one AdApi tracker. init starts Tracking with an
 * app key and channel id read from app metadata. activateApp and startApp send named events,
 * registerEvent records the account by uid, and payEvent records a payment, while the remaining
 * methods only log.
 */
package com.callaren.common.plugin.adstatistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.callaren.common.api.AdApi;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrLogger;
import com.reyun.tracking.sdk.Tracking;

public class ReYunActionSDK implements AdApi {
    @Override
    public void init(Context context) {
        MrLogger.d("ReYunActionSDK init is called");
        String appKey = MetadataHelper.getReYunAppKey(context);
        String channelId = MetadataHelper.getReYunChannelId(context);
        // The context is cast to Application, so init must receive the application context; an
        // Activity throws ClassCastException here.
        Tracking.initWithKeyAndChannelId((Application) context, appKey, channelId);
    }

    @Override
    public void activateApp(Context context) {
        MrLogger.d("ReYunActionSDK activateApp is called");
        Tracking.setEvent("activateApp");
    }

    @Override
    public void startApp(Context context) {
        MrLogger.d("ReYunActionSDK startApp is called");
        Tracking.setEvent("startApp");
    }

    @Override
    public void registerEvent(Context context, ResponseLoginData data) {
        MrLogger.d("ReYunActionSDK registerEvent is called");
        // The uid from the login response is used as the registered account id.
        Tracking.setRegisterWithAccountID(data.getUid());
    }

    @Override
    public void loginEvent(Context context, ResponseLoginData data) {
        MrLogger.d("ReYunActionSDK loginEvent is called");
    }

    @Override
    public void roleCreate(Context context, MrRoleEntity data) {
        MrLogger.d("ReYunActionSDK roleCreate is called");
    }

    @Override
    public void roleLogin(Context context, MrRoleEntity data) {
        MrLogger.d("ReYunActionSDK roleLogin is called");
    }

    @Override
    public void roleLevelUp(Context context, MrRoleEntity data) {
        MrLogger.d("ReYunActionSDK roleLevelUp is called");
    }

    @Override
    public void roleVipLevelUp(Context context, MrRoleEntity data) {
        MrLogger.d("ReYunActionSDK roleVipLevelUp is called");
    }

    @Override
    public void payEvent(Context context, MrPayEntity data) {
        MrLogger.d("ReYunActionSDK payEvent is called");
        // This method has no catch, so a non-integer price string throws NumberFormatException to
        // the caller.
        int price = Integer.parseInt(data.getPrice());
        // The current time in milliseconds serves as the transaction id, so two payments in the
        // same millisecond share an id; the amount is sent as the whole price in CNY.
        Tracking.setPayment(String.valueOf(System.currentTimeMillis()), "undefined", "CNY", price);
    }

    @Override
    public void onResume(Activity context) {
        MrLogger.d("ReYunActionSDK onResume is called,but do nothing");
    }

    @Override
    public void onPause(Activity context) {
        MrLogger.d("ReYunActionSDK onPause is called,but do nothing");
    }

    @Override
    public void setUserUniqueID(String userId) {
        MrLogger.d("ReYunActionSDK setUserUniqueID is called, but do nothing");
    }
}
