/*
 * Starts guest login by handing a SessionPresent to a new MrLoadingLayout, which runs the request
 * behind a loading view and delivers the ResponseLoginData to the callback.
 */
package com.callaren.sdk.handler;

import android.app.Activity;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.present.login.SessionPresent;
import com.callaren.sdk.view.loading.MrLoadingLayout;

/**
 * 游客登录
 */
public class GuestLoginHandler {

    public static void login(Activity activity, MrCallback<ResponseLoginData> callback) {
        new MrLoadingLayout<ResponseLoginData>(activity).startUp(new SessionPresent(activity), callback);
    }
}
