/*
 * Handles a third-party login response. An empty body fails with NULL_ERROR, and code 0 with a
 * valid signature stores the login token and succeeds. Code 0 with a bad signature fails with
 * ILLEGAL_ERROR, and any other code becomes an MrError carrying the server code and message.
 * Success and failure both go to the presenter, and every failure also shows a toast with the
 * error message.
 */
package com.callaren.common.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.callaren.common.entity.response.ThirdResponseLoginData;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrLoginTokenUtil;

public class MrThirdLoginModel extends MrViewModel {
    /**
     * Needed both for saving the token and for the failure toast.
     */
    protected Context mCtx;

    public MrThirdLoginModel(Context ctx, MrBasePresent mr2Present, RequestData requestData) {
        super(mr2Present, requestData);
        mCtx = ctx;
    }

    @Override
    protected void handleResponse(String response) {
        if(TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        ThirdResponseLoginData responseData = new ThirdResponseLoginData(response);
        int code = responseData.getCode();
        if(code == 0) {
            // 签名校验
            if(responseData.validateSign()) {
                MrLogger.d("login successfully");
                String uid = responseData.getUid();
                String username = responseData.getUsername();
                String loginToken = responseData.getLoginToken();
                String usertype = responseData.getUserType();
                MrLogger.d("uid : " + uid);
                MrLogger.d("username : " + username);
                MrLogger.d("usertype : " + usertype);
                // An empty token leaves any stored token as it is, while the login still counts as
                // a success.
                if (!TextUtils.isEmpty(loginToken)) {
                    // 存储token
                    MrLoginTokenUtil.saveOrUpdateToken(mCtx, loginToken);
                }
                onOpSuccess(responseData);
                return;
            }
            onOpFail(MrConstants.ILLEGAL_ERROR);
            return;
        }
        // Example: a response with code 1002 and message m yields an MrError with code 1002 and
        // message m.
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
        // Shown on every failure path, including the empty-response and signature cases.
        Toast.makeText(mCtx,mError.getMsg(),Toast.LENGTH_SHORT).show();
        mR2Present.onModelFail(mError);
    }
}
