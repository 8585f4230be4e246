/*
 * Implements every MrBasePresent method as empty, so a pay-result response or error reaching it is
 * ignored. isViewAttached always returns false.
 */
package com.callaren.common.present.pay;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

public class MrThirdPayResultPresent implements MrBasePresent {
    @Override
    public void onModelSuccess(ResponseData data) {

    }

    @Override
    public void onModelFail(MrError error) {

    }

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
    public void cancelTask(int taskId) {

    }
}
