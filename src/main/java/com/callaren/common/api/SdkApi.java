package com.callaren.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrInitEntity;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseLoginData;

/**
 * 功能：SDK业务逻辑接口
 */
public interface SdkApi {

    /**
     * SDK初始化
     *
     * @param activity                {@link Activity}
     * @param initEntity              SDK初始化需要的数据实体
     * @param initializCallbackInner  初始化监听
     */
    void init(final Activity activity, final MrInitEntity initEntity, final MrCallback<Void> initializCallbackInner);

    /**
     * 以游客身份登录（无UI）
     */
    void loginByGuest(final Activity activity, final MrCallback<ResponseLoginData> loginCallback);

    /**
     * 手机号一键登录（有UI）
     *
     * @param loginByPhoneCallback  登录回调，返回账号信息
     */
    void loginWithUI(final Activity activity, final MrCallback<ResponseLoginData> loginByPhoneCallback);

    /**
     * 注销登录至未登录状态
     */
    void logOut(final Context activity, final MrCallback<Void> logoutCallback);

    /**
     * 订阅注销回调
     */
    void registerLogout(final Context activity, MrCallback<Void> operateCallback);

    /**
     * 订阅游戏自身切换账户回调
     */
    void registerSwitchAccount(final Context activity, final MrCallback<ResponseLoginData> switchCallback);


    /**
     * 手机账号快速切换
     */
    void switchUidByPhone(final Activity activity, final MrCallback<ResponseLoginData> switchCallback);

    /**
     * 用户进行支付行为时调用
     * @param activity      {@link Activity}
     * @param payEntity     封装传递支付需要的数据实体
     * @param payCallback   支付回调
     */
    void pay(final Activity activity, final MrPayEntity payEntity, final MrCallback<Void> payCallback);

    /**
     * 发送角色创建事件
     */
    void sendRoleCreateData(final Activity activity, final MrRoleEntity mrRoleEntity);

    /**
     * 发送角色登录事件
     */
    void sendRoleLoginData(final Activity activity, final MrRoleEntity mrRoleEntity);

    /**
     * 角色等级变化时需要调用
     */
    void sendRoleLevelData(final Context activity, final MrRoleEntity mrRoleEntity);

    /**
     * 角色vip变化时需要调用
     */
    void sendRoleVipLevelData(final Context context, final MrRoleEntity mrRoleEntity);

    /**
     * 在游戏Activity的OnCreate方法中调用
     */
    void onCreate(final Activity activity);

    /**
     * 在游戏Activity的OnStart()方法中调用
     */
    void onStart(Activity activity);

    /**
     * 在游戏Activity的onResume()方法中调用
     */
    void onResume(Activity activity);

    /**
     * 在游戏Activity的OnPause()方法中调用
     */
    void onPause(Activity activity);

    /**
     * 在游戏Activity的onStop()方法中调用
     */
    void onStop(Activity activity);

    /**
     * 在游戏Activity的onRestart()方法中调用
     */
    void onRestart(Activity activity);

    /**
     * 在游戏Activity的onDestroy()方法中调用
     */
    void onDestroy(Activity activity);

    /**
     * 在游戏Activity的onActivityResult()方法中调用
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    /**
     * 在游戏Activity的onConfigurationChanged()方法中调用
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * true表示游戏已自己实现了退出的对话框，Sdk将不会显示；
     * false表示游戏没有实现退出游戏的对话框，Sdk将显示一个默认的退出框
     */
    boolean hasExitGameDiaolg();

    /**
     * 权限请求结果回调
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * 在Application的onCreate中调用
     */
    void applicationOnCreate(Context context);

    /**
     * 退出游戏时调用该接口，该方法会弹出退出游戏确认框
     * 请在 {@link SdkApi#hasExitGameDiaolg()} 返回false时使用该接口
     */
    void showExitGameDialog(Activity context);

    /**
     * 处理回调中的Intent
     */
    void handleIntent(Intent intent);

    /**
     * 绑定手机号
     */
    void bindPhone(Activity activity, MrCallback<ResponseBindData> callback);
}
