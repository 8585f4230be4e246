/*
 * Shows the WeChat follow page of the user-center dialog with a code image. The image comes from a
 * local store keyed by user id, or, when that store has nothing, it is fetched through
 * UserInfoPresent and then saved there. initPresenter adds either the image or a progress spinner
 * to the frame layout that initView looks up, so initView has to run first. Both the stored and
 * the fetched string carry Base64 image data after a comma, which is decoded into a Bitmap shown
 * in a new ImageView. Tapping the bind-phone text opens the bind page unless a phone number is
 * already saved, and the back view returns to the mine page.
 */
package com.callaren.sdk.view.floatingwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.WxCodeResponseData;
import com.callaren.sdk.handler.WxBitmapDBHandler;
import com.callaren.sdk.present.login.UserInfoPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;

public class UserCenterFollowWxLayout extends MrBaseLayout {

    private Activity mGameAct;

    private MrUserCenterDialog mrUserCenterDialog;

    private UserInfoPresent mrQueryUserDetailInfoPresent;

    /**
     * Keyed by user id, it stores the full string as returned by the query, including the part
     * before the comma.
     */
    private WxBitmapDBHandler mrWxBitmapDBHandler;

    private int mLayoutId;
    private View mLayoutView;

    private int mTitleBackId;
    private View mTitleBackView;

    private int mLoadingCodeFrameLayoutId;
    private FrameLayout mLoadingCodeFrameLayout;

    /**
     * Non-null once an image has been added, which makes later initPresenter calls skip both the
     * store lookup and the query.
     */
    private ImageView mWxCodeIv;
    private int mWxCodeId;

    private int mStepContentId;
    private TextView mStepContentTv;

    /**
     * Added only while a query is pending, and removed when task 101 succeeds or fails.
     */
    private ProgressBar mLoadingProgressBar;

    private int mBindPhoneId;
    private TextView mBindPhoneTv;

    public UserCenterFollowWxLayout(MrUserCenterDialog mrUserCenterDialog, Activity act) {
        super(act);
        this.mGameAct = act;
        this.mrUserCenterDialog = mrUserCenterDialog;
        this.mrWxBitmapDBHandler = new WxBitmapDBHandler(mGameAct);
    }

    @Override
    protected void initPresenter() {
        if (mrQueryUserDetailInfoPresent == null) {
            mrQueryUserDetailInfoPresent = new UserInfoPresent(mGameAct);
        }
        mrQueryUserDetailInfoPresent.attachView(this);
        // With an empty store entry the query is sent and a centered spinner is shown. Otherwise
        // the stored string is decoded right away and no request is made.
        if (mWxCodeIv == null) {
            String userId = SharedPreferenceUtil.getUserId(mGameAct);
            String wxBitmapDataString = mrWxBitmapDBHandler.getBitmap(userId);
            if (TextUtils.isEmpty(wxBitmapDataString)) {
                mrQueryUserDetailInfoPresent.queryUserWxCode(userId);
                mLoadingProgressBar = new ProgressBar(mCtx);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                mLoadingCodeFrameLayout.addView(mLoadingProgressBar, lp);
            } else {
                MrLogger.d("get wx bitmap from DB success");
                // 取逗号后的 Base64 部分
                String[] split = wxBitmapDataString.split(",");
                // split(",")[1] is the text between the first and second comma. The string must
                // therefore contain a comma, and any third comma-separated field is dropped.
                byte[] decode = Base64.decode(split[1], Base64.NO_WRAP);
                Bitmap wxBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                mWxCodeIv = new ImageView(mCtx);
                mWxCodeIv.setImageBitmap(wxBitmap);
                mLoadingCodeFrameLayout.addView(mWxCodeIv);
            }
        }

    }

