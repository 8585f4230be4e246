/*
 * Registration page in the login dialog. Other code fills the account and password fields through
 * displayAccount, the user may edit them, and the register button checks them locally before the
 * login presenter sends the request. A success hands the returned login data to the dialog's
 * save-account page; errors become toasts, and the link text returns to account login.
 */
package com.callaren.sdk.view.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.present.login2.MrLoginPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrEditPwdView;
import com.callaren.sdk.widget.MrEditText;

/**
 * 注册：显示自动生成的账号和密码，注册成功后进入账号保存页
 */
public class MrRegisterLayout extends MrBaseLayout {

    private MrLoginDialog mrLoginDialog;
    private MrLoginPresent mMrLoginPresent;
    private int mLayoutId;

    private MrEditText accountEt;
    private MrEditPwdView pwdEt;
    private Button mRegisterBtn;
    private TextView mHasAccountTv;

    public MrRegisterLayout(MrLoginDialog mrLoginDialog, Activity activity) {
        super(activity);
        this.mrLoginDialog = mrLoginDialog;
    }

    @Override
    protected void initView() {
        if (mLayoutId == 0) {
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_register_layout");
        }
        // Replacing the dialog content rebuilds the views, so every reference and listener is set
        // again on each init.
        mrLoginDialog.setContentView(mLayoutId);
        accountEt = (MrEditText) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_register_account"));
        pwdEt = (MrEditPwdView) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_register_pwd"));
        mRegisterBtn = (Button) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_btn_user_register"));
        mHasAccountTv = (TextView) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_has_account_login"));
        // 生成的密码明文显示，方便用户记下
        pwdEt.setInputTextVisible(true);
        mRegisterBtn.setOnClickListener(this);
        mHasAccountTv.setOnClickListener(this);
        restoreState();
    }

    @Override
    protected void initPresenter() {
        if (mMrLoginPresent == null) {
            mMrLoginPresent = new MrLoginPresent(mCtx);
        }
        mMrLoginPresent.attachView(this);
    }

    /**
     * 显示自动生成的账号密码
     */
    public void displayAccount(String account, String password) {
        // Writes into the fields bound by the latest initView, so it must be called after init;
        // before the first init the fields are still null.
        accountEt.setInputText(account);
        pwdEt.setInputText(password);
    }

    @Override
    public void onClick(View v) {
        if (v == mRegisterBtn) {
            doRegister();
        } else if (v == mHasAccountTv) {
            mrLoginDialog.displayNewLogin(MrNewLoginLayout.LoginType.ACCOUNT_LOGIN);
        }
    }

    private void doRegister() {
        // The account is trimmed and only checked for emptiness, while the password is used as
        // typed and must also pass the format rule.
        String account = accountEt.getInputText().trim();
        String pwd = pwdEt.getInputText();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(mCtx, "r2_err_account_empty");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(mCtx, "r2_err_password_empty");
        } else if (!RegExpUtil.matchPwd(pwd)) {
            ToastUtil.show(mCtx, "r2_err_password_format");
        } else {
            MrLogger.d("begin to register");
            mMrLoginPresent.register(account, pwd);
        }
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        MrLogger.d("register success");
        // The cast relies on the register request returning login data; any request code is
        // treated as a finished registration.
        mrLoginDialog.displaySaveAccount((ResponseLoginData) data);
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        MrLogger.d("register error, error = " + error);
        int code = error.getCode();
        // Server codes map to resource-named messages; -3000 gets the network message, -3001 shows
        // nothing, and any other code shows its raw code and message.
        if (103 == code) {
            ToastUtil.show(mCtx, "r2_err_account_exist");
        } else if (105 == code) {
            ToastUtil.show(mCtx, "r2_err_password_format");
        } else if (109 == code) {
            ToastUtil.show(mCtx, "r2_err_account_or_password_null");
        } else if (-3000 == code) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (-3001 != code) {
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }
    }

    @Override
    protected void restoreState() {
    }

    @Override
    protected void saveState() {
    }

    @Override
    protected void onLoadingDialogCancel() {
        // Registration is the only request this page starts, so a cancelled loading dialog cancels
        // that one.
        mMrLoginPresent.cancelTask(MrLoginPresent.REGISTER);
    }
}
