package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 带加载框的P层：start() 显示加载框并执行 createModel() 的请求，结果以请求码 1 交给 V 层
 */
public abstract class LoadingPresent implements MrBasePresent {
    protected Context context;
    private MrBaseView view;
    private MrViewModel model;

    public LoadingPresent(Context context) {
        this.context = context;
    }

    protected abstract MrViewModel createModel();

    public void start() {
        if (isViewAttached()) {
            view.showLoading();
        }
        model = createModel();
        model.executeTask();
    }

    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }

    @Override
    public void detachView(MrBaseView view) {
        this.view = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentSuccess(1, data);
        }
    }

    @Override
    public void onModelFail(MrError error) {
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentError(1, error);
        }
    }

    @Override
    public void cancelTask(int requestCode) {
        boolean cancelSuccess = model != null && model.cancelTask();
        if (isViewAttached() && cancelSuccess) {
            view.dismissLoading();
            view.onPresentError(requestCode, MrConstants.CANCEL_ERROR);
        }
    }
}
