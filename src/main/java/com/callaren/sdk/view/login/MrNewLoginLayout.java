/*
 * Builds the two-tab login screen shown inside the login dialog: one tab for account and password,
 * one for phone number and SMS code, switched through setShowType. initView inflates the layout
 * once, finds each view by resource name, routes all clicks back to this class, then restores any
 * running countdown and opens the account tab. Clicks lead to doLogin, doCodeLogin or requireCode,
 * which validate input, record the request kind in currentTask and call the presenter. The
 * presenter answers through onPresentSuccess or onPresentError: a code request starts a 30-second
 * countdown on the phone field's button, and a login hands its response to the dialog. The account
 * tab also fills saved credentials and offers a drop-down of stored accounts loaded from
 * MrUserInfoDbHelper.
 */
package com.callaren.sdk.view.login;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.present.login2.MrLoginPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.SoftKeyboardUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrEditPwdView;
import com.callaren.sdk.widget.MrEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// r2后登录
public class MrNewLoginLayout extends MrBaseLayout implements MrEditText.OnEtClickListener,
        MrEditText.OnImgClickListener {

    /**
     * Request kinds. onPresentSuccess matches its requestId against them, and currentTask holds
     * the one last started.
     */
    public static final int USERNAME_LOGIN = 1;
    public static final int GUEST_LOGIN = 2;
    public static final int FREE_LOGIN = 3;
    public static final int REQUIRE_CODE = 4;

    private View mRootView;
    /**
     * 账号登录导航
     */
    private LinearLayout accountLoginBtn;
    /**
     * 手机登录导航
     */
    private LinearLayout phoneLoginBtn;
    private LinearLayout accountLoginPart;
    private LinearLayout phoneLoginPart;

    private TextView forgetPwdTv;
    private TextView userAgreementTv;

    private MrEditText accountEt;
    private MrEditPwdView pwdEt;
    private MrEditText phoneEt;
    private MrEditText phoneCodeEt;

    private Button mLoginBtn;
    private Button mRegisterBtn;
    private CheckBox mMrTermView;

    /**
     * Null until the first setShowType call; decides whether the login button runs account login
     * or code login.
     */
    private LoginType curLoginType;

    /**
     * 下面2个line用来指示当前导航页面
     */
    private View accountBtnLine;
    private View phoneBtnLine;

    /**
     * View ids resolved at runtime from resource names; onClick compares clicked view ids against
     * them.
     */
    private int mUserId;
    private int mPwdId;
    private int mPhoneId;
    private int mCodeId;
    private int mTermId;
    private int mLoginBtnId;
    private int mRegisterBtnId;

    private int accountLoginBtnId;
    private int phoneLoginBtnId;
    private int userAgreementId;

    /**
     * The request kind last sent to the presenter, kept so that cancelling the loading dialog can
     * cancel that request; 0 before any request.
     */
    private int currentTask;
    private MrLoginPresent mMrLoginPresent;


    /**
     * Built lazily by showAccountListPop and set back to null whenever the account tab reloads
     * accountInfo, so the next open rebuilds it around the new list.
     */
    private PopupWindow aListViewPopupWindow;
    /**
     * Replaced by the database list each time the account tab is shown; the popup's adapter and
     * item clicks both index into this same list.
     */
    private List<MrUserInfoDbHelper.AccountInfoEntity> accountInfo = new ArrayList<>();
    private MrUserInfoDbHelper mrUserInfoDbHelper;

    private Handler mHandler;
    /**
     * Seconds left on the code countdown, 0 when none is running; start is the value each
     * countdown begins at.
     */
    private int current;
    private int start = 30;

    private MrLoginDialog mrLoginDialog;
    private int mLayoutId;

    public enum LoginType {
        ACCOUNT_LOGIN, PHONE_LOGIN;
    }

    /**
     * The handler is bound to the main looper so that countdown ticks from the Timer thread update
     * views on the UI thread.
     */
    public MrNewLoginLayout(MrLoginDialog mrLoginDialog, Activity activity) {
        super(activity);
        this.mrLoginDialog = mrLoginDialog;
        mHandler = new Handler(Looper.getMainLooper());
        mrUserInfoDbHelper = new MrUserInfoDbHelper(mCtx);
    }

    @Override
    protected void initPresenter() {
        // The presenter is created only once but re-attached to this view on every call.
        if (mMrLoginPresent == null) {
            mMrLoginPresent = new MrLoginPresent(mCtx);
        }
        mMrLoginPresent.attachView(this);
    }

    @Override
    protected void initView() {
        MrLogger.d("New Login Layout begin init");
        MrLogger.d("current thread = " + Thread.currentThread().getId());
        // The layout id and inflated root view are cached, so a repeated initView reuses the same
        // view tree instead of inflating again.
        if (mLayoutId==0) {
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_login_layout");
        }

        if (mRootView == null) {
            mRootView =LayoutInflater.from(mCtx).inflate(mLayoutId, null);
        }


        // The content view must be set before the findViewById calls below, since they search the
        // dialog's content.
        mrLoginDialog.setContentView(mRootView);
        // login nav
        accountLoginBtnId = ResourceUtil.getIdIdentifier(mCtx, "mr_account_login_nav_layout");
        mUserId = ResourceUtil.getIdIdentifier(mCtx, "mr_login_account");
        mPwdId = ResourceUtil.getIdIdentifier(mCtx, "mr_login_pwd");
        accountLoginBtn = (LinearLayout)mrLoginDialog.findViewById(accountLoginBtnId);
        accountLoginPart = (LinearLayout)mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_login_account_part"));
        accountBtnLine = mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_account_nav_line"));
        forgetPwdTv = (TextView)mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_tv_go_find_pwd"));
        accountEt = (MrEditText)mrLoginDialog.findViewById(mUserId);
        pwdEt = (MrEditPwdView)mrLoginDialog.findViewById(mPwdId);

        phoneLoginBtnId = ResourceUtil.getIdIdentifier(mCtx, "mr_phone_login_nav_layout");
        userAgreementId = ResourceUtil.getIdIdentifier(mCtx, "mr_tv_register_service");
        mPhoneId = ResourceUtil.getIdIdentifier(mCtx, "mr_login_phone");
        mCodeId = ResourceUtil.getIdIdentifier(mCtx, "mr_login_code");
        mTermId = ResourceUtil.getIdIdentifier(mCtx, "mr_ckb_user_agreement");
        mLoginBtnId = ResourceUtil.getIdIdentifier(mCtx, "mr_go_login");
        mRegisterBtnId = ResourceUtil.getIdIdentifier(mCtx, "mr_go_register_account");
        phoneLoginBtn = (LinearLayout)mrLoginDialog.findViewById(phoneLoginBtnId);
        phoneLoginPart = (LinearLayout)mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_login_phone_part"));
        phoneBtnLine = mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "mr_phone_nav_line"));
        userAgreementTv = (TextView)mrLoginDialog.findViewById(userAgreementId);

        // 忘记密码加图标
        Drawable leftDrawable =  mCtx.getResources().getDrawable(ResourceUtil.getDrawableIdentifer(mCtx, "mr_icon_pwd"));
        //注意：定义leftDrawable大小，否则看不到图标
        leftDrawable.setBounds(0 , 0,leftDrawable.getIntrinsicWidth()/2, leftDrawable.getIntrinsicHeight()/2);
        // setCompoundDrawables draws the icon at the bounds set above, so a 48x48 icon appears as
        // 24x24.
        forgetPwdTv.setCompoundDrawables(leftDrawable,null,null,null);

        phoneEt = (MrEditText)mrLoginDialog.findViewById(mPhoneId);
        phoneCodeEt = (MrEditText)mrLoginDialog.findViewById(mCodeId);
        mMrTermView = (CheckBox) mrLoginDialog.findViewById(mTermId);
        mLoginBtn = (Button)mrLoginDialog.findViewById(mLoginBtnId);
        mRegisterBtn = (Button)mrLoginDialog.findViewById( mRegisterBtnId);

        // The account field's image opens the stored-account list, and the phone field's button
        // requests a code; every other listener is a plain click handled in onClick.
        accountEt.setOnImgClickListener(this);
        accountLoginBtn.setOnClickListener(this);
        phoneLoginBtn.setOnClickListener(this);
        phoneEt.setOnEtClickListener(this);
        mMrTermView.setOnClickListener(this);
        userAgreementTv.setOnClickListener(this);

        mLoginBtn.setOnClickListener(this);
        mRegisterBtn.setOnClickListener(this);
        forgetPwdTv.setOnClickListener(this);

        // restoreState runs first so a countdown still running from an earlier display shows its
        // remaining seconds. setShowType returns early if the account tab is already current, so
        // saved credentials are not reloaded in that case.
        restoreState();
        setShowType(LoginType.ACCOUNT_LOGIN);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The login button is matched by reference and the rest by id; the current tab decides
        // which login flow runs.
        if (view == mLoginBtn) {
            if (curLoginType == LoginType.ACCOUNT_LOGIN) {
                doLogin();
            } else {
                doCodeLogin();
            }
        } else if (mRegisterBtnId == id) {
            mrLoginDialog.displayRegister();
        } else if (id == accountLoginBtnId) {
            setShowType(LoginType.ACCOUNT_LOGIN);
        } else if (id == phoneLoginBtnId) {
            setShowType(LoginType.PHONE_LOGIN);
        } else if (id == mTermId) {
            // 协议复选框选中状态改变，通知登录按钮触发相应事件
            mLoginBtn.setEnabled(mMrTermView.isChecked());
        } else if (id == userAgreementId) {
            // 去条款页
            saveState();
            mrLoginDialog.displayR2Terms(MrTermsLayout.TermsType.PHONE_TERMS);
        }else if (view == forgetPwdTv) {
            mrLoginDialog.displayR2ForgetPwd();
        }
    }

    @Override
    public void onEtClick(View view) {
        // Only the phone field's button is handled here; it requests an SMS code.
        if (phoneEt == view) {
            requireCode();
        }

    }

    /**
     * 历史用户点击图标弹出列表
     */
    @Override
    public void onImgClick(View view) {
        // The list then toggles: it opens when closed and there are at least two accounts,
        // otherwise it is dismissed.
        SoftKeyboardUtil.hideKeyboard(accountEt.getEditText(), mCtx);
        showAccountListPop(accountEt);
    }

    @Override
    protected void onLoadingDialogCancel() {
        // Cancels whichever request was started last.
        this.mMrLoginPresent.cancelTask(this.currentTask);
    }

    @Override
    public void onPresentError(int requestId, MrError error) {
        MrLogger.d("code login error, error = " + error);
        MrLogger.d("current thread = " + Thread.currentThread().getId());
        int code = error.getCode();
        // Known server and network codes map to string resource names shown as toasts; -3001 shows
        // nothing, and any other code falls through to a raw message.
        if (106 == code || 101 == code) {
            // 用户名或手机号不存在
            ToastUtil.show(mCtx, "r2_err_account_no_exist");
        } else if (107 == code) {
            // 密码错误
            ToastUtil.show(mCtx, "r2_err_password_error");
        } else if (109 == code) {
            // 账号或密码为空
            ToastUtil.show(mCtx, "r2_err_account_or_password_null");
        } else if (110 == code) {
            ToastUtil.show(mCtx, "r2_err_login_error_multi");
        } else if (111 == code) {
            // 账号异常
            ToastUtil.show(mCtx, "r2_err_account_abnormal");
        } else if (102 == code) {
            // 手机号格式错误
            ToastUtil.show(mCtx, "r2_err_phone_format");
        } else if (121 == code) {
            // 请求验证码达到限制次数
            ToastUtil.show(mCtx, "r2_err_code_send_multi");
        }  else if (1001 == code) {
            // 验证码错误
            ToastUtil.show(mCtx, "r2_err_code");
        } else if (-3000 == code) {
            // 网络异常
            ToastUtil.show(mCtx, "r2_err_network");
        }else if (-3001 == code) {
            // 不提示

        }
        else {
            // For example code 500 with message "busy" is shown as "500 : busy".
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }

    }

    @Override
    public void onPresentSuccess(int requestId, ResponseData data) {
        // A successful code request starts the countdown; both login kinds cast the data to
        // ResponseLoginData and pass it to the dialog. Any other request id is ignored.
        if (REQUIRE_CODE == requestId) {
            MrLogger.d("require code success");
            startCountDownTask();
        } else if (FREE_LOGIN == requestId ) {
            MrLogger.d("code login success");
            mrLoginDialog.callbackOnSuccess((ResponseLoginData) data);
        } else if (USERNAME_LOGIN == requestId) {
            MrLogger.d("username login success");
            mrLoginDialog.callbackOnSuccess((ResponseLoginData) data);
        }
    }

    @Override
    protected void restoreState() {
        // For example current 12 shows "12s" with the button disabled; the running timer keeps
        // updating it and re-enables it at 0.
        if (current > 0) {
            phoneEt.setBtnText(current + "s");
            phoneEt.setBtnEnabled(false);
        }

    }

    @Override
    protected void saveState() {
    }
    /**
     * 根据类型切换界面
     */
    public void setShowType(final LoginType loginType) {

        // Selecting the tab that is already shown does nothing, so fields are not overwritten with
        // saved values.
        if (curLoginType != null && curLoginType == loginType) {
            return;
        }
        switch (loginType) {
            case ACCOUNT_LOGIN:
                showAccountLoginPage();
                break;
            case PHONE_LOGIN:
                showPhoneLoginPage();
                break;

            default:
                break;
        }

        // Recorded only after the page has been switched.
        curLoginType = loginType;
    }


    /**
     * 账号登录
     */
    private void doLogin() {
        MrLogger.d("doLogin() is called");
        // The non-short-circuit &= runs both checks, so empty account and empty password each show
        // their own toast.
        boolean right = checkUsername();
        right &= checkPwd();
        if (right ) {
            // Both values are trimmed before being sent.
            String account = accountEt.getInputText().trim();
            String password = pwdEt.getInputText().trim();
            MrLogger.d("begin to login");
            currentTask = USERNAME_LOGIN;
            this.mMrLoginPresent.login(account, password);
        }

    }


    /**
     * 手机验证码登录
     */
    private void doCodeLogin() {
        MrLogger.d("R2 msg code login called");
        boolean right = checkPhone();
        right &= checkCode();
        // If the agreement box is unticked the method returns with no message.
        if (right && mMrTermView.isChecked()) {
            MrLogger.d("R2 msg code login begin");
            currentTask = FREE_LOGIN;
            String phone = phoneEt.getInputText().trim();
            String code = phoneCodeEt.getInputText().trim();

            this.mMrLoginPresent.freeLogin(phone, code);
        }

    }

    /**
     * 获取验证码
     */
    private void requireCode() {

        MrLogger.d("require code");
        boolean right = checkPhone();
        if (right) {
            String phone = phoneEt.getInputText().trim();
            MrLogger.d("begin to require code");
            // Recorded before the call so a cancel during the request targets the code request.
            currentTask = REQUIRE_CODE;
            this.mMrLoginPresent.doRequireCode(phone);
        }


    }


    // 计时任务
    private void startCountDownTask() {

        // Ticks start at once and repeat every 1000 ms, each posted to the main thread. From
        // current 30 the first tick shows "30s" and leaves 29; the tick that shows "1s" leaves 0;
        // the next tick restores the button text and cancels the timer, about 30 seconds in total.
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
                            phoneEt.setBtnEnabled(true);
                            phoneEt.setBtnText(mCtx.getResources().getString(ResourceUtil.getStringIdentifer(mCtx, "r2_register_getcode")));
                        } else {
                            phoneEt.setBtnEnabled(false);
                            phoneEt.setBtnText(current + "s");
                            current--;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 初始化账号历史
     */
    private void initPopWindow() {
        // The adapter and the item listener share accountInfo, so list positions match the adapter
        // rows.
        final View popView = LayoutInflater.from(mCtx).inflate(ResourceUtil.getLayoutIdentifier(mCtx, "mr_pop_account_list"), null);
        final ListView listView = (ListView) popView.findViewById(ResourceUtil.getIdIdentifier(mCtx, "lvAccountList"));
        final AccountListAdapter accountListAdapter = new AccountListAdapter(mCtx, accountInfo, new AccountListAdapter.Callback() {
            @Override
            public void delete(MrUserInfoDbHelper.AccountInfoEntity entity) {
                // A deletion removes the entry from the database and from the in-memory list.
                if (entity != null) {
                    mrUserInfoDbHelper.deleteAccountInfo(entity);
                }
                if (accountInfo != null && accountInfo.size() > 0) {
                    accountInfo.remove(entity);
                    MrLogger.d("删除的账号名字为:" + entity.getUsername());
                    String inputText = accountEt.getInputText();
                    // If the deleted account is the one shown, the first remaining account is
                    // written to shared preferences and filled into both fields.
                    if (entity.getUsername().equals(inputText)) {
                        MrLogger.d("检测到删除的显示的账号一致" + inputText);
                        String username = accountInfo.get(0).getUsername();
                        String password = accountInfo.get(0).getPassword();
                        String phone = accountInfo.get(0).getPhone();

                        SharedPreferenceUtil.putUsername(mCtx,username);
                        SharedPreferenceUtil.putPassword(mCtx, password);
                        // A null or empty phone is stored as an empty string.
                        SharedPreferenceUtil.putPhone(mCtx, TextUtils.isEmpty(phone) ? "" : phone);
                        accountEt.setInputText(username);
                        pwdEt.setInputText(password);
                    }
                    updatePopupWindowHeight();
                    // The list only opens with two or more accounts, so with one left it is closed
                    // and its icon hidden.
                    if (accountInfo.size() == 1) {
                        if (aListViewPopupWindow != null) {
                            aListViewPopupWindow.dismiss();
                        }
                        accountEt.setAccountListImgVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void empty() {
                accountEt.setInputText("");
                pwdEt.setInputText("");
                aListViewPopupWindow.dismiss();
            }
        });
        listView.setAdapter(accountListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 选中后 列表消失
                aListViewPopupWindow.dismiss();
                // Picking a row fills the account and password of the entry at that position.
                accountEt.setInputText(accountInfo.get(i).getUsername());
                pwdEt.setInputText(accountInfo.get(i).getPassword());

            }
        });

        // Width follows the account field; the content is then replaced by the inflated view that
        // holds the list.
        aListViewPopupWindow = new PopupWindow(listView, accountEt.getWidth(), accountEt.getHeight(), true);
        aListViewPopupWindow.setContentView(popView);
        aListViewPopupWindow.setTouchable(true);
        // A background drawable is set so the popup can be dismissed by touches outside it on
        // older Android versions.
        aListViewPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dismissal restores the down arrow and the normal field background, undoing the changes
        // made when the list opens.
        aListViewPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                accountEt.setAccountListImg(ResourceUtil.getDrawableIdentifer(mCtx, "mr_account_list_down"));
                accountEt.setEtBackgroundResource(ResourceUtil.getDrawableIdentifer(mCtx, "mr_edittext_bg"));
            }
        });
        // 动态计算popwindow高度
        updatePopupWindowHeight();
    }
    /***
     * 校验账号
     */
    private boolean checkUsername() {
        boolean right = true;
        String username = this.accountEt.getInputText().trim();
        // The trimmed value is tested, so an account of only spaces is rejected.
        if (TextUtils.isEmpty(username)) {
            right = false;
            ToastUtil.show(mCtx, "r2_err_account_empty");
        }
        return right;
    }

    /***
     * 校验密码
     */
    private boolean checkPwd() {
        boolean right = true;
        String pwd = pwdEt.getInputText();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(mCtx, "r2_err_password_empty");
            right = false;
        }
        return right;
    }
    /***
     * 校验手机号
     */
    private boolean checkPhone() {
        String phoneNum = phoneEt.getInputText();
        if (TextUtils.isEmpty(phoneNum)) {
            // 未输入手机号
            ToastUtil.show(mCtx, "r2_err_phone_empty");
            return false;
        }
        // A non-empty number must also match RegExpUtil's phone pattern.
        if (!RegExpUtil.matchPhonenumber(phoneNum)) {
            // 手机号不匹配
            ToastUtil.show(mCtx, "r2_err_phone_format");
            return false;
        }

        return true;
    }

    /***
     * 验证码校验
     */
    private boolean checkCode() {
        String inputVcode = phoneCodeEt.getInputText();
        // Only an exact empty string is rejected; whitespace-only input passes here and is trimmed
        // later in doCodeLogin.
        if ("".equals(inputVcode)) {
            ToastUtil.show(mCtx, "r2_err_code_empty");
            return false;
        }
        return true;
    }

    /**
     * 显示或关闭历史账号列表
     */
    private void showAccountListPop(final MrEditText anchorView) {
        // The popup is built on first use even when there are no accounts; with none, nothing more
        // happens.
        if (aListViewPopupWindow == null) {
            initPopWindow();
        }
        if (accountInfo.isEmpty()) {
            return;
        }
        // Opens only when closed and with at least two accounts, after a 100 ms delay, 3 pixels up
        // so it overlaps the field. Otherwise the popup is dismissed, so a second tap closes an
        // open list.
        if (anchorView != null && !aListViewPopupWindow.isShowing() && accountInfo.size() >= 2) {
            anchorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    accountEt.setAccountListImg(ResourceUtil.getDrawableIdentifer(mCtx, "mr_account_list_up"));
                    accountEt.setEtBackgroundResource(ResourceUtil.getDrawableIdentifer(mCtx, "mr_edittext_top_bg"));
                    aListViewPopupWindow.showAsDropDown(anchorView, 0, -3);
                }
            }, 100L);
            return;
        }
        aListViewPopupWindow.dismiss();
    }

    /**
     * 更新用户历史列表的高度
     */
    private void updatePopupWindowHeight() {
        if (aListViewPopupWindow == null) {
            return;
        }

        int height = 0;
        if (accountInfo == null) {
            return;
        }
        // With a field height of 120 px, two accounts give 250 px and five give 360 px, since
        // height is capped at three rows.
        if (accountInfo.size() >= 3) {
            height = accountEt.getHeight() * 3;
        } else {
            height = accountEt.getHeight() * accountInfo.size() + 10;
        }
        aListViewPopupWindow.setHeight(height);
        aListViewPopupWindow.setFocusable(true);
        // A popup that is not showing just keeps the new height for its next display.
        if (!aListViewPopupWindow.isShowing()) {
            return;

        }
        aListViewPopupWindow.update(accountEt.getWidth(), height);
    }
    private void showAccountLoginPage() {
        accountLoginPart.setVisibility(View.VISIBLE);
        accountBtnLine.setVisibility(View.VISIBLE);
        phoneBtnLine.setVisibility(View.INVISIBLE);
        phoneLoginPart.setVisibility(View.GONE);

        // 从sp取上次登录的账号和密码
        String username = SharedPreferenceUtil.getPhoneNum(mCtx);
        if (TextUtils.isEmpty(username)) {
            username = SharedPreferenceUtil.getUsername(mCtx);
        }
        String password = SharedPreferenceUtil.getPassword(mCtx);

        accountEt.setInputText(username);
        pwdEt.setInputText(password);

        // 从数据库取历史登录用户
        accountInfo = mrUserInfoDbHelper.getAllAccountInfo();
        // 列表重新加载后, 下次打开时用新列表重建弹窗
        aListViewPopupWindow = null;

        if (accountInfo.size() > 1) {
            accountEt.setAccountListImgVisibility(View.VISIBLE);
        }
    }

    private void showPhoneLoginPage() {
        phoneLoginPart.setVisibility(View.VISIBLE);
        phoneBtnLine.setVisibility(View.VISIBLE);
        accountBtnLine.setVisibility(View.INVISIBLE);
        accountLoginPart.setVisibility(View.GONE);

        //  和密码登录区分
        String phone = SharedPreferenceUtil.getCodeLoginPhone(mCtx);

        if (!TextUtils.isEmpty(phone)) {
            phoneEt.setInputText(phone);
        }
    }
}
