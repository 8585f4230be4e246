/*
 * Reports events through the AppLog library as one AdApi tracker. init builds an InitConfig from
 * the app_name string resource, the platform name used as the channel, and an app id from
 * metadata, then starts AppLog. registerEvent and payEvent report through GameReportHelper, and
 * setUserUniqueID forwards the id to AppLog, while the other methods only log.
 */
package com.callaren.common.plugin.adstatistics;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.callaren.common.api.AdApi;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrLogger;

public class TouTiaoActionSDK implements AdApi {
    @Override
    public void init(Context context) {
        MrLogger.d("TouTiaoActionSDK init is called");
        // getIdentifier returns 0 when the package has no app_name string, and getString(0) then
        // throws Resources.NotFoundException.
        int stringId = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
        String appName = context.getResources().getString(stringId);
        String channel = MetadataHelper.getMrPlatform(context);
        String appId = MetadataHelper.getTouTiaoAppId(context);
        final InitConfig _config = new InitConfig(appId,channel);
        _config.setAppName(appName);
        _config.setUriConfig(0);
        _config.setEnablePlay(true);
        // This runs before any event is forwarded, since CommonMrAdSdk sets its ready flag only
        // after this init returns.
        AppLog.init(context, _config);
    }

    @Override
    public void activateApp(Context context) {
        MrLogger.d("TouTiaoActionSDK activateApp is called, but do nothing");
    }

    @Override
    public void startApp(Context context) {
        MrLogger.d("TouTiaoActionSDK startApp is called, but do nothing");
    }

    @Override
    public void registerEvent(Context context, ResponseLoginData data) {
        MrLogger.d("TouTiaoActionSDK registerEvent is called");
        //上报的注册类型统一都是mrgame，并且是成功的
        GameReportHelper.onEventRegister("mrgame", true);
    }

    @Override
    public void loginEvent(Context context, ResponseLoginData data) {
        MrLogger.d("TouTiaoActionSDK loginEvent is called");
    }

    @Override
    public void roleCreate(Context context, MrRoleEntity data) {
        MrLogger.d("TouTiaoActionSDK roleCreate is called");
    }

    @Override
    public void roleLogin(Context context, MrRoleEntity data) {
        MrLogger.d("TouTiaoActionSDK roleLogin is called");
    }

    @Override
    public void roleLevelUp(Context context, MrRoleEntity data) {
        MrLogger.d("TouTiaoActionSDK roleLevelUp is called");
    }

    @Override
    public void roleVipLevelUp(Context context, MrRoleEntity data) {
        MrLogger.d("TouTiaoActionSDK roleVipLevelUp is called");
    }

    @Override
    public void payEvent(Context context, MrPayEntity data) {
        MrLogger.d("TouTiaoActionSDK payEvent is called");
        // Only the quantity 1, the ¥ currency, the success flag and the price are filled in; the
        // other arguments are null. Integer.parseInt runs while the arguments are built, so a
        // non-integer price throws NumberFormatException before anything is reported, with no
        // catch here.
        GameReportHelper.onEventPurchase(null,
                null,
                null,
                1,
                null,
                "¥",
                true,
                Integer.parseInt(data.getPrice())
        );
    }

    @Override
    public void onResume(Activity context) {
        MrLogger.d("TouTiaoActionSDK onResume is called, but do nothing");
    }

    @Override
    public void onPause(Activity context) {
        MrLogger.d("TouTiaoActionSDK onPause is called, but do nothing");
    }

    @Override
    public void setUserUniqueID(String userId) {
        MrLogger.d("TouTiaoActionSDK setUserUniqueID is called");
        // Unlike the other trackers, this one passes the user id on to its library.
        AppLog.setUserUniqueID(userId);
    }
}
