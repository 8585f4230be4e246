/*
 * Forwards any non-empty reply as a VerifyStatusResponse without looking at its code or signature,
 * leaving interpretation to the presenter.
 */
package com.callaren.sdk.model.account;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.VerifyStatusResponse;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class RawDataModel extends MrViewModel {
    public RawDataModel(MrBasePresent mR2Present, RequestData mRequestData) {
        super(mR2Present, mRequestData);
    }

    @Override
    protected void handleResponse(String string) {
        // onOpFail here ignores its argument, so an empty body ends the task with no presenter
        // callback.
        if(TextUtils.isEmpty(string)){
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        // No validateSign call is made here, unlike the checked account models.
        ResponseData responseData = new VerifyStatusResponse(string);
        onOpSuccess(responseData);
    }

    @Override
    public void onOpSuccess(ResponseData data) {
        mR2Present.onModelSuccess(data);
    }

    @Override
    public void onOpFail(MrError error) {

    }
}
