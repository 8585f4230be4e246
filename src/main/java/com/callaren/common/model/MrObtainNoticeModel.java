/*
 * Turns a notice response into a broadcast dialog: handleResponse parses the raw string, queues an
 * MrGameBroadcastDialog with the shared DialogManager when a broadcast id is present, and then
 * asks the manager to show its queue. The success and fail callbacks are empty, so nothing is
 * reported back to the presenter.
 */
package com.callaren.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.common.entity.response.ResponseNoticeData;
import com.callaren.sdk.dialog.MrGameBroadcastDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class MrObtainNoticeModel extends MrViewModel {

    /**
     * Context kept from the constructor and used to build the dialog.
     */
    Context mCtx;

    public MrObtainNoticeModel(Context ctx, MrBasePresent mR2Present, RequestData requestData) {
        super(mR2Present, requestData);
        mCtx = ctx;
    }

    @Override
    protected void handleResponse(String response) {
        ResponseNoticeData responseData = new ResponseNoticeData(response);
        String broadcastId = responseData.getBroadcastId();
        if (!TextUtils.isEmpty(broadcastId)) {
            String content = responseData.getContent();

            MrGameBroadcastDialog dialog = new MrGameBroadcastDialog(mCtx,content,broadcastId);
            DialogManager.getInstance().addDialog(dialog);
        }
        // Runs even when no dialog was added, so any dialogs already queued in the manager are
        // still shown.
        DialogManager.getInstance().showDialogs();
    }

    @Override
    public void onOpSuccess(ResponseData responseData) {}

    @Override
    public void onOpFail(MrError mRError) {}
}
