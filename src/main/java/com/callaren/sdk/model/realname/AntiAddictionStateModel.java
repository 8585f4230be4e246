/*
 * Reads an anti-addiction reply and may show a dialog. A reply with code 0 goes to onOpSuccess,
 * which turns it into a dialog layout. Failures are only logged and never reach the presenter. The
 * dialog opens directly on the request's context, and only after the shared static
 * MrSDK.uploadTimecount has passed 1.
 */
package com.callaren.sdk.model.realname;

import android.text.TextUtils;

import com.callaren.sdk.MrSDK;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrAntiAddictionDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.AntiAddictionResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.login.MrAntiAddictionLayout;

public class AntiAddictionStateModel extends MrViewModel {

	public AntiAddictionStateModel(MrBasePresent mR2Present, RequestData requestData) {
		super(mR2Present, requestData);
	}

	@Override
	protected void handleResponse(String response) {
		if (TextUtils.isEmpty(response)) {
			onOpFail(MrConstants.NULL_ERROR);
			return;
		}
		AntiAddictionResponse antiResponse = new AntiAddictionResponse(response);
		int status = antiResponse.getCode();
		if (status == 0) {
			onOpSuccess(antiResponse);
		} else {
			MrError error = new MrError();
			error.setCode(status);
			error.setMsg(antiResponse.getMsg());
			onOpFail(error);
		}
	}


	@Override
	public void onOpFail(MrError error) {
		MrLogger.e(error.getMsg());
	}

	@Override
	public void onOpSuccess(ResponseData response) {
		AntiAddictionResponse r = (AntiAddictionResponse) response;
		String info = r.getMsg();
		int antiState = r.getAntiState();
		int realNameRegState = r.getRealNameState();
		boolean antiCloseable = false;
		boolean realnameCloseable = false;
		// key: 2 弹出ANTI状态, 3 弹出ANTI_REALNAME状态, 1和-1不弹窗
		int key = 3;
		// antiState 0 and unknown values show nothing. States 1 and 2 show ANTI_REALNAME, with the
		// real-name part closeable when realNameRegState is 2, and state 2 also lets the anti part
		// close. State 3 shows ANTI that cannot be closed, and state 4 shows ANTI closeable.
		switch (antiState) {
			case 0:
				key = 1;
				break;
			case 1:
				realnameCloseable = realNameRegState == 2;
				break;
			case 2:
				antiCloseable = true;
				realnameCloseable = realNameRegState == 2;
				break;
			case 3:
				key = 2;
				break;
			case 4:
				key = 2;
				antiCloseable = true;
				break;
			default:
				key = -1;
				break;
		}
		if (key == 1 || key == -1) {
			return;
		}
		MrAntiAddictionLayout.LayoutState state = null;
		if (key == 2) {
			state = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI, antiCloseable, realnameCloseable, info);
		} else {
			state = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI_REALNAME, antiCloseable, realnameCloseable, info);
		}
		// The counter is reached only when a dialog would be shown, and it increments whether or
		// not one opens. Counter values 0 and 1 fail the test, so the third such reply is the
		// first to show a dialog.
		if (MrSDK.uploadTimecount++ > 1) { //前两次不弹出防沉迷弹窗
			MrAntiAddictionDialog dialog = new MrAntiAddictionDialog(mRequestData.getCtx(), state);
			dialog.show();
		}
	}

}
