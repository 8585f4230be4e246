/*
 * Presenter that submits a full name, ID number, user id and token for real-name verification. It
 * builds a request and runs a new model with this presenter. The outcome returns through
 * onModelSuccess or onModelFail and is forwarded to the attached view. attachView and detachView
 * only set or clear the view reference.
 */
package com.callaren.sdk.present.realname;

import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RealnameAuthRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.realname.RealNameAuthModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 实名认证P层
 *
 */
public class RealnameAuthPresent implements MrBasePresent {
    /**
     * Overwritten by each submitRealnameAuth call, so only the latest model is referenced.
     */
    private MrBaseModel model;
    private MrBaseView view;
    private Context context;

    public RealnameAuthPresent(Context context) {
        this.context = context;
    }

    public void submitRealnameAuth(String fullname, String idcardnum, String userId, String token) {
        RealnameAuthRequest request = new RealnameAuthRequest(context, fullname, idcardnum, userId, token);
        model = new RealNameAuthModel(this, request);
        model.executeTask();
    }

    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }

    @Override
    public void cancelTask(int taskCode) {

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
        // Both callbacks report task code 0, and drop a result that comes after detachView.
        if (isViewAttached()) {
            view.onPresentError(0, error);
        }
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        if (isViewAttached()) {
            view.onPresentSuccess(0, data);
        }
    }
}
