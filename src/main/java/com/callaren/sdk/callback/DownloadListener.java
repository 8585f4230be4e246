/*
 * Download lifecycle callbacks: start, pause and progress with an integer progress value,
 * completion with the file path, and failure.
 */
package com.callaren.sdk.callback;

/**
 * 下载进度回调
 */
public interface DownloadListener {
    void before();

    void pause(int progress);

    void progress(int progress);

    void finish(String filePath);

    void fail();
}
