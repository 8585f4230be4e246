package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestBindData;
import com.callaren.sdk.entity.request.RequestVerifyCodeData;
import com.callaren.sdk.entity.response.ResponseBindData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.account.BindModel;
import com.callaren.sdk.model.account.VerifyCodeModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.MrBaseView;

/**
 * 绑定手机P层：获取验证码(31)、绑定(32)；绑定成功后保存手机号
 */
public class MrBindPresent implements MrBasePresent {
    public static final int REQUIRE_CODE = 31;
    public static final int BIND = 32;

    private Context context;
    private MrBaseView view;
    private MrBaseModel model;
    private int requestCode;

    public MrBindPresent(Context context) {
        this.context = context;
    }

    public void doRequireCode(String phone) {
        start(REQUIRE_CODE, new VerifyCodeModel(this, new RequestVerifyCodeData(context, phone)));
    }

    public void doBind(String phone, String code, String password) {
        RequestBindData request = new RequestBindData(context);
        request.setBindParams(phone, code, password);
        start(BIND, new BindModel(this, request));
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
        if (requestCode == BIND) {
            SharedPreferenceUtil.putPhone(context, ((ResponseBindData) data).getPhone());
        }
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
