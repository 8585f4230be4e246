/*
 * User-center dialog that shows one page at a time in a content container. Sub-pages are
 * MrBaseLayout objects, created on first use and reused. showLayout saves the current page's
 * state, then calls init on the new layout, and does not change the container itself. The mine
 * page and the two success pages are plain inflated views kept in fields and placed directly.
 * Every switch first calls leaveLayout, so the departing layout's state is saved.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callaren.sdk.present.realname.MrQueryRealnameStatePresent;
import com.callaren.sdk.utils.DeviceUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;
import com.callaren.sdk.view.floatingwindow.UserCenterBindLayout;
import com.callaren.sdk.view.floatingwindow.UserCenterFollowWxLayout;
import com.callaren.sdk.view.floatingwindow.UserCenterMessageDetailLayout;
import com.callaren.sdk.view.floatingwindow.UserCenterMessageListLayout;
import com.callaren.sdk.view.floatingwindow.UserCenterModifyPasswordLayout;
import com.callaren.sdk.view.floatingwindow.UserCenterRealNameLayout;
import com.callaren.sdk.widget.MrTextView;

/**
 * 用户中心：各页面放入内容容器中切换，打开时显示"我的"页面
 */
public class MrUserCenterDialog extends MrBaseDialog implements View.OnClickListener {
    private Activity mAct;
    private FrameLayout mContainer;
    // 当前显示的子页面，切走前保存其状态
    private MrBaseLayout mCurrentLayout;

    /**
     * Inflated once in showMine; onClick tells the five item views apart by identity.
     */
    private View mMineView;
    private View mAccountSafeItem;
    private View mWechatItem;
    private View mNewsItem;
    private View mRealNameItem;
    private View mModifyPasswordItem;

    /**
     * Success pages are inflated on first use, and their back buttons return to the mine page.
     */
    private View mBindPhoneSuccessView;
    private View mRealNameSuccessView;

    /**
     * Each layout is created on first use and kept for the life of the dialog, so it is
     * initialised again on each visit.
     */
    private UserCenterBindLayout mBindLayout;
    private UserCenterFollowWxLayout mFollowWxLayout;
    private UserCenterMessageListLayout mMessageListLayout;
    private UserCenterMessageDetailLayout mMessageDetailLayout;
    private UserCenterRealNameLayout mRealNameLayout;
    private UserCenterModifyPasswordLayout mModifyPasswordLayout;

    public MrUserCenterDialog(Activity activity) {
        super(activity, ResourceUtil.getStyleIdentifer(activity, "userCenterDialogStyle"));
        this.mAct = activity;
        setContentView(ResourceUtil.getLayoutIdentifier(mAct, "mr_user_center_view"));
        mContainer = (FrameLayout) findViewById(ResourceUtil.getIdIdentifier(mAct, "user_center_content_container"));
        // Opens on the mine page; mCurrentLayout is still null, so the leaveLayout call inside
        // does nothing.
        showMine();
    }

    public void setViewContainerContent(View view) {
        // Clears the container first, so it holds only the view passed in.
        mContainer.removeAllViews();
        mContainer.addView(view);
    }

    private void showLayout(MrBaseLayout layout) {
        // The old page is saved before the reference is replaced, and init runs after
        // mCurrentLayout is set.
        leaveLayout();
        mCurrentLayout = layout;
        layout.init();
    }

    private void leaveLayout() {
        if (mCurrentLayout != null) {
            mCurrentLayout.savePageState();
            // Clearing the field after saving stops a later leaveLayout from saving the same page
            // twice.
            mCurrentLayout = null;
        }
    }

    private View inflate(String layoutName) {
        return LayoutInflater.from(mAct).inflate(ResourceUtil.getLayoutIdentifier(mAct, layoutName), null);
    }

    private View find(View root, String idName) {
        return root.findViewById(ResourceUtil.getIdIdentifier(mAct, idName));
    }

    /**
     * 我的：帐号信息和各功能入口
     */
    public void showMine() {
        leaveLayout();
        // Listeners are attached only on the first inflation, so later visits do not register them
        // again.
        if (mMineView == null) {
            mMineView = inflate("mr_user_center_mine");
            mAccountSafeItem = find(mMineView, "user_center_account_safe_item");
            mWechatItem = find(mMineView, "user_center_wechat_item");
            mNewsItem = find(mMineView, "user_center_news_item");
            mRealNameItem = find(mMineView, "user_center_real_name_item");
            mModifyPasswordItem = find(mMineView, "user_center_modify_password_item");
            mAccountSafeItem.setOnClickListener(this);
            mWechatItem.setOnClickListener(this);
            mNewsItem.setOnClickListener(this);
            mRealNameItem.setOnClickListener(this);
            mModifyPasswordItem.setOnClickListener(this);
        }
        // The labels below are refreshed from preferences on every visit, so changes show without
        // inflating again.
        setViewContainerContent(mMineView);
        ((TextView) find(mMineView, "user_center_username")).setText(SharedPreferenceUtil.getUsername(mAct));
        ((TextView) find(mMineView, "user_center_userId")).setText(SharedPreferenceUtil.getUserId(mAct));
        ((TextView) find(mMineView, "user_center_versionCode")).setText(DeviceUtil.getAppVersionCode(mAct));
    }

