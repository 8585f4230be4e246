/*
 * Declares a login-status model that only passes the presenter and request to MrViewModel; its
 * response handler and both result callbacks are empty, so a response is not parsed and produces
 * no callback to the presenter and no UI.
 */
package com.callaren.common.model;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class MrThirdLoginStatusModel extends MrViewModel {

    public MrThirdLoginStatusModel(MrBasePresent mr2Present, RequestData requestData) {
        super(mr2Present, requestData);
    }

    @Override
    protected void handleResponse(String response) {

    }

    @Override
    public void onOpSuccess(ResponseData responseData) {

    }

    @Override
    public void onOpFail(MrError mError) {

    }
}
