/*
 * Contract for the presenter layer: a view is attached and detached, model results arrive through
 * onModelSuccess and onModelFail, and cancelTask stops a request by its request code.
 */
package com.callaren.sdk.present;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.view.MrBaseView;

/**
 * P层接口
 */
public interface MrBasePresent {
    void attachView(MrBaseView view);

    void detachView(MrBaseView view);

    boolean isViewAttached();

    void onModelSuccess(ResponseData data);

    void onModelFail(MrError error);

    void cancelTask(int requestCode);
}
