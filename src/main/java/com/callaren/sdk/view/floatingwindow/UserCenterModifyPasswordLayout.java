/*
 * User center page for setting a new password. It inflates its layout once, puts it into the user
 * center dialog's container on each init, validates the typed password locally and only then hands
 * it to the presenter. Success shows a toast and returns to the mine page; errors become toasts,
 * and cancelling the loading dialog cancels the modify request.
 */
package com.callaren.sdk.view.floatingwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.login2.ModifyPasswordPresent;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;

/**
 * 用户中心修改密码页面
 */
public class UserCenterModifyPasswordLayout extends MrBaseLayout {
    private MrUserCenterDialog mrUserCenterDialog;
    private ModifyPasswordPresent mModifyPasswordPresent;

    private View mLayoutView;
    private View mBack;
    private EditText mPasswordEt;
    private Button mConfirmBtn;

    public UserCenterModifyPasswordLayout(MrUserCenterDialog mrUserCenterDialog, Activity act) {
        super(act);
        this.mrUserCenterDialog = mrUserCenterDialog;
    }

    @Override
    protected void initView() {
        // Inflated only on the first init; later inits reuse the same views and listeners and just
        // reinsert them into the container.
        if (mLayoutView == null) {
            mLayoutView = LayoutInflater.from(mCtx).inflate(
                    ResourceUtil.getLayoutIdentifier(mCtx, "mr_user_center_modify_password"), null);
            mBack = mLayoutView.findViewById(ResourceUtil.getIdIdentifier(mCtx, "user_center_password_back"));
            mPasswordEt = (EditText) mLayoutView.findViewById(ResourceUtil.getIdIdentifier(mCtx, "user_center_new_password_et"));
            mConfirmBtn = (Button) mLayoutView.findViewById(ResourceUtil.getIdIdentifier(mCtx, "user_center_password_confirm_btn"));
            mBack.setOnClickListener(this);
            mConfirmBtn.setOnClickListener(this);
        }
        mrUserCenterDialog.setViewContainerContent(mLayoutView);
        // Cleared on every show so a password typed earlier does not reappear.
        mPasswordEt.setText("");
    }

    @Override
    protected void initPresenter() {
        if (mModifyPasswordPresent == null) {
            mModifyPasswordPresent = new ModifyPasswordPresent(mCtx);
        }
        // Attached on every init, reusing the presenter created the first time.
        mModifyPasswordPresent.attachView(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBack) {
            mrUserCenterDialog.showMine();
        } else if (v == mConfirmBtn) {
            String password = mPasswordEt.getText().toString();
            // Empty input and a failing format check each get their own toast, and neither sends a
            // request.
            if (TextUtils.isEmpty(password)) {
                ToastUtil.show(mCtx, "r2_err_password_empty");
            } else if (!RegExpUtil.matchPwd(password)) {
                ToastUtil.show(mCtx, "r2_err_password_format");
            } else {
                mModifyPasswordPresent.modifyPassword(password);
            }
        }
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        // Any success, whatever its request code, is treated as a finished password change.
        ToastUtil.show(mCtx, "mr_user_center_password_modified");
        mrUserCenterDialog.showMine();
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        // Code -3000 gets the network message, -3001 shows nothing, and any other code shows its
        // raw code and message, e.g. code 5 with message m shows "5 : m".
        if (-3000 == error.getCode()) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (-3001 != error.getCode()) {
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }
    }

    @Override
    protected void onLoadingDialogCancel() {
        mModifyPasswordPresent.cancelTask(ModifyPasswordPresent.MODIFY_PASSWORD);
    }

    @Override
    protected void restoreState() {
    }

    @Override
    protected void saveState() {
    }
}
