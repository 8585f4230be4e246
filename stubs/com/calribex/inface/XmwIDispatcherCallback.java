/*
 * Stand-in for the channel sign-in and billing SDK (com.calribex, not served here): the callback
 * through which XmwMatrix answers. Codes as XiongMaowSdk reads them: 0 done, 1 failed, 99
 * cancelled or unpaid.
 */
package com.calribex.inface;

public interface XmwIDispatcherCallback {
    void onFinished(int code, String data);
}
