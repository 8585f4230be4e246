/*
 * Sends an activation request with no presenter and records locally when the server accepts it. On
 * code 0 handleResponse saves an activation flag and time through MrActivateFlagUtil; any other
 * code is ignored, and neither onOp method is called.
 */
package com.callaren.sdk.model.activate;

import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ActivateResponseData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.utils.MrActivateFlagUtil;
import com.callaren.sdk.utils.MrLogger;

public class MrActivateModel extends MrViewModel {
    private Context context;

    public MrActivateModel(Context context, RequestData mRequestData) {
        super(null, mRequestData);
        this.context = context;
    }

    @Override
    public boolean cancelTask() {
        // Returns false without cancelling, so the request runs to its end and can still save the
        // flag.
        return false;
    }

    @Override
    protected void handleResponse(String string) {
        ActivateResponseData responseData =new ActivateResponseData(string);
        int code = responseData.getCode();
        if(code == 0){
            MrLogger.d("Activate successfully");
            MrActivateFlagUtil.saveActivateFlag(context);
            MrActivateFlagUtil.saveActivateTime(context);
        }
    }

    @Override
    public void onOpSuccess(ResponseData data) {
        //激活无回调
    }

    @Override
    public void onOpFail(MrError error) {
        //激活无回调
    }
}
