/*
 * Parses a reply as WxCodeResponseData and reports it to the presenter given at construction. An
 * empty body fails with NULL_ERROR. Any code other than 10000 fails with an MrError holding that
 * code and message, so a code of 0 counts as failure here. Code 10000 goes straight to
 * onModelSuccess without a sign check.
 */
package com.callaren.sdk.model.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.WxCodeResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * <p>
 * 成功码为 10000 的接口结果处理
 * </p>
 */
public class ApiResultModel extends MrViewModel {

    public ApiResultModel(Context ctx, MrBasePresent r2Present, RequestData pRequestData) {
        super(r2Present, pRequestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }

        WxCodeResponseData result = new WxCodeResponseData(response);
        int code = result.getCode();
        // For example, code 0 or 10001 both end in onOpFail with that same code.
        if (code != 10000) {
            MrError error = new MrError();
            error.setCode(code);
            error.setMsg(result.getMsg());
            onOpFail(error);
            return;
        }
        onOpSuccess(result);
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
