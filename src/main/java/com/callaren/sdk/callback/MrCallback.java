/*
 * Reports either success carrying typed data or failure carrying an MrError.
 */
package com.callaren.sdk.callback;

import com.callaren.sdk.entity.MrError;

/**
 * 结果回调
 */
public interface MrCallback<T> {
    void onSuccess(T data);

    void onFail(MrError error);
}
