/*
 * Holds SDK-wide state in static fields that any class can set and read without an instance: login
 * status, user id, cached server config and game show info, role and init entities, and the
 * logout, account-switch and payment callbacks. Setters just replace the stored reference with no
 * locking, so the last write wins. Config-based checks read as off until setConfigData stores a
 * config. setIsLoginOpen and getClockIntervalSeconds dereference the config directly, so they need
 * that call first.
 */
package com.callaren.sdk.handler;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.callback.MrPayBack;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ConfigResponse;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.model.init.MrGameShowInfoModel;

/**
 * use for cache data of login, such as sdkstatus or user's info.
 *
 */
public class DataCacheHandler {

    private static boolean flagReady;

    /**
     * Changed only by userLoginSuccess and userLogoutSuccess, and false until a login is reported.
     */
    private static boolean loggedIn;
    /**
     * Stays 0 until setSdkState is called.
     */
    private static int sdkState;

    /**
     * Null until setUserid stores a value.
     */
    private static String userId;

    // 缓存 config 相关属性
    private static ConfigResponse configData;
    private static String oaid;
    private static MrGameShowInfoModel.MrGameShowInfo gameShowInfo;
    private static MrRoleEntity roleEntity;
    private static MrInitEntity initEntity;
    private static MrCallback<Void> logoutListener;

    private static boolean openQQVip;

    private static MrPayBack payBack;

    // 切换帐号监听器
    private static MrCallback<ResponseLoginData> switchAccListener;

    public static String getUserId() {
        return userId;
    }

    public static void setUserid(String uid) {
        userId = uid;
    }

    public static int getSdkState() {
        return sdkState;
    }

    public static void setSdkState(int state) {
        sdkState = state;
    }

    public static MrCallback<Void> getLogoutListener() {
        return logoutListener;
    }

    public static void setLogoutListener(MrCallback<Void> listener) {
        logoutListener = listener;
    }

    public static void userLoginSuccess() {
        loggedIn = true;
    }

    public static void userLogoutSuccess() {
        loggedIn = false;
    }

    public static boolean isUserLoggedIn() {
        return loggedIn;
    }

    public static void setMrPayBack(MrPayBack payBack) {
        DataCacheHandler.payBack = payBack;
    }

    public static MrPayBack getMrPayBack() {
        return payBack;
    }

    public static void setSwitchAccListener(MrCallback<ResponseLoginData> l) {
        switchAccListener = l;
    }

    public static MrCallback<ResponseLoginData> getSwitchAccListener() {
        return switchAccListener;
    }

    public static void setConfigData(ConfigResponse data) {
        configData = data;
    }

    public static void setGameShowInfo(MrGameShowInfoModel.MrGameShowInfo data) {
        gameShowInfo = data;
    }

    public static void setOaid(String id) {
        oaid = id;
    }

    public static void setFlagReady(boolean status) {
        flagReady = status;
    }

    public static String getConfigText(){
        // Returns an empty string while no config is cached, so callers don't need a null check
        // for that case.
        return configData == null ? "" : configData.getConfigText();
    }

    public static boolean isFlagReady() {
        return flagReady;
    }

    public static boolean isLoginOpen() {
        // A flag like this is on only when the cached value equals 1; for example, 0 or 2 reads as
        // off, and so does a missing config.
        return configData == null ? false : configData.getLoginState() == 1;
    }

    public static void setIsLoginOpen() {
        // Needs a cached config; if none is cached, this throws NullPointerException.
        configData.setLoginState(1);
    }

    public static boolean isWelcomeOpen() {
        // The welcome state is compared as the string "1", unlike the int flags around it.
        return configData == null ? false : configData.getWelcomeState().equals("1");
    }

    public static boolean isBelvelioLogoOpen() {
        return configData == null ? false : configData.getBelvelioLogoState() == 1;
    }

    public static boolean isFloatOpen() {
        return configData == null ? false : configData.getFloatState() == 1;
    }

    public static boolean isAccountCenterOpen() {
        return configData == null ? false : configData.getAccountCenterState() == 1;
    }

    /**
     * True after setRoleEntity receives a non-null entity; passing null makes it false again.
     */
    public static boolean hasRoleEntity() {
        return roleEntity != null;
    }

    public static void setRoleEntity(MrRoleEntity entity) {
        roleEntity = entity;
    }

    public static MrRoleEntity getRoleEntity() {
        return roleEntity;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setIsOpenQQVip(boolean value) {
        openQQVip = value;
    }

    public static boolean isOpenQQVip() {
        return openQQVip;
    }

    public static boolean isSubjectHidden() {
        // Reads the separately cached game show info rather than configData; without it, the
        // subject counts as not hidden.
        return gameShowInfo == null ? false : gameShowInfo.getHideSubject() == 1;
    }

    public static boolean isAuthOpen() {
        return configData == null ? false : configData.getAuthState() == 1;
    }

    public static int getClockIntervalSeconds(){
        // The config keeps the interval as text and it is parsed here; for example, "30" gives 30,
        // a missing config throws NullPointerException, and non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(configData.getClockIntervalSeconds());
    }

    public static MrInitEntity getInitEntity() {
        return initEntity;
    }

    public static void setMrInitEntity(MrInitEntity initEntity) {
        DataCacheHandler.initEntity = initEntity;
    }
}
