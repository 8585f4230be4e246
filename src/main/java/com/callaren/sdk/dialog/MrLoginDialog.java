/*
 * Hosts the SDK login flow in a full-screen translucent dialog. Each screen is a layout object
 * given this dialog and the activity. Each display method builds its layout on first use, then
 * reuses it and calls init again, so moving between screens means calling another display method.
 * The constructor starts on account login. The flow ends through callbackOnSuccess or
 * callbackOnCancel, which report to the callback and then dismiss. The back key is ignored.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.utils.RandomIdUtil;
import com.callaren.sdk.view.login.MrForgetPwdLayout;
import com.callaren.sdk.view.login.MrNewLoginLayout;
import com.callaren.sdk.view.login.MrRegisterLayout;
import com.callaren.sdk.view.login.MrSaveAccountLayout;
import com.callaren.sdk.view.login.MrTermsLayout;

/**
 * SDK主窗体
 *
 */
public class MrLoginDialog extends MrBaseDialog {
    private Activity mAct;
    private MrCallback<ResponseLoginData> mCallback;
    private MrRegisterLayout registerLayout;
    private MrSaveAccountLayout saveAccountLayout;
    private MrNewLoginLayout newLoginLayout;
    private MrTermsLayout mR2TermsLayout;
    private MrForgetPwdLayout forgetPwdLayout;

    public MrLoginDialog(Activity activity,MrCallback<ResponseLoginData> callback) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        this.mAct = activity;
        this.mCallback = callback;
        init();
    }

    private void init() {
        displayNewLogin(MrNewLoginLayout.LoginType.ACCOUNT_LOGIN);
    }

    /**
     * Reports the cancel error code through onFail. With a null callback it only dismisses.
     */
    public void callbackOnCancel(){
        if (mCallback != null){
            mCallback.onFail(MrConstants.CANCEL_ERROR);
        }
        dismiss();
    }

    public void callbackOnSuccess(ResponseLoginData responseLoginData){
        if (mCallback != null){
            mCallback.onSuccess(responseLoginData);
        }
        dismiss();
    }

    /**
     * 登录
     */
    public void displayNewLogin(MrNewLoginLayout.LoginType type) {
        if (newLoginLayout == null) {
            newLoginLayout = new MrNewLoginLayout(this,mAct);
        }
        newLoginLayout.init();
        newLoginLayout.setShowType(type);
    }

    /**
     * Because the terms layout is reused, the flag is updated on every call, before init and
     * startUp run in that order.
     */
    public void displayR2Terms(MrTermsLayout.TermsType flag){
        if (mR2TermsLayout == null){
            mR2TermsLayout = new MrTermsLayout(this,mAct);
        }
        mR2TermsLayout.setFlag(flag);
        mR2TermsLayout.init();
        mR2TermsLayout.startUp();
    }

    /**
     * 注册
     */
    public void displayRegister(){
        if (registerLayout == null) {
            registerLayout = new MrRegisterLayout(this,mAct);
        }
        registerLayout.init();
        // 自动生成账号
        String account = RandomIdUtil.generatePrefixedId();
        String password = RandomIdUtil.generateId();
        registerLayout.displayAccount(account,password);
    }

    /**
     * 账号生成
     */
    public void displaySaveAccount(ResponseLoginData responseLoginData){
        // The response is passed only when the layout is first built. Later calls reuse that
        // layout and ignore their own response.
        if (saveAccountLayout == null){
            saveAccountLayout = new MrSaveAccountLayout(mAct,this,responseLoginData);
        }
        saveAccountLayout.init();
    }

    public void displayR2ForgetPwd(){
        if (forgetPwdLayout == null){
            forgetPwdLayout = new MrForgetPwdLayout(mAct,this);
        }
        forgetPwdLayout.init();
    }


    @Override
    public void onBackPressed() {
    
    }
}
