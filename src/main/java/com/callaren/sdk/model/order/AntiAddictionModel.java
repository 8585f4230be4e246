/*
 * Turns a server reply into a PayOrderResponse and reports it through an MrCallback rather than a
 * presenter, since the superclass gets null in place of one. handleResponse rejects an empty body
 * with NULL_ERROR and any nonzero code with an MrError built from that code and message, then
 * hands code 0 to onOpSuccess. There a status of 1 goes to the callback's onSuccess. Any other
 * status is mapped from antiType and realnameFlag to a dialog mode and closeable flags, and a
 * dialog may be shown, with no callback call on that path.
 */
package com.callaren.sdk.model.order;

import android.text.TextUtils;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrAntiAddictionDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.PayOrderResponse;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.view.login.MrAntiAddictionLayout;

/**
 * <p>
 * 防沉迷提示
 * </p>
 */
public class AntiAddictionModel extends MrViewModel {

    /**
     * Sole receiver of results: onOpFail and the status-1 success path both call it directly, so
     * it must be set.
     */
    private MrCallback<PayOrderResponse> callback;

    public AntiAddictionModel(RequestData pRequestData,  MrCallback<PayOrderResponse> callback) {
        super(null, pRequestData);
        this.callback = callback;
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        PayOrderResponse data = new PayOrderResponse(response);
        int code = data.getCode();
        if (code != 0) {
            MrError error = new MrError();
            error.setCode(code);
            error.setMsg(data.getMsg());
            onOpFail(error);
            return;
        }
        onOpSuccess(data);
    }

    @Override
    public void onOpFail(MrError error) {
        callback.onFail(error);
    }

    @Override
    public void onOpSuccess(ResponseData data) {
        // The cast holds because handleResponse only ever passes the PayOrderResponse it built.
        PayOrderResponse result = (PayOrderResponse) data;
        if (result.getStatus() == 1) {
            callback.onSuccess(result);
        } else {
            String msg = result.getMsg();
            int antiType = result.getAntiType();
            int realnameFlag = result.getRealnameFlag();

            // 3: realname dialog, 2: anti dialog, 1 / -1: no dialog
            int antiMode = 3;
            // Both flags start false, so antiType 1 with realnameFlag 1 keeps mode 3 and shows the
            // real-name dialog with nothing closeable.
            boolean antiCloseable = false;
            boolean realnameCloseable = false;
            // For example, antiType 2 with realnameFlag 2 shows the real-name dialog with both the
            // notice and the real-name form closeable. antiType 4 shows the anti dialog with only
            // the notice closeable.
            switch (antiType) {
                // antiType 0 sets mode 1 and shows no dialog, as does any type outside 0 to 4,
                // which the default branch sets to -1.
                case 0:
                    antiMode = 1;
                    break;

                case 1:
                    if (realnameFlag == 2) {
                        realnameCloseable = true;
                    }
                    break;
                case 2:
                    if (realnameFlag == 2) {
                        antiCloseable = true;
                        realnameCloseable = true;
                    } else {
                        antiCloseable = true;
                    }
                    break;
                case 3:
                    antiMode = 2;
                    break;
                case 4:
                    antiMode = 2;
                    antiCloseable = true;
                    break;
                default:
                    antiMode = -1;
                    break;
            }

            if (antiMode != -1 && antiMode != 1) {
                MrAntiAddictionLayout.LayoutState layoutState;
                // Only modes 2 and 3 get here: 2 picks the ANTI state, and 3 picks ANTI_REALNAME.
                if (antiMode == 2) {
                    layoutState = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI, antiCloseable, realnameCloseable, msg);
                } else {
                    layoutState = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI_REALNAME, antiCloseable, realnameCloseable, msg);
                }
                // The dialog is built on the context taken from mRequestData, which is inherited
                // from MrViewModel.
                MrAntiAddictionDialog dialog = new MrAntiAddictionDialog(mRequestData.getCtx(), layoutState);
                dialog.show();
            }
        }
    }
}
