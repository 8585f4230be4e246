/*
 * Stand-in for the outside pay SDK's H5 pay screen (com.elteza.sdk.inner.ui.Activity.H5Activity):
 * shows BaseInfo.H5Url in a WebView.
 */
package com.elteza.sdk.inner.ui.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.elteza.sdk.inner.platform.ControlCenter;

public class H5Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(ControlCenter.getInstance().getBaseInfo().H5Url);
    }
}
