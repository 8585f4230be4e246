/*
 * Callbacks a presenter drives on its page: showing and hiding loading, plus a success or error
 * result tagged with the request code.
 */
package com.callaren.sdk.view;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;

/**
 * V层接口
 */
public interface MrBaseView {
    void showLoading();

    void dismissLoading();

    void onPresentError(int requestCode, MrError error);

    void onPresentSuccess(int requestCode, ResponseData data);
}
