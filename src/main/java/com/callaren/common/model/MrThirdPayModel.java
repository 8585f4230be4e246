/*
 * Handles a third-party pay response with the same checks as the login model but without a
 * context. An empty body fails with NULL_ERROR, and code 0 needs a valid signature to succeed or
 * else fails with ILLEGAL_ERROR. A non-zero code is copied with its message into a new MrError.
 */
package com.callaren.common.model;

import android.text.TextUtils;

import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

public class MrThirdPayModel extends MrViewModel {

    public MrThirdPayModel(MrBasePresent mr2Present, RequestData requestData) {
        super(mr2Present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        if(TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        ThirdResponsePayData responseData = new ThirdResponsePayData(response);
        int code = responseData.getCode();
        if(code == 0) {
            // 签名校验
            if(responseData.validateSign()) {
                MrLogger.d("pay successfully");
                onOpSuccess(responseData);
                return;
            }
            onOpFail(MrConstants.ILLEGAL_ERROR);
            return;
        }
        // Non-zero codes keep the server's own code and message, unlike the two constant errors
        // above.
        MrError error = new MrError();
        error.setCode(code);
        error.setMsg(responseData.getMsg());
        onOpFail(error);
    }

    @Override
    public void onOpSuccess(ResponseData responseData) {
        mR2Present.onModelSuccess(responseData);
    }

    @Override
    public void onOpFail(MrError mError) {
        // No toast here; the presenter alone decides how to show the failure.
        mR2Present.onModelFail(mError);
    }
}
