/*
 * Asks the server whether the app must be updated and answers through a Boolean callback.
 * doIsneedUpdate starts a ForceUpdateModel that reports back to this presenter. On success, a
 * forced update queues an update dialog with DialogManager and reports true; otherwise it reports
 * false. Failures go straight to the callback's onFail.
 */
package com.callaren.sdk.present.forceupdate;

import android.app.Activity;
import android.content.Context;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.dialog.MrUpdateAPKDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestForceUpdateData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.VersionUpdateResponse;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.model.forceupdate.ForceUpdateModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

public class MrIsForceUpdatePresenter implements MrBasePresent {


    private Context mCtx;
    private MrCallback<Boolean> mrCallback;

    public MrIsForceUpdatePresenter(Context mCtx, MrCallback<Boolean> mrCallback) {
        this.mCtx = mCtx;
        this.mrCallback = mrCallback;
    }

    /**
     * 执行是否强制更新APK的请求
     */
    public void doIsneedUpdate() {
        RequestForceUpdateData requestForceUpdateData = new RequestForceUpdateData(mCtx);
        ForceUpdateModel forceUpdateModel = new ForceUpdateModel(this, requestForceUpdateData);
        forceUpdateModel.executeTask();
    }

    @Override
    public void attachView(MrBaseView baseView) {

    }

    @Override
    public void detachView(MrBaseView baseView) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void onModelSuccess(ResponseData data) {

        // Only a getForceUpdate value of exactly 1 counts as forced; 0 or any other value leaves
        // this false, so the callback receives false and no dialog is queued.
        boolean forceUpdate = false;

        // 强制更新
        if (((VersionUpdateResponse) data).getForceUpdate() == 1) {
            // 更新APK 的Dialog
            MrUpdateAPKDialog dialog = new MrUpdateAPKDialog((Activity) mCtx, data);
            // 加进入
            DialogManager.getInstance().addDialog(dialog);
            // The flag is set only after the dialog is queued. The dialog receives mCtx cast to
            // Activity, so the context given to the constructor must be an Activity when an update
            // is forced.
            forceUpdate = true;
        }
        mrCallback.onSuccess(forceUpdate);
    }

    @Override
    public void onModelFail(MrError error) {
        mrCallback.onFail(error);
    }

    @Override
    public void cancelTask(int requestCode) {

    }
}
