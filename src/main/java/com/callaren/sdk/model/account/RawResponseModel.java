/*
 * Wraps any non-empty reply in a MobileNameResponse and passes it straight to the presenter,
 * skipping the code and signature checks the other account models make.
 */
package com.callaren.sdk.model.account;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.MobileNameResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class RawResponseModel extends MrViewModel {
    public RawResponseModel(MrBasePresent mR2Present, RequestData mRequestData) {
        super(mR2Present, mRequestData);
    }

    @Override
    protected void handleResponse(String string) {
        // The only failure is an empty body, reported as NULL_ERROR; a reply with a non-zero code
        // still goes to onOpSuccess.
        if(TextUtils.isEmpty(string)){
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        ResponseData responseData = new MobileNameResponse(string);
        onOpSuccess(responseData);
    }

    @Override
    public void onOpSuccess(ResponseData data) {
        mR2Present.onModelSuccess(data);
    }

    @Override
    public void onOpFail(MrError error) {
        mR2Present.onModelFail(error);
    }
}
