/*
 * Drives the phone-binding screen inside the user-center dialog: it inflates its layout into the
 * dialog, checks the phone and code fields, and sends requests through an MrBindPresent. A click
 * on the code field's button calls requireCode, and the confirm button calls doBind; each stores
 * its task type in currentTask so a cancelled loading dialog cancels that task. Results return
 * through onPresentSuccess and onPresentError. On success the screen either starts a 30-second
 * resend countdown or logs in again and shows the success page; on error it maps the code to a
 * field message or a toast. Two State objects hold each field's content, error key and focus, and
 * are shown again after every change.
 */
package com.callaren.sdk.view.floatingwindow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.login2.MrBindPresent;
import com.callaren.sdk.present.login2.MrLoginPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrEditTextView;
import com.callaren.sdk.widget.MrEditTextView.OnEtClickListener;
import com.callaren.sdk.widget.MrEditTextView.OnEtFocusChangeListener;
import com.callaren.sdk.widget.MrEditTextView.State;

import java.util.Timer;
import java.util.TimerTask;

public class UserCenterBindLayout extends MrBaseLayout implements OnEtClickListener, OnEtFocusChangeListener {

    /**
     * Task types stored in currentTask and compared with the taskType passed back in
     * onPresentSuccess.
     */
    public static final int REQUIRE_CODE = 31;

    public static final int BIND = 32;

    private int mLayoutId;

    private View mLayoutView;

    private MrEditTextView mPhoneR2EtView;

    private int mPhoneId;

    private MrEditTextView mCodeR2EtView;

    private int mCodeId;

    private Button mBindTbtn;

    private int mBindTId;

    private int mBackId;

    private View mBack;

    /**
     * Created by restoreState on its first call, with focus set so the phone field starts focused;
     * initView calls restoreState, so both States exist before any check runs.
     */
    private State mPhoneState;

    private State mCodeState;

    private Handler mHandler;

    /**
     * Seconds left in the resend countdown, set to start and decremented once per tick on the main
     * thread.
     */
    private int current;
    private int start = 30;

    private MrUserCenterDialog mUserCenterDialog;
    private Activity act;
    /**
     * The most recently started request, handed to cancelTask; it stays 0 until the first request.
     */
    private int currentTask;

    private MrBindPresent mMrBindPresent;

