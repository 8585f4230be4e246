/*
 * Password recovery page in the login dialog, driven as a chain of presenter requests. The code
 * field's button requests a verification code and, on success, starts a 30-second countdown that
 * locks the button. The reset button validates phone, code and password, then checks the code, and
 * only after that check succeeds sends the reset request, ending back at account login.
 * currentTask tracks the request in flight for cancellation, and current carries the countdown
 * across re-inits through restoreState.
 */
package com.callaren.sdk.view.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.login2.MrForgetPwdPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrEditPwdView;
import com.callaren.sdk.widget.MrEditText;
import com.callaren.sdk.widget.MrTitleView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 找回密码：手机号、验证码、新密码；先校验验证码，再重置密码
 */
public class MrForgetPwdLayout extends MrBaseLayout implements MrEditText.OnEtClickListener, MrTitleView.OnBackListener {

    private MrLoginDialog mrLoginDialog;
    private MrForgetPwdPresent mPresent;
    /**
     * Request code of the last request started; set before each presenter call, including the
     * reset step triggered from onPresentSuccess.
     */
    private int currentTask;
    private int mLayoutId;

    private MrEditText mPhoneEt;
    private MrEditText mCodeEt;
    private MrEditPwdView mPwdEt;
    private Button mResetBtn;

    private Handler mHandler;
    /**
     * Seconds left on the countdown, 0 when idle. It lives on this object, so it survives a
     * re-init that rebuilds the views.
     */
    private int current;
    private int start = 30;

    public MrForgetPwdLayout(Activity activity, MrLoginDialog mrLoginDialog) {
        super(activity);
        this.mrLoginDialog = mrLoginDialog;
        // Bound to the main looper so the timer thread can hand UI updates back to it.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initView() {
        if (mLayoutId == 0) {
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_forget_pwd_layout");
        }
        // The dialog content is replaced on every init, so each view reference is looked up again
        // rather than cached.
        mrLoginDialog.setContentView(mLayoutId);
        MrTitleView titleView = (MrTitleView) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "r2_pwd_title"));
        mPhoneEt = (MrEditText) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "r2_pwd_phone_et"));
        mCodeEt = (MrEditText) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "r2_pwd_code_et"));
        mPwdEt = (MrEditPwdView) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "r2_pwd_resetpwd_et"));
        mResetBtn = (Button) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "r2_pwd_reset_btn"));
        titleView.setOnBackListener(this);
        mCodeEt.setOnEtClickListener(this);
        mResetBtn.setOnClickListener(this);
        // Called after the new views are bound, so a running countdown shows on the fresh button.
        restoreState();
    }

    @Override
    protected void initPresenter() {
        if (mPresent == null) {
            mPresent = new MrForgetPwdPresent(mCtx);
        }
        mPresent.attachView(this);
    }

    @Override
    public void onBack() {
        mrLoginDialog.displayNewLogin(MrNewLoginLayout.LoginType.ACCOUNT_LOGIN);
    }

    @Override
    public void onEtClick(View v) {
        // A code is requested only when the phone number passes the same checks the reset button
        // uses.
        if (v == mCodeEt && checkPhone()) {
            currentTask = MrForgetPwdPresent.REQUIRE_CODE;
            mPresent.doRequireCode(mPhoneEt.getInputText().trim());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mResetBtn) {
            // Chained with && so checking stops at the first failure and only one toast appears,
            // e.g. an empty phone skips the code and password checks.
            boolean right = checkPhone();
            right = right && checkCode();
            right = right && checkPwd();
            if (right) {
                currentTask = MrForgetPwdPresent.CHECK_CODE;
                // The new password is not sent yet; it is read again from its field once the code
                // check succeeds.
                mPresent.checkCode(mPhoneEt.getInputText().trim(), mCodeEt.getInputText().trim());
            }
        }
    }

    private boolean checkPhone() {
        String phone = mPhoneEt.getInputText().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(mCtx, "r2_err_phone_empty");
            return false;
        } else if (!RegExpUtil.matchPhonenumber(phone)) {
            ToastUtil.show(mCtx, "r2_err_phone_format");
            return false;
        }
        return true;
    }

    private boolean checkCode() {
        if (TextUtils.isEmpty(mCodeEt.getInputText().trim())) {
            ToastUtil.show(mCtx, "r2_err_code_empty");
            return false;
        }
        return true;
    }

    private boolean checkPwd() {
        String pwd = mPwdEt.getInputText();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(mCtx, "r2_err_password_empty");
            return false;
        } else if (!RegExpUtil.matchPwd(pwd)) {
            ToastUtil.show(mCtx, "r2_err_password_format");
            return false;
        }
        return true;
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        if (MrForgetPwdPresent.REQUIRE_CODE == requestCode) {
            MrLogger.d("require code success");
            startCountDownTask();
        } else if (MrForgetPwdPresent.CHECK_CODE == requestCode) {
            // 验证码校验通过后重置密码
            currentTask = MrForgetPwdPresent.RESET_PASSWORD;
            mPresent.resetPassword(mPhoneEt.getInputText().trim(), mPwdEt.getInputText());
        } else if (MrForgetPwdPresent.RESET_PASSWORD == requestCode) {
            MrLogger.d("reset password success");
            ToastUtil.show(mCtx, "r2_pwd_reset_success");
            mrLoginDialog.displayNewLogin(MrNewLoginLayout.LoginType.ACCOUNT_LOGIN);
        }
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        MrLogger.d("forget password error, error = " + error);
        int code = error.getCode();
        // Server codes map to messages by resource name; -3000 gets the network message, -3001
        // shows nothing, and any other code shows its raw code and message.
        if (102 == code) {
            ToastUtil.show(mCtx, "r2_err_phone_format");
        } else if (106 == code) {
            ToastUtil.show(mCtx, "r2_err_phone_no_exist");
        } else if (105 == code) {
            ToastUtil.show(mCtx, "r2_err_password_format");
        } else if (121 == code) {
            ToastUtil.show(mCtx, "r2_err_code_send_multi");
        } else if (1001 == code) {
            ToastUtil.show(mCtx, "r2_err_code");
        } else if (-3000 == code) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (-3001 != code) {
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }
    }

    // 验证码按钮倒计时
    private void startCountDownTask() {
        // A new Timer is made for each successful code request; it fires at once and then every
        // second, and cancels itself when current reaches 0.
        final Timer timer = new Timer();
        current = start;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on a background thread, so the view changes and the decrement
                // happen on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With start at 30 the button shows 30s, 29s down to 1s over 30 ticks,
                        // then on the 31st tick the original label returns and the timer stops.
                        if (current == 0) {
                            timer.cancel();
                            mCodeEt.setBtnEnabled(true);
                            mCodeEt.setBtnText(mCtx.getResources().getString(ResourceUtil.getStringIdentifer(mCtx, "r2_register_getcode")));
                        } else {
                            mCodeEt.setBtnEnabled(false);
                            mCodeEt.setBtnText(current + "s");
                            current--;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void restoreState() {
        // Only a running countdown needs restoring; at 0 the freshly inflated button keeps its
        // default label.
        if (current > 0) {
            mCodeEt.setBtnText(current + "s");
            mCodeEt.setBtnEnabled(false);
        }
    }

    @Override
    protected void saveState() {
    }

    @Override
    protected void onLoadingDialogCancel() {
        // Cancels whichever request currentTask names, e.g. the reset request when cancelled
        // during the step that follows a code check.
        mPresent.cancelTask(currentTask);
    }
}
