/*
 * Broadcast receiver that, on the clock action, runs an anti-addiction state query for the stored
 * user id when a login token exists. Any other action, or an empty token, ends the call without a
 * request.
 */
package com.callaren.sdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.callaren.sdk.entity.request.RequestRealNameAntiStateData;
import com.callaren.sdk.model.realname.AntiAddictionStateModel;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

/**
 * MrCN SDK的定时广播接收器，收到广播后发起状态查询
 *
 */

public class MrClockBroadcastReceiver extends BroadcastReceiver {

    /**
     * Both the action check here and MrClockService's periodic broadcast use this string.
     */
    public final static String ACTION = "com.callaren.broadcast.MY_NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {

        MrLogger.d("MrClockBroadcastReceiver onReceive is called");

        if (ACTION.equals(intent.getAction())) {
            String loginToken = MrLoginTokenUtil.getToken(context);
            if (TextUtils.isEmpty(loginToken)) {
                // 没有登录token，不进行查询
                return;
            }
            String userId = SharedPreferenceUtil.getUserId(context);
            RequestRealNameAntiStateData request = new RequestRealNameAntiStateData(context, userId);
            // The model gets a null presenter, so nothing in this receiver handles the query's
            // result.
            AntiAddictionStateModel stateModel = new AntiAddictionStateModel(null, request);
            stateModel.executeTask();
        }
    }
}
