/*
 * Checks the reply to an order placement and reports it to the presenter given at construction.
 * The reply is parsed as PlaceOrderResponseData: an empty body gives NULL_ERROR, and a nonzero
 * code gives an MrError with the server's code and message. A zero code is then accepted only if
 * validateSign passes; otherwise the result is ILLEGAL_ERROR.
 */
package com.callaren.sdk.model.order;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.PlaceOrderResponseData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

/**
 * <p>
 * 校验下单结果
 * </p>
 */
public class PlaceOrderModel extends MrViewModel {

    public PlaceOrderModel(MrBasePresent r2Present, RequestData pRequestData) {
        super(r2Present, pRequestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }

        PlaceOrderResponseData result = new PlaceOrderResponseData(response);
        int code = result.getCode();
        if (code != 0) {
            MrError error = new MrError();
            error.setCode(code);
            error.setMsg(result.getMsg());
            onOpFail(error);
            return;
        }
        // A zero code alone is not enough: the parsed data must also pass its sign check before
        // the presenter sees it as a success.
        if (result.validateSign()) {
            MrLogger.d("place order successfully");
            onOpSuccess(result);
        } else {
            onOpFail(MrConstants.ILLEGAL_ERROR);
        }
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
