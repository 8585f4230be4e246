/*
 * Receives a third-party pay-status response and uses it to choose the payment path. The activity,
 * pay entity and game callback are stored at construction. On success, only the status field of
 * the ThirdResponsePayStatusData is read and passed, with the stored values, to
 * CommonMrSdk.payByStatus, which then answers the callback. A model failure goes straight to the
 * callback instead. The view hooks do nothing.
 */
package com.callaren.common.present.pay;

import android.app.Activity;

import com.callaren.common.CommonMrSdk;
import com.callaren.common.entity.response.ThirdResponsePayStatusData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

public class MrThirdPayStatusPresent implements MrBasePresent {
    private Activity act;

    private MrCallback<Void> callback;

    private MrPayEntity mrPayEntity;

    public MrThirdPayStatusPresent(Activity act,MrPayEntity mrPayEntity,MrCallback<Void> callback){
        this.act = act;
        this.mrPayEntity = mrPayEntity;
        this.callback = callback;
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        // A response of another ResponseData subtype makes this cast throw, so payByStatus is
        // never reached.
        ThirdResponsePayStatusData thirdResponsePayStatusData = (ThirdResponsePayStatusData) data;
        //调用现有的支付流程功能
        CommonMrSdk.getInstance().payByStatus(act,mrPayEntity,callback,thirdResponsePayStatusData.getStatus());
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