    public UserCenterBindLayout(Activity act, MrUserCenterDialog mUserCenterDialog) {
        super(act);

        this.act = act;
        this.mUserCenterDialog = mUserCenterDialog;
        // The Handler is bound to the main looper so the countdown's timer thread can post view
        // updates back to the UI thread.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only an empty field fails. Any other text passes, including spaces only, because the
     * untrimmed text is checked while doBind sends the trimmed text. The text is copied into
     * mCodeState so it is shown again together with the error key.
     */
    private boolean checkCode() {
        boolean ok = false;

        String code = mCodeR2EtView.getInputText();
        mCodeState.setContent(code);
        String errMessage;
        if (!"".equals(code)) {
            ok = true;
            errMessage = "";
        } else {
            errMessage = "r2_err_code_empty";
        }
        mCodeState.setErrContent(errMessage);
        mCodeR2EtView.display(mCodeState);

        return ok;
    }

    /**
     * An empty field gets the phone_empty key. Otherwise RegExpUtil.matchPhonenumber chooses
     * between no error and the phone_format key, and the result is written to mPhoneState and
     * displayed.
     */
    private boolean checkPhone() {
        boolean ok = false;

        String phone = mPhoneR2EtView.getInputText();
        mPhoneState.setContent(phone);
        String errMessage;

        if (TextUtils.isEmpty(phone)) {
            errMessage = "r2_err_phone_empty";
        } else {
            boolean isPhone = RegExpUtil.matchPhonenumber(phone);
            if (isPhone) {
                ok = true;
                errMessage = "";
            } else {
                errMessage = "r2_err_phone_format";
            }
        }

        mPhoneState.setErrContent(errMessage);
        mPhoneR2EtView.display(mPhoneState);

        return ok;
    }

    private void doBind() {
        MrLogger.d("R2 Phone Bind called");

        // Both checks run before they are combined, so errors on both fields are shown at once
        // instead of stopping at the first failure.
        boolean phoneok = checkPhone();
        boolean codeok = checkCode();
        if (phoneok && codeok) {
            MrLogger.d("R2 Phone bind begin");
            currentTask = BIND;

            String phone = mPhoneR2EtView.getInputText().trim();
            String code = mCodeR2EtView.getInputText().trim();
            String pwd = "123456";

            mMrBindPresent.doBind(phone, code, pwd);

        }
    }

    private void requireCode() {
        MrLogger.d("require code");

        // Only the phone is checked here, since the code does not exist yet. currentTask is set
        // before the request so a cancel reaches it.
        if (checkPhone()) {
            String phone = mPhoneR2EtView.getInputText().trim();

            MrLogger.d("begin to require code");
            currentTask = REQUIRE_CODE;

            mMrBindPresent.doRequireCode(phone);
        }
    }

    /**
     * The timer fires at once and then every 1000 ms, with each tick posted to the main thread.
     * With start 30 the button shows 30s, 29s and so on to 1s over 30 ticks. On the 31st tick,
     * about 30 s in, current is 0, so the timer is cancelled and the button is re-enabled with its
     * original label.
     */
    private void startCountDownTask() {
        final Timer timer = new Timer();

        current = start;

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (current == 0) {
                            timer.cancel();
                            mCodeR2EtView.setBtnEnabled(true);
                            mCodeR2EtView.setBtnText(mCtx.getResources().getString(
                                    ResourceUtil.getStringIdentifer(mCtx, "r2_register_getcode")));
                        } else {
                            mCodeR2EtView.setBtnEnabled(false);
                            mCodeR2EtView.setBtnText(current + "s");
                            current--;
                        }
                    }
                });

            }
        }, 0, 1000);

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void initPresenter() {
        // The presenter is built once and reused, but it is attached to this view on every call.
        if (this.mMrBindPresent == null) {
            this.mMrBindPresent = new MrBindPresent(mCtx);
        }

        this.mMrBindPresent.attachView(this);
    }

    @Override
    protected void initView() {
        // A zero id means the lookup by resource name has not run yet, so each id is looked up
        // once and cached. The inflated view is also kept, so returning to this screen reuses the
        // same views and their text.
        if (this.mLayoutId == 0) {
            this.mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_user_center_bind");
        }

        if (mLayoutView == null) {
            mLayoutView = LayoutInflater.from(this.act).inflate(mLayoutId, null);
        }

        mUserCenterDialog.setViewContainerContent(mLayoutView);

        if (mBackId == 0) {
            mBackId = ResourceUtil.getIdIdentifier(mCtx, "user_center_bind_back");
        }

        this.mBack = mLayoutView.findViewById(mBackId);
        this.mBack.setOnClickListener(this);

        if (mPhoneId == 0) {
            mPhoneId = ResourceUtil.getIdIdentifier(mCtx, "r2_bind_phone_et");
        }
        mPhoneR2EtView = (MrEditTextView) mLayoutView.findViewById(mPhoneId);

        if (mCodeId == 0) {
            mCodeId = ResourceUtil.getIdIdentifier(mCtx, "r2_bind_code_et");
        }
        mCodeR2EtView = (MrEditTextView) mLayoutView.findViewById(mCodeId);
        mCodeR2EtView.setOnEtClickListener(this);

        if (mBindTId == 0) {
            mBindTId = ResourceUtil.getIdIdentifier(mCtx, "bind_confirm_btn");
        }
        mBindTbtn = (Button) mLayoutView.findViewById(mBindTId);
        mBindTbtn.setOnClickListener(this);

        mPhoneR2EtView.setOnEtFocusChangeListener(this);
        mCodeR2EtView.setOnEtFocusChangeListener(this);

        // Runs last because it displays the States on the field views found above.
        restoreState();
    }

    @Override
    public void onClick(View v) {
        if (mBindTbtn == v) {
            doBind();
        } else if (mBack == v) {
            // The back control returns the dialog to its mine page.
            mUserCenterDialog.showMine();
        }
    }

    @Override
    public void onEtClick(View v) {
        if (mCodeR2EtView == v) {
            requireCode();
        }
    }

    @Override
    public void onEtFocusChange(View v, boolean hasFocus) {
        // Gaining focus moves the focus flag so that only one State has it. Losing focus clears
        // the flag and checks that field at once.
        if (mPhoneR2EtView == v) {
            if (hasFocus) {
                mPhoneState.setHasFocus(true);
                mCodeState.setHasFocus(false);
            } else {
                mPhoneState.setHasFocus(false);

                checkPhone();
            }
        } else if (mCodeR2EtView == v) {
            if (hasFocus) {
                mPhoneState.setHasFocus(false);
                mCodeState.setHasFocus(true);
            } else {
                mCodeState.setHasFocus(false);

                checkCode();
            }
        }
    }

    @Override
    protected void onLoadingDialogCancel() {
        // Cancels whichever request was started last, whether a code request or a bind.
        mMrBindPresent.cancelTask(currentTask);
    }

    @Override
    public void onPresentError(int taskType, MrError error) {
        MrLogger.d("phone bind error, error = " + error);

        // The handling depends only on the error code, not on taskType. Codes 102, 103, 113 and
        // 121 put an error key on the phone field and focus it. Code 1001 marks the code field,
        // -3000 shows the network toast, and 105 and -3001 are ignored. Any other code is shown
        // raw, for example "500 : message".
        int code = error.getCode();
        if (102 == code) {
            // 手机号格式不对
            mPhoneState.setErrContent("r2_err_phone_format");
            mPhoneState.setHasFocus(true);
            mPhoneR2EtView.display(mPhoneState);
        } else if (103 == code) {
            mPhoneState.setErrContent("r2_err_account_exist");
            mPhoneState.setHasFocus(true);
            mPhoneR2EtView.display(mPhoneState);
        } else if (113 == code) {
            mPhoneState.setErrContent("r2_err_current_phone_already_bound");
            mPhoneState.setHasFocus(true);
            mPhoneR2EtView.display(mPhoneState);
        } else if (121 == code) {
            // 验证码发送次数太多
            mPhoneState.setErrContent("r2_err_code_send_multi");
            mPhoneState.setHasFocus(true);
            mPhoneR2EtView.display(mPhoneState);
        } else if (105 == code) {
            // 不需要处理
        } else if (1001 == code) {
            // 验证码错误
            mCodeState.setErrContent("r2_err_code");
            mCodeState.setHasFocus(true);
            mCodeR2EtView.display(mCodeState);
        } else if (-3000 == code) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (-3001 == code) {
            // do nothing
        } else {
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }
    }

    @Override
    public void onPresentSuccess(int taskType, ResponseData data) {
        MrLogger.d("R2 BIND PHONE PRESENT SUCCESS");
        // A successful code request focuses the code field and starts the resend countdown.
        if (REQUIRE_CODE == taskType) {
            MrLogger.d("require code success");

            mCodeState.setHasFocus(true);
            startCountDownTask();
        } else if (BIND == taskType) {
            MrLogger.d("bind phone success");

            // After binding, a new MrLoginPresent logs in again with the username and password
            // stored in SharedPreferenceUtil. Then the trimmed phone is passed to the dialog's
            // success page.
            MrLoginPresent loginPresent = new MrLoginPresent(mCtx);
            String name = SharedPreferenceUtil.getUsername(mCtx);
            String pwd = SharedPreferenceUtil.getPassword(mCtx);
            loginPresent.login(name, pwd);

            ToastUtil.show(mCtx, "r2_bind_success");

            // 显示绑定结果
            String phone = mPhoneR2EtView.getInputText().trim();
            mUserCenterDialog.showBindPhoneSuccess(phone);
        }
    }

    @Override
    protected void restoreState() {
        // Each State is created only when missing, so content, errors and focus survive later
        // calls, and both are displayed again every time.
        if (mPhoneState == null) {
            mPhoneState = new State();
            mPhoneState.setHasFocus(true);
        }

        if (mCodeState == null) {
            mCodeState = new State();
        }

        mPhoneR2EtView.display(mPhoneState);
        mCodeR2EtView.display(mCodeState);

    }

    @Override
    protected void saveState() {

    }

    @Override
    public void showLoading() {

    }

}
