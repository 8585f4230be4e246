/*
 * Runs a TokenPresent inside a new MrLoadingLayout and passes the resulting ResponseLoginData to
 * the callback, with no input form for the user to fill in.
 */
package com.callaren.sdk.handler;

import android.app.Activity;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.present.login.TokenPresent;
import com.callaren.sdk.view.loading.MrLoadingLayout;

/**
 * 用保存的登录token登录(无登录界面，只有加载框)
 */
public class TokenLoginHandler {

    public static void login(Activity activity, MrCallback<ResponseLoginData> callback) {
        new MrLoadingLayout<ResponseLoginData>(activity).startUp(new TokenPresent(activity), callback);
    }
}
