package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestModifyPasswordData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.account.ModifyPasswordModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.MrBaseView;

/**
 * 修改密码P层(51)；成功后更新保存的密码，登录页面回显新密码
 */
public class ModifyPasswordPresent implements MrBasePresent {
    public static final int MODIFY_PASSWORD = 51;

    private Context context;
    private MrBaseView view;
    private MrBaseModel model;
    private String password;

    public ModifyPasswordPresent(Context context) {
        this.context = context;
    }

    public void modifyPassword(String password) {
        this.password = password;
        if (isViewAttached()) {
            view.showLoading();
        }
        String token = MrLoginTokenUtil.getToken(context);
        model = new ModifyPasswordModel(this, new RequestModifyPasswordData(context, token, password));
        model.executeTask();
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        SharedPreferenceUtil.putPassword(context, password);
        new MrUserInfoDbHelper(context).insertAccountInfo(new MrUserInfoDbHelper.AccountInfoEntity(
                SharedPreferenceUtil.getUserId(context), SharedPreferenceUtil.getUsername(context),
                SharedPreferenceUtil.getPhoneNum(context), password));
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentSuccess(MODIFY_PASSWORD, data);
        }
    }

    @Override
    public void onModelFail(MrError error) {
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentError(MODIFY_PASSWORD, error);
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
