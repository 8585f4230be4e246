/*
 * Checks a confirm-order reply and forwards the outcome to the presenter passed in at
 * construction. An empty body fails with NULL_ERROR, a nonzero code fails with an MrError carrying
 * that code and message, and a code-0 reply that fails validateSign fails with ILLEGAL_ERROR. Only
 * a zero-code reply that passes the sign check reaches onModelSuccess.
 */
package com.callaren.sdk.model.order;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ConfirmOrderResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class ConfirmOrderModel extends MrViewModel {


    public ConfirmOrderModel(MrBasePresent r2Present, RequestData pRequestData) {
        super(r2Present, pRequestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }

        ConfirmOrderResponse result = new ConfirmOrderResponse(response);
        int code = result.getCode();
        if (code != 0) {
            MrError error = new MrError();
            error.setCode(code);
            error.setMsg(result.getMsg());
            onOpFail(error);
            return;
        }
        // The sign is checked only once the code is 0, so server error replies are reported by
        // their own code, not as ILLEGAL_ERROR.
        if (result.validateSign()) {
            onOpSuccess(result);
        } else {
            onOpFail(MrConstants.ILLEGAL_ERROR);
        }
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
