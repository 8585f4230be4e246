package com.elteza.sdk.inner.utils.task;

import com.elteza.sdk.inner.net.HttpResultData;

/**
 * The steps of one TaskUtils run: onPreTask and OnPostTask on the main thread, onBackGroudTask
 * off it.
 */
public interface TaskCallback {

    void onPreTask();

    HttpResultData onBackGroudTask();

    /**
     * Gets the first value that TaskUtils.onProgressUpdate receives.
     */
    void OnUpdateProgress(int progress);

    void OnPostTask(HttpResultData data);
}
