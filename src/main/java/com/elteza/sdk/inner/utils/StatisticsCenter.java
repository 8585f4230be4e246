/*
 * Defines app-lifecycle, account and payment tracking hooks whose bodies are all empty, so every
 * call returns at once with no effect, and callers may invoke them in any order without setup.
 */
package com.elteza.sdk.inner.utils;

import android.app.Activity;
import android.app.Application;

public class StatisticsCenter {

    public void initSDKWhenAppCreate(Application application) {
    }

    public void initSDKWhenActivityCreate(Activity activity) {
    }

    public void onActivityResume() {
    }

    public void onActivityDestroy() {
    }

    public void login(String userName) {
    }

    public void register(String userName) {
    }

    public void logout() {
    }


    public void payRequest(String productName, String trasactionId, String cpId) {
    }

    public void paySuccess(String productName, String trasactionId, String cpId, String zfb) {
    }

    public void payFail(String productName, String trasactionId, String cpId, String zfb) {
    }
}
