/*
 * Terms page in the login dialog: init binds a title and a WebView, startUp asks the presenter for
 * the terms, and on success the response title and URL fill the page. Back returns to the page
 * recorded by setFlag; errors become toasts.
 */
package com.callaren.sdk.view.login;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.AnnouncementResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.login2.TermsPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.widget.MrTitleView;

/**
 * 用户协议：从服务器取协议地址并在WebView中显示，返回到打开它的页面
 */
public class MrTermsLayout extends MrBaseLayout implements MrTitleView.OnBackListener {

    /**
     * 协议从哪个页面打开
     */
    public enum TermsType {
        /**
         * The only origin so far is the phone login page.
         */
        PHONE_TERMS
    }

    private MrLoginDialog mrLoginDialog;
    private TermsPresent mTermsPresent;
    private TermsType mFlag;
    private int mLayoutId;
    private WebView mWebView;
    private TextView mTitleTv;

    public MrTermsLayout(MrLoginDialog mrLoginDialog, Activity activity) {
        super(activity);
        this.mrLoginDialog = mrLoginDialog;
    }

    /**
     * Must be set before back is pressed; with no flag, onBack does nothing and the page stays.
     */
    public void setFlag(TermsType flag) {
        this.mFlag = flag;
    }

    @Override
    protected void initView() {
        if (mLayoutId == 0) {
            mLayoutId = ResourceUtil.getLayoutIdentifier(mCtx, "mr_term");
        }
        mrLoginDialog.setContentView(mLayoutId);
        MrTitleView titleView = (MrTitleView) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "r2_term_title"));
        mTitleTv = (TextView) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "r2_term_title_tv"));
        mWebView = (WebView) mrLoginDialog.findViewById(ResourceUtil.getIdIdentifier(mCtx, "r2_term_content_wv"));
        titleView.setOnBackListener(this);
    }

    @Override
    protected void initPresenter() {
        if (mTermsPresent == null) {
            mTermsPresent = new TermsPresent(mCtx);
        }
        mTermsPresent.attachView(this);
    }

    /**
     * 加载协议
     */
    public void startUp() {
        // Needs initPresenter to have run first, otherwise mTermsPresent is still null.
        mTermsPresent.loadTerms();
    }

    @Override
    public void onBack() {
        if (mFlag == TermsType.PHONE_TERMS) {
            mrLoginDialog.displayNewLogin(MrNewLoginLayout.LoginType.PHONE_LOGIN);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        // The cast assumes the terms request returns announcement data; every request code is
        // handled the same way.
        AnnouncementResponse response = (AnnouncementResponse) data;
        mTitleTv.setText(response.getTitle());
        // The WebView fetches the page itself, so its own load errors do not reach onPresentError.
        mWebView.loadUrl(response.getUrl());
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        MrLogger.d("load terms error, error = " + error);
        // Code -3000 gets the network message, -3001 shows nothing, and any other code shows its
        // raw code and message.
        if (-3000 == error.getCode()) {
            ToastUtil.show(mCtx, "r2_err_network");
        } else if (-3001 != error.getCode()) {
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
        mTermsPresent.cancelTask(1);
    }
}
