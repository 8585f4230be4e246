/*
 * Serves requests whose reply is ignored: handleResponse, onOpFail and onOpSuccess all do nothing,
 * so no presenter callback is ever made, even if a presenter was passed to the constructor.
 */
package com.callaren.sdk.model.stub;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * <p>
 *     请求一些无需处理的model
 * </p>
 */
public class NoOpModel extends MrViewModel {

    public NoOpModel(MrBasePresent r2Present, RequestData pRequestData) {
        super(r2Present, pRequestData);
    }

    @Override
    protected void handleResponse(String response) {

    }

    @Override
    public void onOpFail(MrError error) {

    }

    @Override
    public void onOpSuccess(ResponseData data) {

    }
}