    @Override
    protected void initView() {
        MrLogger.d("follow wechat Layout begin");
        if (mLayoutId == 0) {
            MrLogger.d("follow wechat called");
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_user_center_follow_wx_layout");
        }

        if (mLayoutView == null) {

            mLayoutView = LayoutInflater.from(mCtx).inflate(mLayoutId, null);
        }
        // The content must be set on the dialog before the lookups below, because they search
        // through the dialog and not through mLayoutView.
        mrUserCenterDialog.setViewContainerContent(mLayoutView);

        if (mTitleBackId == 0) {
            mTitleBackId = ResourceUtil.getIdIdentifier(mCtx, "user_center_follow_wx_back");
        }
        mTitleBackView = mrUserCenterDialog.findViewById(mTitleBackId);

        if (mLoadingCodeFrameLayoutId == 0) {
            mLoadingCodeFrameLayoutId = ResourceUtil.getIdIdentifier(mCtx, "loading_Wx_code_frame_layout");
        }
        mLoadingCodeFrameLayout = (FrameLayout) mrUserCenterDialog.findViewById(mLoadingCodeFrameLayoutId);
        if (mStepContentId == 0) {
            mStepContentId = ResourceUtil.getIdIdentifier(mCtx, "step_content");
        }
        mStepContentTv = (TextView) mrUserCenterDialog.findViewById(mStepContentId);

        // 将 15-19 位置的文字设为黑色粗体
        SpannableString spannableStr = new SpannableString(mStepContentTv.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        // setSpan's end index is exclusive, so characters 15 to 18 (four in all) are styled. The
        // text must be at least 19 characters long, or setSpan throws IndexOutOfBoundsException.
        spannableStr.setSpan(colorSpan, 15, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableStr.setSpan(styleSpan, 15, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mStepContentTv.setText(spannableStr);

        if (mBindPhoneId == 0) {
            mBindPhoneId = ResourceUtil.getIdIdentifier(mCtx, "bind_phone");
        }
        mBindPhoneTv = (TextView) mrUserCenterDialog.findViewById(mBindPhoneId);

        mTitleBackView.setOnClickListener(this);
        mBindPhoneTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == mBindPhoneTv) {
            String phone = SharedPreferenceUtil.getPhoneNum(mCtx);
            // A null or empty stored phone number opens the bind page; any other value only shows
            // a toast.
            if (phone != null && !phone.equals("")) {
                ToastUtil.show(mCtx, "mr_user_center_binded_phone");
            } else {
                mrUserCenterDialog.showBind();
            }
        } else if (v == mTitleBackView) {
            mrUserCenterDialog.showMine();
        }
    }

    @Override
    protected void onLoadingDialogCancel() {

    }

    @Override
    public void onPresentError(int taskType, MrError error) {
        // Task 101 is the only task type handled; errors for other types are ignored without a
        // message.
        if (taskType == 101) {
            if (mLoadingProgressBar != null) {
                mLoadingCodeFrameLayout.removeView(mLoadingProgressBar);
            }
            ToastUtil.showRawMsg(mCtx, error.getMsg());
        }
    }

    @Override
    public void onPresentSuccess(int taskType, ResponseData data) {
        if (taskType == 101) {
            MrLogger.d("QUERY USER WECHAT CODE PRESENT SUCCESS");
            if (mLoadingProgressBar != null) {
                mLoadingCodeFrameLayout.removeView(mLoadingProgressBar);
            }
            // The response must be a WxCodeResponseData. Its raw string is saved unchanged, so a
            // later initPresenter decodes the cached copy the same way as this fresh one.
            WxCodeResponseData wxCodeResponseData = (WxCodeResponseData) data;
            // 取逗号后的 Base64 部分
            String[] split = wxCodeResponseData.getCodeData().split(",");
            byte[] decode = Base64.decode(split[1], Base64.NO_WRAP);
            Bitmap wxBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            mWxCodeIv = new ImageView(mCtx);
            mWxCodeIv.setImageBitmap(wxBitmap);
            mLoadingCodeFrameLayout.addView(mWxCodeIv);
            mrWxBitmapDBHandler.saveBitmap(SharedPreferenceUtil.getUserId(mCtx),
                    wxCodeResponseData.getCodeData());
        }
    }

    @Override
    protected void restoreState() {

    }

    @Override
    protected void saveState() {

    }

}
