/*
 * Shows a real-name verification form inside the user-center dialog, checks the name and
 * identity-number fields, and submits them through RealnameAuthPresent with the stored user id and
 * login token. initView inflates the layout once, caches the resource ids and wires the click and
 * focus callbacks. It then calls restoreState, so the two MrEditTextView.State objects decide what
 * each field displays. Fields are checked when they lose focus, unless a save is in progress, and
 * again when OK is tapped. The presenter's callbacks either toast a message or hand the submitted
 * values to the dialog's success page.
 */
package com.callaren.sdk.view.floatingwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ApiResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.realname.RealnameAuthPresent;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.RegExpUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrEditTextView;

public class UserCenterRealNameLayout extends MrBaseLayout implements
        MrEditTextView.OnEtFocusChangeListener {
    /**
     * Owning dialog: it hosts the inflated view, showMine is its back target, and
     * showRealNameAuthSuccess is its success target.
     */
    private MrUserCenterDialog mrUserCenterDialog;

    /**
     * A resource id of zero means it has not been looked up yet. The inflated view is kept, so
     * later initView calls reattach the same view tree instead of inflating again.
     */
    private int mLayoutId;
    private View mLayoutView;

    private int mBackId;
    private View mBack;

    // 真实姓名
    private int mRealNameId;
    private MrEditTextView mRealNameEt;
    /**
     * Each State holds a field's content, error key and focus flag. It is created lazily in
     * restoreState and outlives re-initialisation, so typed text and errors can be redisplayed.
     */
    private MrEditTextView.State mRealNameState;
    /**
     * Set only when OK passes both checks, and later passed to the success page by
     * onPresentSuccess.
     */
    private String realname;


    private int mIdentityCardNumId;
    private MrEditTextView mIdentityCardNumEt;
    private MrEditTextView.State mIdentityCardNumState;
    private String idcardnum;


    private int mOkId;
    private Button mOkBtn;

    private RealnameAuthPresent mrRealnamePresent;

    /**
     * Raised by saveState and cleared at the start of initView. While it is true, losing focus
     * does not run validation, so saving does not paint error states.
     */
    private boolean isSaving;

    public UserCenterRealNameLayout(Activity context,
                                    MrUserCenterDialog mrUserCenterDialog) {
        super(context);
        this.mrUserCenterDialog = mrUserCenterDialog;
    }

    @Override
    protected void initPresenter() {
        if (mrRealnamePresent == null) {
            // The presenter is created once, but attachView runs on every call so it reports to
            // this layout again.
            mrRealnamePresent = new RealnameAuthPresent(mCtx);
        }
        mrRealnamePresent.attachView(this);
    }

    @Override
    protected void initView() {
        isSaving = false;

        if (mLayoutId == 0) {
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_user_center_real_name_authentication");
        }

        if (mLayoutView == null) {
            mLayoutView = LayoutInflater.from(mCtx).inflate(mLayoutId, null);
        }
        // The view must be placed in the dialog container before the children are looked up and
        // before display is called on them.
        mrUserCenterDialog.setViewContainerContent(mLayoutView);

        if (mBackId == 0) {
            mBackId = ResourceUtil.getIdIdentifier(mCtx, "user_center_real_name_back");
        }
        if (mRealNameId == 0) {
            mRealNameId = ResourceUtil.getIdIdentifier(mCtx, "real_name_et");
        }
        if (mIdentityCardNumId == 0) {
            mIdentityCardNumId = ResourceUtil.getIdIdentifier(mCtx, "identity_card_num_et");
        }
        if (mOkId == 0) {
            mOkId = ResourceUtil.getIdIdentifier(mCtx, "ok_btn");
        }

        mBack = mLayoutView.findViewById(mBackId);
        mRealNameEt = (MrEditTextView) mLayoutView.findViewById(mRealNameId);
        mIdentityCardNumEt = (MrEditTextView) mLayoutView.findViewById(mIdentityCardNumId);
        mOkBtn = (Button) mLayoutView.findViewById(mOkId);

        mBack.setOnClickListener(this);
        mOkBtn.setOnClickListener(this);

        mRealNameEt.setOnEtFocusChangeListener(this);
        mIdentityCardNumEt.setOnEtFocusChangeListener(this);

        // Must run after the edit fields are found, because it calls display on them.
        restoreState();
    }

    @Override
    public void onClick(View v) {
        if (mBack == v) {
            mrUserCenterDialog.showMine();
        } else if (mOkBtn == v) {
            boolean identityCardNumOk = checkIdentityCardNum();
            boolean realNameOk = checkRealName();

            // The non-short-circuit & is used and both checks run beforehand, so both fields show
            // their error state even when the first check fails.
            if (identityCardNumOk
                    & realNameOk) {
                String userId = SharedPreferenceUtil.getUserId(mCtx);
                String token = MrLoginTokenUtil.getToken(mCtx);
                // Stored in fields rather than locals so onPresentSuccess can forward exactly what
                // was submitted.
                idcardnum = mIdentityCardNumEt.getInputText().trim();
                realname = mRealNameEt.getInputText().trim();

                // 提交实名认证
                mrRealnamePresent.submitRealnameAuth(realname, idcardnum, userId, token);
            }
        }
    }

    /**
     * Returns true only when the trimmed text is non-empty and matches RegExpUtil's identity-card
     * pattern. The text and an error key (empty string for no error) go into the state, and the
     * field is redrawn from it.
     */
    private boolean checkIdentityCardNum() {
        String idcardnum = mIdentityCardNumEt.getInputText().trim();

        mIdentityCardNumState.setContent(idcardnum);

        boolean flag = false;

        if (TextUtils.isEmpty(idcardnum)) {
            mIdentityCardNumState.setErrContent("mr_input_real_name_empty");
        } else if (RegExpUtil.matchIdentityCardNum(idcardnum)) {
            mIdentityCardNumState.setErrContent("");
            flag = true;
        } else {
            mIdentityCardNumState.setErrContent("mr_input_identity_card_error");
        }

        this.mIdentityCardNumEt.display(mIdentityCardNumState);

        return flag;
    }

    /**
     * Only emptiness is checked. For example, input of "  " trims to "", sets the error key and
     * returns false. Any non-empty name passes with an empty error key.
     */
    private boolean checkRealName() {
        String realName = mRealNameEt.getInputText().trim();

        mRealNameState.setContent(realName);
        boolean flag = false;
        if (TextUtils.isEmpty(realName)) {
            mRealNameState.setErrContent("mr_input_real_name_error");
        } else {
            mRealNameState.setErrContent("");
            flag = true;
        }

        this.mRealNameEt.display(mRealNameState);

        return flag;
    }

    /**
     * Copies the current trimmed text into both states so restoreState can show it again. isSaving
     * is raised first so focus losses during the save do not validate.
     */
    @Override
    protected void saveState() {
        isSaving = true;

        mRealNameState.setContent(mRealNameEt.getInputText().trim());
        mIdentityCardNumState.setContent(mIdentityCardNumEt.getInputText()
                .trim());
    }

    @Override
    protected void restoreState() {
        if (mRealNameState == null) {
            mRealNameState = new MrEditTextView.State();
        }

        if (mIdentityCardNumState == null) {
            mIdentityCardNumState = new MrEditTextView.State();
        }

        this.mRealNameEt.display(mRealNameState);

        this.mIdentityCardNumEt.display(mIdentityCardNumState);
    }

    /**
     * Gaining focus marks this field as focused and the other as not. Losing focus clears the flag
     * and validates just that field, except while saving.
     */
    @Override
    public void onEtFocusChange(View view, boolean isFocus) {
        if (mRealNameEt == view) {
            if (isFocus) {
                mRealNameState.setHasFocus(true);
                mIdentityCardNumState.setHasFocus(false);
            } else if (!isSaving) {
                mRealNameState.setHasFocus(false);
                checkRealName();
            }
        } else if (mIdentityCardNumEt == view) {
            if (isFocus) {
                mRealNameState.setHasFocus(false);
                mIdentityCardNumState.setHasFocus(true);
            } else if (!isSaving) {
                mIdentityCardNumState.setHasFocus(false);
                checkIdentityCardNum();
            }
        }
    }

    /**
     * Falls back to a fixed message when the error carries none.
     */
    @Override
    public void onPresentError(int requestCode, MrError error) {
        String msg = error.getMsg();
        if (TextUtils.isEmpty(msg)) {
            msg = "实名失败";
        }
        ToastUtil.showRawMsg(mCtx,msg);
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        // A status of 0 is treated as a rejection and its message is toasted. Any other status
        // opens the success page with the values captured when OK was tapped.
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getStatus() == 0) {
            ToastUtil.showRawMsg(mCtx,apiResponse.getMsg());
        } else {
            mrUserCenterDialog.showRealNameAuthSuccess(realname, idcardnum);
        }
    }

    @Override
    protected void onLoadingDialogCancel() {

    }
}
