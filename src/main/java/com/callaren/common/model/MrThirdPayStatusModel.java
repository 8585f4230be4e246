/*
 * Checks a pay-status response. An empty body fails with NULL_ERROR, and code 0 succeeds only when
 * the signature validates, failing with ILLEGAL_ERROR otherwise. Any other code is wrapped with
 * its message in a new MrError. Both outcomes go only to the presenter.
 */
package com.callaren.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.common.entity.response.ThirdResponsePayStatusData;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

public class MrThirdPayStatusModel extends MrViewModel {
    protected Context mCtx;

    public MrThirdPayStatusModel(Context ctx, MrBasePresent mr2Present, RequestData requestData) {
        super(mr2Present, requestData);
        mCtx = ctx;
    }

    @Override
    protected void handleResponse(String response) {
        if(TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        // Parsed only after the empty check, so the parser never sees an empty string.
        ThirdResponsePayStatusData responseData = new ThirdResponsePayStatusData(response);
        int code = responseData.getCode();
        if(code == 0) {
            // 签名校验
            if(responseData.validateSign()) {
                MrLogger.d("pay status successfully");
                // The parsed status object itself is handed to the presenter as the ResponseData.
                onOpSuccess(responseData);
                return;
            }
            onOpFail(MrConstants.ILLEGAL_ERROR);
            return;
        }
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
        // Failures are not toasted here; the presenter decides how to show them.
        mR2Present.onModelFail(mError);
    }
}
