/*
 * Bridges a third-party pay request to CommonMrSdk. The activity, pay entity and game callback are
 * fixed at construction. On success, the response is cast to ThirdResponsePayData and all four
 * values go to thirdPay, which then decides how the callback is answered. On failure, the error
 * goes straight to the callback. The view hooks are empty, and isViewAttached is always false.
 */
package com.callaren.common.present.pay;

import android.app.Activity;

import com.callaren.common.CommonMrSdk;
import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

public class MrThirdPayPresent implements MrBasePresent {
    private MrCallback<Void> callback;
    private Activity act;
    private MrPayEntity mrPayEntity;

    public MrThirdPayPresent(Activity act,MrPayEntity mrPayEntity,MrCallback<Void> callback){
        this.act = act;
        this.mrPayEntity = mrPayEntity;
        this.callback = callback;
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        // The cast requires the model to deliver a ThirdResponsePayData; another subtype throws
        // before thirdPay runs.
        ThirdResponsePayData thirdResponsePayData = (ThirdResponsePayData) data;
        CommonMrSdk.getInstance().thirdPay(act,mrPayEntity,callback,thirdResponsePayData);
    }

    @Override
    public void onModelFail(MrError error) {
        callback.onFail(error);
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
