/*
 * Base presenter that holds one model and one request code at a time and relays the outcome to an
 * optional view. start records the code and model, then the model calls back into onModelSuccess
 * or onModelFail. Those callbacks forward the same code to the view after subclasses have run
 * onRequestSuccess. Whether a view reference is set decides whether loading is shown and whether
 * results are reported.
 */
package com.callaren.sdk.present;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.view.MrBaseView;

/**
 * 发请求的P层基类：请求时显示加载框，结果带着请求码交给V层；没有V层时只执行请求
 */
public abstract class MrRequestPresent implements MrBasePresent {
    protected Context context;
    private MrBaseView view;
    private MrBaseModel model;
    private int requestCode;

    public MrRequestPresent(Context context) {
        this.context = context;
    }

    protected void start(int code, MrBaseModel newModel) {
        // The code is stored before executeTask, so a callback that arrives during that call
        // already sees the right code.
        requestCode = code;
        if (isViewAttached()) {
            view.showLoading();
        }
        model = newModel;
        model.executeTask();
    }

    /**
     * 请求成功，在通知V层之前调用
     */
    protected void onRequestSuccess(int requestCode, ResponseData data) {
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        // This is called before the view check, so subclasses save results even when no view is
        // attached.
        onRequestSuccess(requestCode, data);
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentSuccess(requestCode, data);
        }
    }

    @Override
    public void onModelFail(MrError error) {
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentError(requestCode, error);
        }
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
    public void cancelTask(int requestCode) {
        // model.cancelTask is called only if a request was started, and the view hears of a cancel
        // only when the model reports that it actually stopped.
        boolean cancelSuccess = model != null && model.cancelTask();
        if (isViewAttached() && cancelSuccess) {
            view.dismissLoading();
            // The code reported here is the method argument, not the stored requestCode.
            view.onPresentError(requestCode, MrConstants.CANCEL_ERROR);
        }
    }
}
