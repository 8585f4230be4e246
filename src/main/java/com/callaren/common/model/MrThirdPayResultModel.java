/*
 * Forwards results straight to the presenter: onOpSuccess and onOpFail pass their argument to
 * onModelSuccess and onModelFail. handleResponse is empty, so a raw response string is not parsed
 * and neither callback is called from it.
 */
package com.callaren.common.model;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class MrThirdPayResultModel extends MrViewModel {

    public MrThirdPayResultModel(MrBasePresent mr2Present, RequestData requestData) {
        super(mr2Present, requestData);
    }

    @Override
    protected void handleResponse(String response) {

    }

    @Override
    public void onOpSuccess(ResponseData responseData) {
        mR2Present.onModelSuccess(responseData);
    }

    @Override
    public void onOpFail(MrError mError) {
        mR2Present.onModelFail(mError);
    }
}
