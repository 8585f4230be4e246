/*
 * Checks a reply and sends the outcome to the presenter given at construction. An empty or null
 * body fails early with NULL_ERROR before any parsing, and no sign check is made on a zero code.
 */
package com.callaren.sdk.model.simple;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.MessageDetailData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * Handles a message detail response: any nonzero code becomes an MrError, and code 0 is passed on as
 * MessageDetailData.
 */
public class ProfileResponseModel extends MrViewModel {


    public ProfileResponseModel(MrBasePresent mR2Present, RequestData requestData) {
        super(mR2Present, requestData);
    }

    @Override
    protected void handleResponse(String response) {
        // TextUtils.isEmpty is true for both null and an empty string, so neither reaches the
        // MessageDetailData constructor.
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        ResponseData data = new MessageDetailData(response);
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

    /**
     * Failures and successes both go through the presenter held by the superclass, so it must be
     * non-null here.
     */
    @Override
    public void onOpFail(MrError error) {
        mR2Present.onModelFail(error);
    }

    @Override
    public void onOpSuccess(ResponseData data) {
        mR2Present.onModelSuccess(data);
    }
}
