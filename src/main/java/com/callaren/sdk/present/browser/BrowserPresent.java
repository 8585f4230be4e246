/*
 * Opens a URL from a server response in an outside viewer. When its model reports success, the
 * response is read as a VipResponseData and its URL is handed to the system as a view intent. It
 * keeps no view, so the view hooks do nothing, isViewAttached reports false, and failures and
 * cancellations are ignored.
 */
package com.callaren.sdk.present.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.VipResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

public class BrowserPresent implements MrBasePresent {
    private Context context;

    public BrowserPresent(Context context) {
        this.context = context;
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
        // The cast means this presenter must only be fed VipResponseData; any other response type
        // ends in a ClassCastException here.
        String url = ((VipResponseData) data).getUrl();

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    public void onModelFail(MrError error) {

    }

    @Override
    public void cancelTask(int requestCode) {

    }


}
