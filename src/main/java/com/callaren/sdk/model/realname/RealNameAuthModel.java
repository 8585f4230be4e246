/*
 * Handles the real-name authentication reply and reports the outcome to the presenter. An empty
 * reply becomes NULL_ERROR, and code 0 passes the ApiResponse to onModelSuccess. Any other code
 * becomes an MrError carrying the server's code and message.
 */
package com.callaren.sdk.model.realname;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ApiResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class RealNameAuthModel extends MrViewModel {

	public RealNameAuthModel(MrBasePresent mR2Present, RequestData requestData) {
		super(mR2Present, requestData);
	}

	@Override
	protected void handleResponse(String response) {
		if (TextUtils.isEmpty(response)) {
			onOpFail(MrConstants.NULL_ERROR);
			return;
		}
		ApiResponse apiResponse = new ApiResponse(response);
		int status = apiResponse.getCode();
		// Only code 0 counts as success; a reply with code 1 reaches onModelFail with code 1 and
		// the server's text.
		if (status == 0) {
			onOpSuccess(apiResponse);
			return;
		}
		MrError error = new MrError();
		error.setCode(status);
		error.setMsg(apiResponse.getMsg());
		onOpFail(error);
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
