/*
 * Presenter that runs the terms request through a new model each time loadTerms is called. When a
 * view is attached, loadTerms shows a loading indicator, and the model's outcome comes back
 * through onModelSuccess or onModelFail. Both callbacks hide the indicator and pass the result on
 * under task code 1. They do nothing once detachView has cleared the view. attachView must come
 * before loadTerms for the loading indicator to appear.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.TermsRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.account.TermsUrlModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.MrBaseView;

/**
 * 用户协议、隐私政策P层
 *
 */

public class TermsPresent implements MrBasePresent {

    private Context context;
    private MrBaseView view;
    /**
     * Replaced on every loadTerms call, so cancelTask only reaches the most recent model.
     */
    private MrBaseModel model;

    public TermsPresent(Context context) {
        this.context = context;
    }

    public void loadTerms() {
        if (isViewAttached()) {
            view.showLoading();
        }
        TermsRequest request = new TermsRequest(context);
        // The model is given this presenter; onModelSuccess and onModelFail are the presenter's
        // entry points for its result.
        model = new TermsUrlModel(this, request);
        model.executeTask();
    }

    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }

    @Override
    public void cancelTask(int taskCode) {
        // The view hears of a cancel only when a model exists and its cancelTask returned true,
        // reported under the caller's taskCode; otherwise nothing is sent.
        boolean cancelSuccess = false;
        if (model != null) {
            cancelSuccess = model.cancelTask();
        }
        if (isViewAttached() && cancelSuccess) {
            view.onPresentError(taskCode, MrConstants.CANCEL_ERROR);
        }
    }

    @Override
    public void detachView(MrBaseView view) {
        this.view = null;
    }

    @Override
    public boolean isViewAttached() {
        return this.view != null;
    }

    @Override
    public void onModelFail(MrError error) {
        MrLogger.d("Terms Model on fail");
        if (isViewAttached()) {
            view.dismissLoading();
            // Task code 1 matches onModelSuccess, so the view routes both outcomes of this
            // presenter under one code.
            view.onPresentError(1, error);
        }
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        MrLogger.d("Terms Model on success");
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentSuccess(1, data);
        }
    }
}
