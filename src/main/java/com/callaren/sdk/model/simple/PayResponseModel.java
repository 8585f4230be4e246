/*
 * Checks a reply and routes the result to the presenter passed to the constructor. An empty body
 * fails with NULL_ERROR, and any nonzero code fails with an MrError built from the server's code
 * and message.
 */
package com.callaren.sdk.model.simple;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.MessageListData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * Handles a message list response, which is parsed as MessageListData. Code 0 means success.
 */
public class PayResponseModel extends MrViewModel {


    public PayResponseModel(MrBasePresent mR2Present, RequestData requestData) {
        super(mR2Present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        // Only getCode and getMsg are read from the parsed data here; on success the whole parsed
        // object is handed to the presenter, so any further fields are left for it to read.
        ResponseData data = new MessageListData(response);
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
