/*
 * Routes ad-statistics events to one tracker chosen at runtime. init reads a tracker class name
 * from app metadata, loads that class by reflection from this package and calls its init. Every
 * later event method returns without effect unless init succeeded; otherwise it forwards its
 * arguments unchanged to the loaded AdApi. The instance is a lazily created process-wide
 * singleton, so init must run before any events can be reported.
 */
package com.callaren.common.plugin.adstatistics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.callaren.common.api.AdApi;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrLogger;

/**
 * 广告统计API
 */

public class CommonMrAdSdk {

    /**
     * Holds the single instance, created on the first getInstance call.
     */
    private static CommonMrAdSdk SINGLETON=null;

    private static final String MRGDTACTIONSDK = "MrGDTActionSDK";

    /**
     * False until init finds and loads a tracker; each event method checks it first, so adApi is
     * never called while null.
     */
    private boolean isInit;

    /**
     * The loaded tracker; stays null when metadata names none or the class cannot be loaded.
     */
    private AdApi adApi;

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static CommonMrAdSdk getInstance() {
        if (SINGLETON == null) {
            synchronized (CommonMrAdSdk.class) {
                if (SINGLETON == null) {
                    SINGLETON = new CommonMrAdSdk();
                }
            }
        }
        return SINGLETON;
    }

    private CommonMrAdSdk() {}

    /**
     * 广告sdk初始化
     * @param context
     */
    public void init(Context context) {
        String adSdkName = MetadataHelper.getMrAdSdkName(context);
        // No tracker name in metadata means ad reporting stays off; calling init again in this
        // case resets the flag to false.
        if (TextUtils.isEmpty(adSdkName)) {
            isInit = false;
            return;
        }
        adApi = getAdApi(adSdkName);
        if (adApi == null) {
            isInit = false;
            return;
        }
        // The tracker is initialised before the flag is set, so if this throws on a first init,
        // reporting stays off.
        adApi.init(context);
        isInit = true;
    }

    /**
     * 激活app
     * @param context
     */
    public void activateApp(Activity context){
        if (!isInit) {
            return;
        }
        adApi.activateApp(context);
    }

    /**
     * 启动app
     * @param context
     */
    public void startApp(Activity context) {
        if (!isInit) {
            return;
        }
        adApi.startApp(context);
    }

    /**
     * 注册
     * @param context
     * @param data 登陆信息,参考{@link ResponseLoginData}
     */
    public void registerEvent(Activity context, ResponseLoginData data) {
        if (!isInit) {
            return;
        }
        adApi.registerEvent(context,data);
    }

    /**
     * 登录
     * @param context
     * @param data 登陆信息,参考{@link ResponseLoginData}
     */
    public void loginEvent(Context context, ResponseLoginData data) {
        if (!isInit) {
            return;
        }
        adApi.loginEvent(context, data);
    }

    /**
     * 角色创建
     * @param context
     * @param data 角色信息,参考{@link MrRoleEntity}
     */
    public void roleCreate(Context context, MrRoleEntity data) {
        if (!isInit) {
            return;
        }
        adApi.roleCreate(context, data);
    }

    /**
     * 角色登录
     * @param context
     * @param data 角色信息,参考{@link MrRoleEntity}
     */
    public void roleLogin(Context context, MrRoleEntity data) {
        if (!isInit) {
            return;
        }
        adApi.roleLogin(context, data);
    }

    /**
     * 角色升级
     * @param context
     * @param data 角色信息,参考{@link MrRoleEntity}
     */
    public void roleLevelUp(Context context, MrRoleEntity data) {
        if (!isInit) {
            return;
        }
        adApi.roleLevelUp(context, data);
    }

    /**
     * VIP升级
     * @param context
     * @param data  角色信息,参考{@link MrRoleEntity}
     */
    public void roleVipLevelUp(Context context, MrRoleEntity data) {
        if (!isInit) {
            return;
        }
        adApi.roleVipLevelUp(context, data);
    }

    /**
     * 支付事件
     * @param context 活动
     * @param data  支付信息,参考{@link MrPayEntity}
     */
    public void payEvent(Activity context, MrPayEntity data) {
        if (!isInit) {
            return;
        }
        adApi.payEvent(context, data);
    }

    /**
     * 设置用户唯一标识
     * @param userId
     */
    public void setUserUniqueID(String userId) {
        if (!isInit) {
            return;
        }
        adApi.setUserUniqueID(userId);
    }

    /**
     * 活动页面恢复
     * @param context
     */
    public void onResume(Activity context) {
        if (!isInit) {
            return;
        }
        adApi.onResume(context);
    }

    /**
     * 活动页面暂停
     * @param context
     */
    public void onPause(Activity context) {
        if (!isInit) {
            return;
        }
        adApi.onPause(context);
    }

    private <T extends AdApi> T getAdApi(String name) {
        Class<T> authClass = null;
        T adApi = null;
        String packageName = "com.callaren.common.plugin.adstatistics.";
        try {
            // The metadata value is a simple class name; for example MrGDTActionSDK resolves to
            // com.callaren.common.plugin.adstatistics.MrGDTActionSDK. The class needs an
            // accessible no-arg constructor for newInstance.
            authClass = (Class<T>) Class.forName(packageName+name);
            //实例化获得Class对象的对象
            adApi = authClass.newInstance();
        } catch (ClassNotFoundException e) {
            // Load and instantiation errors are only logged; the caller gets null and leaves
            // reporting disabled.
            MrLogger.d(e.getMessage());
        } catch (IllegalAccessException e) {
            MrLogger.d(e.getMessage());
        } catch (InstantiationException e) {
            MrLogger.d(e.getMessage());
        }
        // authClass is null only when the class was not found; when it is found but cannot be
        // instantiated, adApi is still null, so both cases return null.
        if (authClass == null) {
            return null;
        }
        return adApi;
    }

}
