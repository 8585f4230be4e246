/*
 * Supplies a presenter that ignores everything: each callback and view hook has an empty body, and
 * isViewAttached always reports false. It can stand wherever an MrBasePresent is required but no
 * result should be handled.
 */
package com.callaren.sdk.present.empty;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

public class NoopPresent implements MrBasePresent {

    @Override
    public void attachView(MrBaseView baseView) {

    }

    @Override
    public void detachView(MrBaseView baseView) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void onModelSuccess(ResponseData data) {

    }

    @Override
    public void onModelFail(MrError error) {

    }

    @Override
    public void cancelTask(int requestCode) {

    }
}
