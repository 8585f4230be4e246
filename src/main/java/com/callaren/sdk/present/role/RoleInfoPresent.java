package com.callaren.sdk.present.role;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.MrBaseView;

/**
 * 角色上报P层，上报结果不需要处理
 */
public class RoleInfoPresent implements MrBasePresent {

    @Override
    public void attachView(MrBaseView view) {
    }

    @Override
    public void detachView(MrBaseView view) {
    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        MrLogger.d("role info reported");
    }

    @Override
    public void onModelFail(MrError error) {
        MrLogger.d("role info report failed: " + error);
    }

    @Override
    public void cancelTask(int requestCode) {
    }
}
