/*
 * Drives a phone-binding dialog: it checks the phone, code and password fields, hands valid input
 * to MrBindPresent and reacts to the results the presenter reports back. Clicks on the code
 * field's button or the bind button go through the check methods and then to the presenter, and
 * currentTask records which of the two requests is running. The presenter's success and error
 * callbacks start a 30-second resend countdown, show a toast, or hand the bind response to the
 * dialog. initView must run before the clicks, checks or setEditPasswordGone, since it assigns
 * every view field they use.
 */
package com.callaren.sdk.view.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.callaren.sdk.dialog.MrBindDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.login2.MrBindPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrEditPwdView;
import com.callaren.sdk.widget.MrEditText;

import java.util.Timer;
import java.util.TimerTask;

public class MrBindLayout extends MrBaseLayout implements MrEditText.OnEtClickListener{
    
    /**
     * Task codes passed to the presenter's cancelTask and compared against the code given to
     * onPresentSuccess to tell a code request from a bind.
     */
    public final static int REQUIRE_CODE = 31;
    public final static int BIND = 32;
    /**
     * Holds REQUIRE_CODE or BIND once a request starts; it stays 0 until then, and that 0 is what
     * a cancel before any request passes on.
     */
    private int currentTask;
    
    private MrEditText mPhoneR2EtView;
    private MrEditText mCodeR2EtView;
    private MrEditPwdView mPwdR2EtView;
    
    private int mPhoneId;
    private int mCodeId;
    private int mPwdId;
    private int mBindTId;
    private int mSkipTId;
    
    private Button mBindTbtn;
    private Button mSkipTbtn;
    
    private Handler mHandler;
    /**
     * Seconds left on the resend button, counted down from start by the timer runnable on the main
     * thread.
     */
    private int current;
    private int start = 30;
    private MrBindDialog mR2Dialog;
    private MrBindPresent mMrBindPresent;
    private int mLayoutId;
    
    public MrBindLayout(MrBindDialog r2dialog, Activity ctx){
        super(ctx);
        this.mR2Dialog = r2dialog;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onClick(View v) {
        if(mBindTbtn == v){
            doBind();
        }else if(mSkipTbtn == v){
            mR2Dialog.dismiss();            
        }        
    }

    @Override
    public void onEtClick(View v) {
        if(mCodeR2EtView == v){
            requireCode();
        }
    }

    /**
     * All three checks run before the result is tested, so each invalid field shows its own toast
     * rather than only the first one.
     */
    private void doBind(){
        MrLogger.d("R2 Phone Bind called");
        boolean phoneChecked = checkPhone();
        boolean codeChecked = checkCode();
        boolean pwdChecked = checkPwd();
        if(phoneChecked && codeChecked && pwdChecked){
            MrLogger.d("R2 Phone bind begin");
            currentTask = BIND;
            String phone = mPhoneR2EtView.getInputText().trim();
            String code = mCodeR2EtView.getInputText().trim();
            // The password is passed untrimmed, unlike phone and code, so surrounding spaces count
            // as part of it.
            String pwd = mPwdR2EtView.getInputText();
            mMrBindPresent.doBind(phone, code, pwd);            
        }
    }
    
    private void requireCode(){
        MrLogger.d("require code");
        if(checkPhone()){
            String phone = mPhoneR2EtView.getInputText().trim();
            MrLogger.d("begin to require code");
            currentTask = REQUIRE_CODE;
            mMrBindPresent.doRequireCode(phone);
        }
    }
    
    
    /**
     * Rejects an empty number first, then any number RegExpUtil.matchPhonenumber refuses; each
     * failure shows a toast and returns false.
     */
    private boolean checkPhone(){
        String phone = mPhoneR2EtView.getInputText();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.show(mCtx, "r2_err_phone_empty");
            return false;
        }else if(!RegExpUtil.matchPhonenumber(phone)){
            ToastUtil.show(mCtx, "r2_err_phone_format");
            return false;
        }
        return true;
        
    }
    
    private boolean checkCode(){
        String code = mCodeR2EtView.getInputText();
        // Only an exactly empty string fails, so whitespace-only input passes here even though
        // doBind trims it before sending.
        if("".equals(code)){
            ToastUtil.show(mCtx, "r2_err_code_empty");
            return false;
        }
        return true;
        
    }
    
