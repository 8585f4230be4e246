/*
 * Parses a reply as OrderResponseData and passes it on to the presenter supplied at construction.
 * An empty body fails with NULL_ERROR, any nonzero code fails with an MrError carrying the
 * server's code and message, and code 0 goes to onModelSuccess. Unlike the order models, no sign
 * check is made.
 */
package com.callaren.sdk.model.simple;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.OrderResponseData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class OrderResponseModel extends MrViewModel {


    public OrderResponseModel(MrBasePresent mR2Present, RequestData requestData) {
        super(mR2Present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        // Held as the base ResponseData type, since only getCode and getMsg are read here.
        ResponseData data = new OrderResponseData(response);
        int code = data.getCode();
        if (code != 0) {
            MrError error = new MrError();
            error.setCode(code);
            error.setMsg(data.getMsg());
            onOpFail(error);
            return;
        }
        onOpSuccess(data);
    }

    @Override
    public void onOpFail(MrError error) {
        mR2Present.onModelFail(error);
    }

    @Override
    public void onOpSuccess(ResponseData data) {
        mR2Present.onModelSuccess(data);
    }
}
