/*
 * Wraps a MrLoadingView dialog as the view for a LoadingPresent and forwards the presenter's
 * result to a typed MrCallback. startUp stores the callback, attaches this view and starts the
 * presenter, which then calls showLoading, dismissLoading and the result methods. Cancelling the
 * dialog asks the attached presenter to cancel task 1.
 */
package com.callaren.sdk.view.loading;

import android.app.Activity;
import android.content.DialogInterface;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.login.LoadingPresent;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.view.MrBaseView;
import com.callaren.sdk.widget.MrLoadingView;

public class MrLoadingLayout<T extends ResponseData> implements MrBaseView {
    private LoadingPresent mMrLoadingPresent;
    private MrLoadingView mMrLoadingView;
    private MrCallback<T> mCallback;

    public MrLoadingLayout(Activity context) {
        int loadingDialogStyleId = ResourceUtil.getStyleIdentifer(context,
                "loadingDialogStyle");
        mMrLoadingView = new MrLoadingView(context, loadingDialogStyleId);

        // If the dialog is cancelled before startUp, there is no presenter yet and nothing
        // happens.
        mMrLoadingView.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mMrLoadingPresent != null) {
                    mMrLoadingPresent.cancelTask(1);
                }
            }
        });
    }

    /**
     * The callback and presenter are stored before attachView and start, so results reported from
     * start already reach the callback.
     */
    public void startUp(LoadingPresent mrLoadingPresent, MrCallback<T> mrCallback) {
        this.mCallback = mrCallback;
        this.mMrLoadingPresent = mrLoadingPresent;
        this.mMrLoadingPresent.attachView(this);
        this.mMrLoadingPresent.start();
    }

    @Override
    public void showLoading() {
        if (mMrLoadingView != null) {
            mMrLoadingView.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mMrLoadingView != null) {
            mMrLoadingView.dismiss();
        }
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        if (mCallback != null) {
            mCallback.onFail(error);
        }
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        if (mCallback != null) {
            // Unchecked cast: the data is assumed to be the T chosen by the caller. A different
            // runtime type surfaces as a ClassCastException where the callback uses it.
            mCallback.onSuccess((T) data);
        }
    }
}
