/*
 * Handles the reply for the terms page link: the string is parsed as an AnnouncementResponse,
 * whose title and url are logged once the reply passes its checks, and the result goes to the
 * presenter.
 */
package com.callaren.sdk.model.account;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.AnnouncementResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

public class TermsUrlModel extends MrViewModel {
    public TermsUrlModel(MrBasePresent mR2Present, RequestData mRequestData) {
        super(mR2Present, mRequestData);
    }

    @Override
    protected void handleResponse(String string) {
        // Checks run in order: an empty body gives NULL_ERROR; a non-zero code gives an MrError
        // with the server's code and message; code 0 with a failed signature gives ILLEGAL_ERROR.
        // Title and url are read only after both checks pass.
        MrError error;
        if(!TextUtils.isEmpty(string)){
            AnnouncementResponse responseData =new AnnouncementResponse(string);
            int code=responseData.getCode();
            if(code == 0) {
                if (responseData.validateSign()) {
                    MrLogger.d("require terms url successfully");
                    String title = responseData.getTitle();
                    String url = responseData.getUrl();
                    MrLogger.d("title : " + title);
                    MrLogger.d("url : " + url);
                    onOpSuccess(responseData);
                } else {
                    onOpFail(MrConstants.ILLEGAL_ERROR);
                }
            } else {
                error = new MrError();
                error.setCode(code);
                error.setMsg(responseData.getMsg());
                onOpFail(error);
            }
        }else{
            onOpFail(MrConstants.NULL_ERROR);
        }
    }

    @Override
    public void onOpSuccess(ResponseData data) {
        // The AnnouncementResponse travels as a plain ResponseData, so the receiver casts it to
        // read title and url.
        mR2Present.onModelSuccess(data);
    }

    @Override
    public void onOpFail(MrError error) {
        mR2Present.onModelFail(error);
    }
}
