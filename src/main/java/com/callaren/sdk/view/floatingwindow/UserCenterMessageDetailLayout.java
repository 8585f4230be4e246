/*
 * Shows the detail of one user-center message inside the dialog that owns it. initPresenter
 * attaches the presenter and initView builds the page; both must run before showMessageDetail,
 * which sends the stored user id, the message type and the id to the presenter. The reply comes
 * back in onPresentSuccess, which fills either the HTML panel or the gift panel, depending on the
 * message type. The back view returns the dialog to the message list, and the copy button puts the
 * shown activation code on the clipboard.
 */
package com.callaren.sdk.view.floatingwindow;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.MessageDetailData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.product.ProductOrderPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息详情布局
 */
public class UserCenterMessageDetailLayout extends MrBaseLayout {
    /**
     * Created only on the first initPresenter call and reused after that; attachView runs on every
     * call so that presenter callbacks reach this layout.
     */
    private ProductOrderPresent mrMessagePresent;

    //消息详情根布局
    private int mLayoutId;
    private View mLayoutView;
    //上一层 返回键 布局
    private int mTitleBackId;
    private View mTitleBackView;

    //系统消息 布局
    private int mSystemTypeWebViewId;
    private WebView mSystemTypeWebView;

    //礼包消息 布局
    private int mGiftTypeViewId;
    private View mGiftTypeView;

    //礼包消息详情 内容布局
    private int mGiftContentId;
    private TextView mGiftContentTv;
    //礼包消息详情 兑换方式布局
    private int mGiftExchangeWayId;
    private TextView mGiftExchangeWayTv;
    //礼包消息详情 兑换截止日期布局
    private int mGiftExchangeDeadlineId;
    private TextView mGiftExchangeDeadlineTv;
    //礼包消息详情 激活码布局
    private int mGiftActivationCodeId;
    private TextView mGiftActivationCodeTv;
    //礼包消息详情 复制激活码按钮布局
    private int mCopyGiftActivationCodeId;
    private Button mCopyGiftActivationCodeBtn;

    private MrUserCenterDialog mrUserCenterDialog;

    public UserCenterMessageDetailLayout(MrUserCenterDialog mrUserCenterDialog, Activity ctx) {
        super(ctx);
        this.mrUserCenterDialog = mrUserCenterDialog;
    }

    @Override
    protected void initPresenter() {
        if (mrMessagePresent == null) {
            mrMessagePresent = new ProductOrderPresent(mCtx);
        }
        mrMessagePresent.attachView(this);
    }

    @Override
    protected void saveState() {

    }

    @Override
    protected void restoreState() {

    }

    @Override
    protected void initView() {
        MrLogger.d("message detail Layout begin");
        //初始化根布局
        if(mLayoutId == 0){
            MrLogger.d("message detail list called");
            mLayoutId = ResourceUtil.getLayoutIdentifier( mCtx, "mr_user_center_message_detail");
        }
        // The root view is inflated once, and later initView calls put the same instance back into
        // the dialog.
        if(mLayoutView == null){
            mLayoutView = LayoutInflater.from(mCtx).inflate(mLayoutId,null);
        }
        // This must come before the lookups below, because they search the dialog's view tree
        // rather than mLayoutView and only find the children once the content is set.
        mrUserCenterDialog.setViewContainerContent(mLayoutView);
        //上一层返回键
        if (mTitleBackId == 0){
            mTitleBackId = ResourceUtil.getIdIdentifier(mCtx, "user_center_message_detail_back");
        }
        mTitleBackView = mrUserCenterDialog.findViewById(mTitleBackId);
        mTitleBackView.setOnClickListener(this);

        //初始化 系统消息 布局
        if (mSystemTypeWebViewId == 0){
            mSystemTypeWebViewId = ResourceUtil.getIdIdentifier(mCtx, "mr_system_message_detail_webview");
        }
        mSystemTypeWebView = (WebView) mrUserCenterDialog.findViewById(mSystemTypeWebViewId);
        // Both panels start hidden so that only the one matching the reply's type is shown; a type
        // other than 0 or 1 leaves both hidden.
        mSystemTypeWebView.setVisibility(View.GONE);

        //初始化礼包消息详情布局
        if (mGiftTypeViewId == 0){
            mGiftTypeViewId = ResourceUtil.getIdIdentifier(mCtx, "mr_gift_message_detail_view");
        }
        mGiftTypeView = mrUserCenterDialog.findViewById(mGiftTypeViewId);
        mGiftTypeView.setVisibility(View.GONE);

        //初始化 礼包消息详情 内容布局
        if (mGiftContentId == 0){
            mGiftContentId = ResourceUtil.getIdIdentifier(mCtx, "gift_content_tv");
        }
        mGiftContentTv = (TextView) mrUserCenterDialog.findViewById(mGiftContentId);

        //初始化 礼包消息详情 兑换方式布局
        if (mGiftExchangeWayId == 0){
            mGiftExchangeWayId = ResourceUtil.getIdIdentifier(mCtx, "exchange_way_tv");
        }
        mGiftExchangeWayTv = (TextView) mrUserCenterDialog.findViewById(mGiftExchangeWayId);

        //初始化 礼包消息详情 兑换截止日期布局
        if (mGiftExchangeDeadlineId == 0){
            mGiftExchangeDeadlineId = ResourceUtil.getIdIdentifier(mCtx, "exchange_deadline_tv");
        }
        mGiftExchangeDeadlineTv = (TextView) mrUserCenterDialog.findViewById(mGiftExchangeDeadlineId);

        //初始化 礼包消息详情 激活码布局
        if (mGiftActivationCodeId == 0){
            mGiftActivationCodeId = ResourceUtil.getIdIdentifier(mCtx, "activation_code_tv");
        }
        mGiftActivationCodeTv = (TextView) mrUserCenterDialog.findViewById(mGiftActivationCodeId);

        //初始化 礼包消息详情 复制激活码按钮布局
        if (mCopyGiftActivationCodeId == 0){
            mCopyGiftActivationCodeId = ResourceUtil.getIdIdentifier(mCtx, "copy_activation_code_btn");
        }
        mCopyGiftActivationCodeBtn = (Button) mrUserCenterDialog.findViewById(mCopyGiftActivationCodeId);
        mCopyGiftActivationCodeBtn.setOnClickListener(this);
    }

