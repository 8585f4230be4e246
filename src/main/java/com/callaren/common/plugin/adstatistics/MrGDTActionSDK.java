/*
 * Reports events through the GDTAction library as one AdApi tracker. init starts GDTAction with a
 * user action set id and secret key read from app metadata. startApp logs START_APP, registerEvent
 * logs REGISTER and payEvent logs PURCHASE, while the other methods only write a debug log.
 * CommonMrAdSdk forwards events only after this init has returned, so GDTAction is initialised
 * before any action is logged.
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
import com.callaren.sdk.utils.MrActivateFlagUtil;
import com.callaren.sdk.utils.MrLogger;
import com.qq.gdt.action.GDTAction;

import org.json.JSONException;
import org.json.JSONObject;

public class MrGDTActionSDK implements AdApi {
    @Override
    public void init(Context context) {
        MrLogger.d("MrGDTActionSDK init is called");
        String gd_user_action_set_id = MetadataHelper.getGDTUserActionSetID(context);
        String gdt_app_secret_key = MetadataHelper.getGDTAppSecretKey(context);
        GDTAction.init(context, gd_user_action_set_id, gdt_app_secret_key);
    }


    @Override
    public void activateApp(Context context) {
        MrLogger.d("MrGDTActionSDK activateApp is called, but do nothing");
    }

    @Override
    public void startApp(Context context) {
        MrLogger.d("MrGDTActionSDK startApp is called");
        try {
            JSONObject jsonObject = new JSONObject();
            // The activation time is a millisecond timestamp. It is rounded down to midnight UTC,
            // and length_of_stay=1 is added only when the current time falls 24 to 48 hours after
            // that midnight. Example: after activation at 10:00 on day D, a start on day D+1 (UTC)
            // gets the flag.
            String activateTime = MrActivateFlagUtil.getActivateTime(context);
            if (!TextUtils.isEmpty(activateTime)) {
                // A non-numeric stored time throws NumberFormatException, which is not a
                // JSONException and so propagates to the caller.
                long aTime = Long.parseLong(activateTime);
                // One day is 86,400,000 ms, which fits in an int. Example: aTime 90,000,000 leaves
                // remainder 3,600,000, giving deviationTime 86,400,000.
                long deviationTime = aTime - aTime % (24 * 60 * 60 * 1000);
                long sTime = System.currentTimeMillis() - deviationTime;
                // With that deviationTime, a current time of 180,000,000 gives sTime 93,600,000,
                // inside the window, while 270,000,000 gives 183,600,000, past two days
                // (172,800,000), so no flag is added.
                if (sTime >= 24 * 60 * 60 * 1000 && sTime < 2 * 24 * 60 * 60 * 1000) {
                    jsonObject.put("length_of_stay", 1);
                }
            }
            // audience_type is set on every START_APP, whether or not length_of_stay was added.
            jsonObject.put("audience_type", 0);
            GDTAction.logAction("START_APP", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerEvent(Context context, ResponseLoginData data) {
        MrLogger.d("MrGDTActionSDK registerEvent is called");
        GDTAction.logAction("REGISTER");
    }

    @Override
    public void loginEvent(Context context, ResponseLoginData data) {
        MrLogger.d("MrGDTActionSDK activateApp is called, but do nothing");
    }

    @Override
    public void roleCreate(Context context, MrRoleEntity data) {
        MrLogger.d("MrGDTActionSDK roleCreate is called, but do nothing");
    }

    @Override
    public void roleLogin(Context context, MrRoleEntity data) {
        MrLogger.d("MrGDTActionSDK roleLogin is called, but do nothing");
    }

    @Override
    public void roleLevelUp(Context context, MrRoleEntity data) {
        MrLogger.d("MrGDTActionSDK roleLevelUp is called, but do nothing");
    }

    @Override
    public void roleVipLevelUp(Context context, MrRoleEntity data) {
        MrLogger.d("MrGDTActionSDK roleVipLevelUp is called, but do nothing");
    }

    @Override
    public void payEvent(Context context, MrPayEntity data) {
        MrLogger.d("MrGDTActionSDK payEvent is called");
        try {
            JSONObject jsonObject = new JSONObject();
            // The price string must be a whole number; a decimal or empty string throws
            // NumberFormatException, which the broad catch swallows, so no PURCHASE is logged.
            int price = Integer.parseInt(data.getPrice());
            // A zero price still logs PURCHASE, only without a value field.
            if (price != 0) {
                // Example: price 6 with a weight of 1 reports value 600, the price scaled by 100
                // and then by the configured weight.
                jsonObject.put("value", price * 100 * MetadataHelper.getGdtPayWeights(context));
            }
            GDTAction.logAction("PURCHASE",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume(Activity context) {
        MrLogger.d("MrGDTActionSDK onResume is called");
    }

    @Override
    public void onPause(Activity context) {
        MrLogger.d("MrGDTActionSDK onPause is called, but It do nothing");
    }

    @Override
    public void setUserUniqueID(String userId) {
        MrLogger.d("MrGDTActionSDK setUserUniqueID is called, but It do nothing");
    }
}
