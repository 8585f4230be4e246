/*
 * Reads the OAID through the identifier library's JLibrary and reports it, synchronously within
 * getDeviceIds, as a JSON object to the AppIdsUpdater given at construction.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;

import org.json.JSONObject;

/**
 * 通过移动安全联盟(MSA)的设备标识SDK获取OAID，结果为 {"support":bool,"OAID":""}
 */
public class MiitHelper {

    public interface AppIdsUpdater {
        void OnIdsAvalid(JSONObject ids);
    }

    private AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        String oaid = JLibrary.getOAID(context);
        JSONObject ids = new JSONObject();
        try {
            // support is true only when a non-empty OAID came back, and a null OAID is stored as
            // an empty string.
            ids.put("support", !TextUtils.isEmpty(oaid));
            ids.put("OAID", oaid == null ? "" : oaid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a null updater, the ids are built and then dropped.
        if (appIdsUpdater != null) {
            appIdsUpdater.OnIdsAvalid(ids);
        }
    }
}
