/*
 * Contract for the model layer: start and cancel one request, and receive either the parsed
 * ResponseData or an MrError.
 */
package com.callaren.sdk.model;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;

/**
 * M层接口
 */
public interface MrBaseModel {
    void executeTask();

    boolean cancelTask();

    void onOpSuccess(ResponseData data);

    void onOpFail(MrError error);
}
