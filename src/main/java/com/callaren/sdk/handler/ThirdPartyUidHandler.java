/*
 * Looks up the uid for a third-party account id and type by running an AccountLoginPresent inside
 * a new MrLoadingLayout, which shows loading while the request runs and hands the TpUidResponse to
 * the callback.
 */
package com.callaren.sdk.handler;

import android.app.Activity;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.response.TpUidResponse;
import com.callaren.sdk.present.login.AccountLoginPresent;
import com.callaren.sdk.view.loading.MrLoadingLayout;

/**
 * 用第三方帐号(帐号、类型)查询对应的uid
 */
public class ThirdPartyUidHandler {

    public static void queryUid(Activity activity, String tpUid, String tpType, MrCallback<TpUidResponse> callback) {
        new MrLoadingLayout<TpUidResponse>(activity).startUp(new AccountLoginPresent(activity, tpUid, tpType), callback);
    }
}
