/*
 * Parses the reply to a VIP eligibility request into a VipResponseData and reports to the
 * presenter through onOpSuccess or onOpFail.
 */
package com.callaren.sdk.model.vip;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.VipResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * QQ会员资格验证Model
 */
public class QqVipModel extends MrViewModel {
    public QqVipModel(MrBasePresent mR2Present, RequestData mRequestData) {
        super(mR2Present, mRequestData);
    }

    @Override
    protected void handleResponse(String string) {
        // Checks run in order: an empty body gives NULL_ERROR without parsing; a non-zero code
        // gives an MrError carrying the server's code and msg, so code 1 arrives as code 1 with
        // its text; code 0 with a failed signature gives ILLEGAL_ERROR. Only code 0 with a valid
        // signature succeeds.
        MrError error;
        if(!TextUtils.isEmpty(string)){
            ResponseData responseData = new VipResponseData(string);
            int code=responseData.getCode();
            if(code == 0) {
                if (responseData.validateSign()) {
                    MrLogger.d("request qq vip successfully");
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
        // mR2Present must be non-null here; it is the presenter the caller passed to the
        // constructor.
        mR2Present.onModelSuccess(data);
    }

    @Override
    public void onOpFail(MrError error) {
        mR2Present.onModelFail(error);
    }
}
