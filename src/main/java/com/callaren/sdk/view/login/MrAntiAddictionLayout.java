/*
 * Drives a two-panel anti-addiction dialog. The first panel shows a notice and, depending on
 * AntiState, offers either ending the game and switching account, or moving on to a real-name form
 * in the second panel. LayoutState, given at construction, fixes the mode, the notice text and
 * whether each panel shows a close button. The form checks for empty fields, submits through
 * RealnameAuthPresent with the stored user id and token, and shows errors inline. Success toasts
 * and dismisses the dialog.
 */
package com.callaren.sdk.view.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrAntiAddictionDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ApiResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.present.realname.RealnameAuthPresent;
import com.callaren.sdk.service.MrClockService;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;

public class MrAntiAddictionLayout extends MrBaseLayout {


    /**
     * Views of the notice panel. Ids use zero to mean not yet looked up, except the switch-button
     * id, which is looked up on every initLayout01 call.
     */
    private View layout01;
    private int mCloseId01;
    private ImageView mCloseIv01;
    private int mAntiMsgTvId;
    private TextView mAntiMsgTv;
    private int mConfirmBtnId;
    private Button mConfirmBtn;
    private int mSwitchBtnId;
    private Button mSwitchBtn;

    /**
     * Views of the real-name form. They are bound only in ANTI_REALNAME mode.
     */
    private View layout02;
    private int mCloseId02;
    private ImageView mCloseIv02;
    private int mRealNameId;
    private EditText mRealNameEt;
    private int mIdentityCardNumId;
    private EditText mIdentityCardNumEt;
    private int mAuthenticationErrorId;
    private TextView mAuthenticationErrorTv;
    private int mOkId;
    private Button mOkBtn;


    private RealnameAuthPresent mrRealnamePresent;
    private MrAntiAddictionDialog mAntiAddictionDialog;
    private LayoutState mLayoutState;


    // 防沉迷弹框
    public MrAntiAddictionLayout(Context context, MrAntiAddictionDialog mrAntiAddictionDialog, LayoutState state) {
        super(context);
        this.mAntiAddictionDialog = mrAntiAddictionDialog;
        this.mLayoutState = state;
    }

    @Override
    protected void initPresenter() {
        if (mrRealnamePresent == null) {
            mrRealnamePresent = new RealnameAuthPresent(mCtx);
        }
        mrRealnamePresent.attachView(this);
    }

    /**
     * setContentView replaces the dialog's content with this layout, then both panels are found by
     * id. onClick later swaps their visibility.
     */
    @Override
    protected void initView() {
        int layoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_anti_addiction_layout");
        mAntiAddictionDialog.setContentView(layoutId);

        int layout01Id = ResourceUtil.getIdIdentifier(mCtx, "mr_anti_layout01");
        layout01 = mAntiAddictionDialog.findViewById(layout01Id);

        int layout02Id = ResourceUtil.getIdIdentifier(mCtx, "mr_anti_layout02");
        layout02 = mAntiAddictionDialog.findViewById(layout02Id);

        initLayout01();
        // In ANTI mode the form is never bound, so its view fields stay null and onClick's
        // comparisons against them never match.
        if (mLayoutState.getAntiState() == AntiState.ANTI_REALNAME) {
            initLayout02();
        }
    }

    private void initLayout01() {
        if (mCloseId01 == 0) {
            mCloseId01 = ResourceUtil.getIdIdentifier(mCtx, "mr_anti_close_iv");
        }

        if (mAntiMsgTvId == 0) {
            mAntiMsgTvId = ResourceUtil.getIdIdentifier(mCtx, "mr_anti_msg_tv");
        }

        if (mConfirmBtnId == 0) {
            mConfirmBtnId = ResourceUtil.getIdIdentifier(mCtx, "mr_anti_confirm_btn");
        }

        mSwitchBtnId = ResourceUtil.getIdIdentifier(mCtx, "mr_anti_switch_acc_btn");


        mCloseIv01 = (ImageView) mAntiAddictionDialog.findViewById(mCloseId01);
        mAntiMsgTv = (TextView) mAntiAddictionDialog.findViewById(mAntiMsgTvId);
        mConfirmBtn = (Button) mAntiAddictionDialog.findViewById(mConfirmBtnId);
        mSwitchBtn = (Button) mAntiAddictionDialog.findViewById(mSwitchBtnId);

        mConfirmBtn.setOnClickListener(this);
        mAntiMsgTv.setText(mLayoutState.getAntiContent());
        mSwitchBtn.setOnClickListener(this);

        // A closeable notice shows a clickable close icon. Otherwise the icon is hidden as
        // INVISIBLE, which keeps its space in the layout.
        if (mLayoutState.isAntiCloseable()) {
            mCloseIv01.setVisibility(View.VISIBLE);
            mCloseIv01.setOnClickListener(this);
        } else {
            mCloseIv01.setVisibility(View.INVISIBLE);
        }

        // ANTI turns the confirm button into an end-game action and shows the switch-account
        // button. ANTI_REALNAME makes confirm open the form and removes the switch button with
        // GONE.
        if (mLayoutState.getAntiState() == AntiState.ANTI) {
            mConfirmBtn.setText("结束游戏");
            mSwitchBtn.setVisibility(View.VISIBLE);
        } else {
            mConfirmBtn.setText("我要认证");
            mSwitchBtn.setVisibility(View.GONE);
        }
    }

