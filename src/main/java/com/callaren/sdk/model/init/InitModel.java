/*
 * Handles the init reply in a fixed order. An empty body is rejected first, then a non-zero code
 * with the server's code and message passed on, then a failed signature check. Only after all
 * three pass is the ConfigResponse reported to the presenter as success.
 */
package com.callaren.sdk.model.init;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ConfigResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

public class InitModel extends MrViewModel {

	public InitModel(MrBasePresent mR2Present, RequestData requestData) {
		super(mR2Present, requestData);
	}
	
	@Override
	protected void handleResponse(String response) {
		if (TextUtils.isEmpty(response)) {
			onOpFail(MrConstants.NULL_ERROR);
			return;
		}
		ConfigResponse initResponse = new ConfigResponse(response);
		int status = initResponse.getCode();
		// Status is checked before the signature, so a server error surfaces with its own code and
		// message rather than as ILLEGAL_ERROR.
		if (status != 0) {
			MrError error = new MrError();
			error.setCode(status);
			error.setMsg(initResponse.getMsg());
			onOpFail(error);
			return;
		}
		if (!initResponse.validateSign()) {
			onOpFail(MrConstants.ILLEGAL_ERROR);
			return;
		}
		MrLogger.d("mr init successfully");
		onOpSuccess(initResponse);
	}


	@Override
	public void onOpFail(MrError error) {
		mR2Present.onModelFail(error);
	}

	@Override
	public void onOpSuccess(ResponseData response) {
		mR2Present.onModelSuccess(response);
	}

}
