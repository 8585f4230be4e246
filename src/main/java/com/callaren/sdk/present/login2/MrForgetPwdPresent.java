package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestCheckCodeData;
import com.callaren.sdk.entity.request.RequestForgetPasswordData;
import com.callaren.sdk.entity.request.RequestVerifyCodeData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.account.FindPasswordModel;
import com.callaren.sdk.model.account.VerifyCodeModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * 找回密码P层：获取验证码(41)、校验验证码(42)、重置密码(43)
 * 重置密码的请求不带验证码，须先校验通过
 */
public class MrForgetPwdPresent implements MrBasePresent {
    public static final int REQUIRE_CODE = 41;
    public static final int CHECK_CODE = 42;
    public static final int RESET_PASSWORD = 43;

    private Context context;
    private MrBaseView view;
    private MrBaseModel model;
    private int requestCode;

    public MrForgetPwdPresent(Context context) {
        this.context = context;
    }

    public void doRequireCode(String phone) {
        start(REQUIRE_CODE, new VerifyCodeModel(this, new RequestVerifyCodeData(context, phone)));
    }

    public void checkCode(String phone, String code) {
        start(CHECK_CODE, new VerifyCodeModel(this, new RequestCheckCodeData(context, phone, code)));
    }

    public void resetPassword(String phone, String password) {
        start(RESET_PASSWORD, new FindPasswordModel(this, new RequestForgetPasswordData(context, phone, password)));
    }

    private void start(int code, MrBaseModel newModel) {
        requestCode = code;
        if (isViewAttached()) {
            view.showLoading();
        }
        model = newModel;
        model.executeTask();
    }

    @Override
    public void onModelSuccess(ResponseData data) {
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
        boolean cancelSuccess = model != null && model.cancelTask();
        if (isViewAttached() && cancelSuccess) {
            view.dismissLoading();
            view.onPresentError(requestCode, MrConstants.CANCEL_ERROR);
        }
    }
}
