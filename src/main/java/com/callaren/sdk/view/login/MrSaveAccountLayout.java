/*
 * Page shown after registration: it fills the dialog with the account name from the login data and
 * the password read from shared preferences, then hands the dialog to UiShotUtil.captureDialog
 * after the next layout pass. The OK button passes the same login data to the dialog's success
 * callback. The page sends no requests, so its presenter and result hooks are empty.
 */
package com.callaren.sdk.view.login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.UiShotUtil;
import com.callaren.sdk.view.MrBaseLayout;

/**
 * 账号生成：显示新账号和密码并截图保存到相册，"进入游戏"完成登录
 */
public class MrSaveAccountLayout extends MrBaseLayout {

    private MrLoginDialog mrLoginDialog;
    private ResponseLoginData mResponseLoginData;
    private int mLayoutId;
    private Button mOkBtn;

    public MrSaveAccountLayout(Activity activity, MrLoginDialog mrLoginDialog, ResponseLoginData responseLoginData) {
        super(activity);
        this.mrLoginDialog = mrLoginDialog;
        this.mResponseLoginData = responseLoginData;
    }

    @Override
    protected void initView() {
        if (mLayoutId == 0) {
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_save_account");
        }
        mrLoginDialog.setContentView(mLayoutId);
        TextView accountTv = (TextView) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_save_account_account"));
        TextView pwdTv = (TextView) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_save_account_pwd"));
        mOkBtn = (Button) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_save_account_btn_ok"));
        // 注册成功时密码已保存
        accountTv.setText(mCtx.getString(ResourceUtil.getStringIdentifer(mCtx, "mr_save_account_account"), mResponseLoginData.getUsername()));
        // The password does not come from the response; it is read from local storage, so it shows
        // whatever value was stored last.
        pwdTv.setText(mCtx.getString(ResourceUtil.getStringIdentifer(mCtx, "mr_save_account_pwd"), SharedPreferenceUtil.getPassword(mCtx)));
        mOkBtn.setOnClickListener(this);

        // 页面绘制后再截图
        final View decorView = mrLoginDialog.getWindow().getDecorView();
        // post queues the call behind the pending layout and draw on the UI thread, so the capture
        // sees the filled-in text rather than an empty dialog.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                UiShotUtil.captureDialog(mrLoginDialog);
            }
        });
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onClick(View v) {
        if (v == mOkBtn) {
            // Each tap calls the success callback with the data given at construction.
            mrLoginDialog.callbackOnSuccess(mResponseLoginData);
        }
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
    }

    @Override
    protected void restoreState() {
    }

    @Override
    protected void saveState() {
    }

    @Override
    protected void onLoadingDialogCancel() {
    }
}