    @Override
    public void onClick(View v) {
        if (v == mAccountSafeItem) {
            // Binding opens only when no phone number is stored; otherwise a toast is shown from
            // the named string resource.
            if (TextUtils.isEmpty(SharedPreferenceUtil.getPhoneNum(mAct))) {
                showBind();
            } else {
                ToastUtil.show(mAct, "mr_user_center_binded_phone");
            }
        } else if (v == mWechatItem) {
            if (mFollowWxLayout == null) {
                mFollowWxLayout = new UserCenterFollowWxLayout(this, mAct);
            }
            showLayout(mFollowWxLayout);
        } else if (v == mNewsItem) {
            showMessageList();
        } else if (v == mRealNameItem) {
            // 先查实名状态，未实名显示实名页面，已实名显示结果
            MrQueryRealnameStatePresent present = new MrQueryRealnameStatePresent(mAct);
            // A new presenter is made and attached on every tap; this method leaves the current
            // page unchanged.
            present.attachDialog(this);
            // The second argument is an empty string, and the user id comes from preferences.
            present.doQueryRealnameState(MrQueryRealnameStatePresent.USERCENTER_QUERY_REALNAME_STATE_TASK,
                    "", SharedPreferenceUtil.getUserId(mAct));
        } else if (v == mModifyPasswordItem) {
            if (mModifyPasswordLayout == null) {
                mModifyPasswordLayout = new UserCenterModifyPasswordLayout(this, mAct);
            }
            showLayout(mModifyPasswordLayout);
        }
    }

    public void showBind() {
        if (mBindLayout == null) {
            // Unlike most layouts here, this one and the real-name layout take the activity as
            // their first argument.
            mBindLayout = new UserCenterBindLayout(mAct, this);
        }
        showLayout(mBindLayout);
    }

    public void showBindPhoneSuccess(String phone) {
        // The success page is a plain view, not an MrBaseLayout, so the current layout is saved
        // and dropped by hand.
        leaveLayout();
        if (mBindPhoneSuccessView == null) {
            mBindPhoneSuccessView = inflate("mr_user_center_bind_phone_success");
            find(mBindPhoneSuccessView, "user_center_bind_phone_success_back").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMine();
                }
            });
        }
        setViewContainerContent(mBindPhoneSuccessView);
        ((MrTextView) find(mBindPhoneSuccessView, "mr_binded_phone_num_tv")).setContentText(phone);
    }

    public void showMessageList() {
        if (mMessageListLayout == null) {
            mMessageListLayout = new UserCenterMessageListLayout(this, mAct);
        }
        showLayout(mMessageListLayout);
    }

    public void showMessageDetail(int type, int id) {
        if (mMessageDetailLayout == null) {
            mMessageDetailLayout = new UserCenterMessageDetailLayout(this, mAct);
        }
        // init 中才创建P层，之后再请求详情
        showLayout(mMessageDetailLayout);
        // type and id are passed unchanged to the detail layout.
        mMessageDetailLayout.showMessageDetail(type, id);
    }

    public void showRealNameAuth() {
        if (mRealNameLayout == null) {
            mRealNameLayout = new UserCenterRealNameLayout(mAct, this);
        }
        showLayout(mRealNameLayout);
    }

    public void showRealNameAuthSuccess(String fullname, String idcardnum) {
        // Same pattern as the bind success page: save and drop the current layout, then place the
        // plain view.
        leaveLayout();
        if (mRealNameSuccessView == null) {
            mRealNameSuccessView = inflate("mr_user_center_real_name_success");
            find(mRealNameSuccessView, "user_center_realname_success_back").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMine();
                }
            });
        }
        setViewContainerContent(mRealNameSuccessView);
        ((TextView) find(mRealNameSuccessView, "mr_real_name_tv")).setText(fullname);
        ((TextView) find(mRealNameSuccessView, "mr_identity_card_num_tv")).setText(idcardnum);
    }
}