    private boolean checkPwd(){
        // A hidden password field is treated as valid, which is how setEditPasswordGone lets
        // binding go ahead with no password.
        if(View.GONE != mPwdR2EtView.getVisibility()){
            String pwd = mPwdR2EtView.getInputText();
            if(TextUtils.isEmpty(pwd)){
                ToastUtil.show(mCtx, "r2_err_password_empty");
                return false;
            }else if(!RegExpUtil.matchPwd(pwd)){
                ToastUtil.show(mCtx, "r2_err_password_format");
                return false;
            }
        }
        return true;
        
    }
    @Override
    protected void initView() {
        // Resource ids are looked up by name only while the cached field is still 0, so later
        // calls reuse the resolved value.
        if(0 == mLayoutId){
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_login_after_bind_phone");
        }
        // The content view must be set before any findViewById, or the lookups below find no
        // views.
        mR2Dialog.setContentView(mLayoutId);
        if(0 == mPhoneId){
            mPhoneId = ResourceUtil.getIdIdentifier(mCtx, "r2_bind_phone_et");
        }
        this.mPhoneR2EtView = (MrEditText) mR2Dialog.findViewById(mPhoneId);
        
        if(0 == mCodeId){
            mCodeId = ResourceUtil.getIdIdentifier(mCtx, "r2_bind_code_et");
        }
        this.mCodeR2EtView = (MrEditText) mR2Dialog.findViewById(mCodeId);
        this.mCodeR2EtView.setOnEtClickListener(this);
        
        if(0 == mPwdId){
            mPwdId = ResourceUtil.getIdIdentifier(mCtx, "r2_bind_pwd_et");
        }
        this.mPwdR2EtView = (MrEditPwdView) mR2Dialog.findViewById(mPwdId);
        if(0 == mBindTId){
            mBindTId = ResourceUtil.getIdIdentifier(mCtx, "mr_bind_confirm_btn");
        }
        this.mBindTbtn = (Button) mR2Dialog.findViewById(mBindTId);
        
        if(0 == mSkipTId){
            mSkipTId = ResourceUtil.getIdIdentifier(mCtx, "mr_bind_skip_btn");
        }
        this.mSkipTbtn = (Button) mR2Dialog.findViewById(mSkipTId);
        this.mBindTbtn.setOnClickListener(this);
        this.mSkipTbtn.setOnClickListener(this);
        restoreState();
    }

    @Override
    protected void restoreState() {
        

    }

    @Override
    protected void saveState() {

    }

    @Override
    protected void onLoadingDialogCancel() {
        // Passes the task that was started last, so the presenter can cancel the request the
        // loading dialog was shown for.
        mMrBindPresent.cancelTask(currentTask);
    }

    @Override
    protected void initPresenter() {
        if(mMrBindPresent == null){
            mMrBindPresent = new MrBindPresent(mCtx);
        }
        mMrBindPresent.attachView(this);

    }

    @Override
    public void onPresentSuccess(int code, ResponseData data) {
        MrLogger.d("R2 BIND PHONE PRESENT SUCCESS");
        if(REQUIRE_CODE == code){
            MrLogger.d("require code success");
            startCountDownTask();
        }else if(BIND == code){
            MrLogger.d("bind phone success");
            ToastUtil.show(mCtx, "r2_bind_success");
            mR2Dialog.callbackOnSuccess((ResponseBindData)data);
        }
        
    }

    @Override
    public void onPresentError(int code, MrError e) {
        MrLogger.d("phone bind error, error = " + e);
        int errorCode = e.getCode();
        // Known error codes each map to a fixed toast; -3001 shows nothing, and any other code
        // shows its raw code and message.
        if(102 == errorCode){
            ToastUtil.show(mCtx, "r2_err_phone_format");
        }else if(103 == errorCode){
            ToastUtil.show(mCtx, "r2_err_account_exist");
        }else if(113 == errorCode){
            ToastUtil.show(mCtx, "r2_err_current_phone_already_bound");
        }else if(121 == errorCode){
            ToastUtil.show(mCtx, "r2_err_code_send_multi");
        }else if(105 == errorCode){
            ToastUtil.show(mCtx, "r2_err_password_format");
        }else if(-3000 == errorCode){
            ToastUtil.show(mCtx, "r2_err_network");
        }else if(1001 == errorCode){
            ToastUtil.show(mCtx, "r2_err_code");
        }else if(-3001 == errorCode){
           return;
        }else{
            ToastUtil.showRawMsg(mCtx, e.getCode() + " : " + e.getMsg());
        }
    }
    
    // Counts down once per second on the code button, then re-enables it
    private void startCountDownTask(){
        Timer timer = new Timer();
        // With start at 30, the first tick at delay 0 shows "30s" and disables the button; ticks
        // then show down to "1s", and the 31st tick, thirty seconds in, finds 0, stops the timer
        // and restores the button.
        current = start;
        timer.schedule(new TimerTask(){
            @Override
            public void run() {
                // Timer ticks run on a background thread, so view updates are posted to the
                // main-looper handler.
                mHandler.post(new Runnable(){

                    @Override
                    public void run() {
                        if(current == 0){
                            timer.cancel();
                            mCodeR2EtView.setBtnEnabled(true);
                            mCodeR2EtView.setBtnText(mCtx.getResources().getString(ResourceUtil.getStringIdentifer(mCtx, "r2_register_getcode")));
                        }else{
                            mCodeR2EtView.setBtnEnabled(false);
                            mCodeR2EtView.setBtnText(current + "s");
                            current -=1;
                        }
                    }
                });
            }            
        }, 0, 1000);
    }

    /**
     * Call only after initView has assigned the password view; once it is GONE, checkPwd always
     * passes.
     */
    public void setEditPasswordGone() {
        mPwdR2EtView.setVisibility(View.GONE);
    }    
}
