/*
 * Takes the configuration response from a model, stores it in the shared DataCacheHandler, then
 * tells the caller's callback whether loading succeeded. The view hooks do nothing and
 * isViewAttached reports false.
 */
package com.callaren.sdk.present.cache;

import android.content.Context;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ConfigResponse;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

public class DataCachePresent implements MrBasePresent {
    private MrCallback<Void> callback;
    public DataCachePresent(Context mContext, MrCallback<Void> callback) {
        this.callback = callback;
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
        // Caching happens before the callback, so code run from onSuccess can already read the new
        // configuration. The response must be a ConfigResponse.
        DataCacheHandler.setConfigData((ConfigResponse) data);
        callback.onSuccess(null);
    }

    @Override
    public void onModelFail(MrError error) {
        callback.onFail(error);
    }

    @Override
    public void cancelTask(int requestCode) {
    }

}
