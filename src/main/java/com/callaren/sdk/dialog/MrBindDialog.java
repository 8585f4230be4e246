/*
 * Full-screen translucent dialog whose content is built by a bind layout that holds this dialog
 * and can report back through callbackOnSuccess.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.view.login.MrBindLayout;

/**
 * 登录后绑定手机弹窗
 */
public class MrBindDialog extends MrBaseDialog {
    private MrCallback<ResponseBindData> mCallback;
    private MrBindLayout bindLayout;

    public MrBindDialog(Activity activity, MrCallback<ResponseBindData> callback) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.mCallback = callback;
        bindLayout = new MrBindLayout(this, activity);
        // The layout is built inside the constructor, so the dialog's content exists before the
        // dialog is shown.
        bindLayout.init();
    }

    public void callbackOnSuccess(ResponseBindData responseBindData) {
        // A null callback is allowed, and the dialog is dismissed whether or not one was set.
        if (mCallback != null) {
            mCallback.onSuccess(responseBindData);
        }
        dismiss();
    }

    /**
     * 已有用户名时不用设置密码
     */
    public void setEditPasswordGone() {
        bindLayout.setEditPasswordGone();
    }
}