    private void initLayout02() {
        if (mCloseId02 == 0) {
            mCloseId02 = ResourceUtil.getIdIdentifier(mCtx, "mr_real_name_close_iv");
        }

        if (mRealNameId == 0) {
            mRealNameId = ResourceUtil.getIdIdentifier(mCtx, "mr_real_name_et");
        }

        if (mIdentityCardNumId == 0) {
            mIdentityCardNumId = ResourceUtil.getIdIdentifier(mCtx, "mr_identity_card_num_et");
        }

        if (mAuthenticationErrorId == 0) {
            mAuthenticationErrorId = ResourceUtil.getIdIdentifier(mCtx, "mr_authentication_error_tv");
        }

        if (mOkId == 0) {
            mOkId = ResourceUtil.getIdIdentifier(mCtx, "mr_real_name_ok_btn");
        }

        mCloseIv02 = (ImageView) mAntiAddictionDialog.findViewById(mCloseId02);
        mRealNameEt = (EditText) mAntiAddictionDialog.findViewById(mRealNameId);
        mIdentityCardNumEt = (EditText) mAntiAddictionDialog.findViewById(mIdentityCardNumId);
        mAuthenticationErrorTv = (TextView) mAntiAddictionDialog.findViewById(mAuthenticationErrorId);
        mOkBtn = (Button) mAntiAddictionDialog.findViewById(mOkId);

        mOkBtn.setOnClickListener(this);

        // The error line starts hidden but keeps its space, so showing it later does not shift the
        // form.
        mAuthenticationErrorTv.setVisibility(View.INVISIBLE);

        if (mLayoutState.isRealnameCloseable()) {
            mCloseIv02.setVisibility(View.VISIBLE);
            mCloseIv02.setOnClickListener(this);
        } else {
            // GONE here removes the icon's space, unlike the first panel, where INVISIBLE keeps
            // it.
            mCloseIv02.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        if (mCloseIv01 == v) {
            mAntiAddictionDialog.dismiss();
        } else if (mConfirmBtn == v) {
            // In ANTI mode the dialog is dismissed, the clock service is stopped and then the game
            // process is exited, in that order. In the other mode the notice panel is hidden and
            // the form is shown.
            if (mLayoutState.getAntiState() == AntiState.ANTI) {
                mAntiAddictionDialog.dismiss();

                MrClockService.stopService(mCtx);

                MrAppUtil.exitGameProcess(mCtx);
            } else {
                layout01.setVisibility(View.GONE);
                layout02.setVisibility(View.VISIBLE);
            }
        } else if (mSwitchBtn == v) {
            // Switching account closes this dialog and is delegated to the logout listener with a
            // null result.
            mAntiAddictionDialog.dismiss();
            DataCacheHandler.getLogoutListener().onSuccess(null);
        } else if (mCloseIv02 == v) {
            mAntiAddictionDialog.dismiss();
        } else if (mOkBtn == v) {
            String realName = mRealNameEt.getEditableText().toString().trim();
            String identityCardNum = mIdentityCardNumEt.getEditableText().toString()
                    .trim();

            // The name is checked before the identity number, so only the first missing field's
            // message appears. No format check is made on the identity number here.
            if (realName.equals("")) {
                mAuthenticationErrorTv.setVisibility(View.VISIBLE);
                mAuthenticationErrorTv.setText("请输入您的姓名");
            } else if (identityCardNum.equals("")) {
                mAuthenticationErrorTv.setVisibility(View.VISIBLE);
                mAuthenticationErrorTv.setText("请输入您的身份证号码");
            } else {
                String userId = SharedPreferenceUtil.getUserId(mCtx);
                String token = MrLoginTokenUtil.getToken(mCtx);

                // Arguments in the presenter's order: name, identity number, user id, login token.
                mrRealnamePresent.submitRealnameAuth(realName, identityCardNum, userId, token);
            }
        }
    }

    @Override
    protected void saveState() {

    }

    @Override
    protected void restoreState() {

    }

    /**
     * The failure is shown inline on the form, with a fixed fallback text when the error carries
     * no message. The dialog stays open for another attempt.
     */
    @Override
    public void onPresentError(int requestCode, MrError error) {
        String msg = error.getMsg();
        if (TextUtils.isEmpty(msg)) {
            msg = "实名失败";
        }
        mAuthenticationErrorTv.setText(msg);
        mAuthenticationErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {

        // A status of 0 shows the response message inline and keeps the dialog open. Any other
        // status toasts success and dismisses the dialog.
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getStatus() == 0) {
            mAuthenticationErrorTv.setText(apiResponse.getMsg());
            mAuthenticationErrorTv.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showRawMsg(mCtx,"实名成功");
            mAntiAddictionDialog.dismiss();
        }
    }

    @Override
    protected void onLoadingDialogCancel() {

    }

    /**
     * ANTI offers ending the game or switching account; ANTI_REALNAME leads from the notice to the
     * real-name form.
     */
    public enum AntiState {
        ANTI, ANTI_REALNAME;
    }

    /**
     * Settings for one dialog, fixed at construction: the mode, whether each panel can be closed,
     * and the notice text.
     */
    public static class LayoutState {
        private AntiState antiState;
        private boolean antiCloseable;
        private boolean realnameCloseable;
        private String antiContent;

        public LayoutState(AntiState antiState, boolean antiCloseable,
                           boolean realnameCloseable, String antiContent) {
            super();
            this.antiState = antiState;
            this.antiCloseable = antiCloseable;
            this.realnameCloseable = realnameCloseable;
            this.antiContent = antiContent;
        }

        public AntiState getAntiState() {
            return antiState;
        }

        public boolean isAntiCloseable() {
            return antiCloseable;
        }

        public boolean isRealnameCloseable() {
            return realnameCloseable;
        }

        public String getAntiContent() {
            return antiContent;
        }

    }
}
