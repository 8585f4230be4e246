/*
 * Base for SDK pages shown inside a dialog: init runs initView then initPresenter, so subclasses
 * bind views before their presenter attaches. It also lazily builds one loading dialog that later
 * showLoading calls reuse, and forwards that dialog's cancel event to onLoadingDialogCancel, where
 * subclasses cancel the running request.
 */
package com.callaren.sdk.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.widget.MrLoadingView;

/**
 * SDK各页面的基类：init() 先建立视图再关联P层，请求时显示可取消的加载框
 */
public abstract class MrBaseLayout implements MrBaseView, View.OnClickListener {
    protected Context mCtx;
    private MrLoadingView mLoadingView;

    public MrBaseLayout(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * 显示页面；每次显示都重新执行
     */
    public void init() {
        initView();
        // Runs after initView on every init, so a presenter callback can already rely on the bound
        // views.
        initPresenter();
    }

    protected abstract void initView();

    protected abstract void initPresenter();

    protected abstract void restoreState();

    protected abstract void saveState();

    /**
     * 页面被切走前保存状态(供所在弹窗调用)
     */
    public void savePageState() {
        saveState();
    }

    /**
     * 加载框被用户取消
     */
    protected abstract void onLoadingDialogCancel();

    @Override
    public void showLoading() {
        // Created once on first use and reused; dismissLoading does nothing if it was never shown.
        if (mLoadingView == null) {
            mLoadingView = new MrLoadingView(mCtx, ResourceUtil.getStyleIdentifer(mCtx, "loadingDialogStyle"));
            mLoadingView.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingDialogCancel();
                }
            });
        }
        mLoadingView.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }
    }
}