    @Override
    protected void onLoadingDialogCancel() {

    }

    @Override
    public void onClick(View v) {
        if(v == mTitleBackView){
            //点击返回上一层信息列表页面
            mrUserCenterDialog.showMessageList();
        }else if(v == mCopyGiftActivationCodeBtn){
            //点击复制激活码按钮
            ClipboardManager clipboardManager = (ClipboardManager)mCtx.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever the code view currently shows, trimmed, under an empty label; before
            // any gift has loaded this is the layout's initial text.
            ClipData clipData = ClipData.newPlainText("",mGiftActivationCodeTv.getText().toString().trim());
            clipboardManager.setPrimaryClip(clipData);

            ToastUtil.showRawMsg(mCtx,"复制成功");
        }
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        // Only errors from request 6002 are shown to the user; errors with other codes are ignored
        // here.
        if (requestCode == 6002) {
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData response) {
        // The cast does not check requestCode, so any success reply delivered to this layout must
        // be a MessageDetailData.
        MessageDetailData d = (MessageDetailData) response;

        String content = d.getContent();
        int type = d.getType();
        // Type 0 renders the body as HTML, and type 1 treats the body as a JSON object with gift
        // fields.
        if(type == 0){
            //系统消息
            mSystemTypeWebView.setVisibility(View.VISIBLE);
            String html = d.getBody();
            // The body is passed as page content, not fetched as a URL, and taken as is, so '#'
            // and '%' in it stay text.
            mSystemTypeWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }else if (type == 1){
            //礼包消息
            mGiftTypeView.setVisibility(View.VISIBLE);
            String str = d.getBody();
            try {
                JSONObject jObject = new JSONObject(str);
                // Missing "detail", "start_time" and "end_time" keys do not throw; each one
                // becomes an empty string.
                String detail = jObject.optString("detail","");
                String start_time = jObject.optString("start_time");
                String end_time = jObject.optString("end_time");
                // Unlike the optional fields, a missing "cdk" throws JSONException, so none of the
                // four text views is filled and the gift panel is hidden again.
                String cdk = jObject.getString("cdk");

                // The gift text comes from the message's own content field, not from the JSON
                // body.
                mGiftContentTv.setText(content);
                mGiftExchangeWayTv.setText(detail);
                // For example, start "A" and end "B" give "A 至 B"; if both are missing, only " 至 "
                // is shown.
                mGiftExchangeDeadlineTv.setText(start_time+" 至 "+end_time);
                mGiftActivationCodeTv.setText(cdk);
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not valid JSON also lands here.
                mGiftTypeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * - 消息详情的 入口方法
     */
    public void showMessageDetail(int type ,int id) {
        // Uses the user id stored in shared preferences, so a user must already be saved for the
        // query to identify them.
        String userId = SharedPreferenceUtil.getUserId(mCtx);
        // Detail loading reuses the order presenter, with the message type and id passed from the
        // list item.
        mrMessagePresent.queryMessageDetail(userId, type,id);
    }

}
