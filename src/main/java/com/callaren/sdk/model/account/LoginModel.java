/*
 * Handles a login reply: once the code and signature checks pass, it stores the user type, the
 * user id and, when present, the login token on the device, then notifies the presenter. Failures
 * reach the presenter as MrError values and leave stored values untouched.
 */
package com.callaren.sdk.model.account;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

public class LoginModel extends MrViewModel {
    protected Context context;
    /**
     * The context is kept for persisting the user type, the user id and the login token after a
     * successful login.
     */
    public LoginModel(Context context, MrBasePresent mR2Present, RequestData mRequestData) {
        super(mR2Present, mRequestData);
        this.context = context;
    }

    @Override
    protected void handleResponse(String string) {
        // A non-zero code becomes an MrError with the server's code and message; code 0 with a
        // failed signature becomes ILLEGAL_ERROR; an empty body becomes NULL_ERROR. Nothing is
        // persisted on any of these paths.
        MrError error;
        if(!TextUtils.isEmpty(string)){
            ResponseLoginData responseData = new ResponseLoginData(string);
            int code=responseData.getCode();
            if(code == 0) {
                if (responseData.validateSign()){
                    MrLogger.d("login successfully");
                    String uid = responseData.getUid();
                    String username = responseData.getUsername();
                    String loginToken = responseData.getLoginToken();
                    String userType = responseData.getUserType();
                    MrLogger.d("uid : "+uid);
                    MrLogger.d("username : "+username);
                    MrLogger.d("usertype : "+userType);

                    // Stored before onOpSuccess, so code reacting to the presenter callback
                    // already finds the new user id and type.
                    SharedPreferenceUtil.putUserType(context, userType);
                    SharedPreferenceUtil.putUserId(context, uid);
                    // An empty token skips the save call, leaving whatever token was stored before
                    // as it was.
                    if(!TextUtils.isEmpty(loginToken))
                        MrLoginTokenUtil.saveOrUpdateToken(context, loginToken);
                    onOpSuccess(responseData);
                }else{
                    onOpFail(MrConstants.ILLEGAL_ERROR);
                }
            }else{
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
        mR2Present.onModelSuccess(data);
    }

    @Override
    public void onOpFail(MrError error) {
        mR2Present.onModelFail(error);
    }
}
