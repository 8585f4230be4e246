/*
 * Queries user info and passes the outcome to the presenter given at construction. The reply is
 * parsed as TpUidResponse: an empty body fails with NULL_ERROR, and a nonzero code fails with an
 * MrError carrying the server's code and message. A zero-code reply must also pass validateSign.
 * If it does, its uid, username and phone are written to the debug log and the response goes to
 * onModelSuccess; otherwise the call fails with ILLEGAL_ERROR.
 */
package com.callaren.sdk.model.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.TpUidResponse;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * <p>
 * 用户信息查询
 * </p>
 */
public class UserInfoQueryModel extends MrViewModel {

    public UserInfoQueryModel(Context ctx, MrBasePresent r2Present, RequestData pRequestData) {
        super(r2Present, pRequestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }

        TpUidResponse result = new TpUidResponse(response);
        int code = result.getCode();
        if (code != 0) {
            MrError error = new MrError();
            error.setCode(code);
            error.setMsg(result.getMsg());
            onOpFail(error);
            return;
        }
        if (result.validateSign()) {
            MrLogger.d("query user info successfully");
            String uid = result.getUid();
            String mrUsername = result.getUsername();
            String phone = result.getPhone();
            MrLogger.d("uid : " + uid);
            MrLogger.d("username : " + mrUsername);
            MrLogger.d("phone : " + phone);
            onOpSuccess(result);
            // The return keeps a signed reply from falling through to the ILLEGAL_ERROR failure
            // below.
            return;
        }
        onOpFail(MrConstants.ILLEGAL_ERROR);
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
