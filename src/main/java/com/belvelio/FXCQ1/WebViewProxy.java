/*
 * Sets up an embedded WebView for an H5 page and runs calls from Java into the page's JavaScript
 * functions. The constructor turns on JavaScript, DOM storage, caching and multiple windows,
 * exposes an AppJavascriptInterface to the page as "mrsdk", and installs the page and chrome
 * clients. An init-result call that arrives before MainActivity reports init success is stored in
 * a queue as a name and argument pair. A later callQueueFunction call sends those stored calls in
 * arrival order. The webLoad flag turns true once a page has finished loading.
 */
package com.belvelio.FXCQ1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;

import com.belvelio.FXCQ1.utils.MrH5Log;
import com.callaren.sdk.utils.MrLogger;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 功能：封装webview，处理相关回调
 *
 */
public class WebViewProxy {
	
	protected static final String TAG = "WebViewProxy";
	/**
	 * Each entry is a two-element list: index 0 holds the JS function name and index 1 the raw
	 * argument string, kept in FIFO order.
	 */
	private Queue<List<String>> queue; //存储注册回调函数的容器，作用主要用于H5初始化时js回调信息封装
	private Activity mAct;
	private WebView mWebView;
	/**
	 * Only onPageFinished changes this, setting it to true; nothing here sets it back to false.
	 */
	private boolean webLoad = false;
	
	public WebViewProxy(Activity act, WebView wv) {
		queue = new LinkedList<>();
		mAct = act;
		mWebView = wv;
		WebSettings websettings = mWebView.getSettings();
		websettings.setJavaScriptEnabled(true);
		websettings.setJavaScriptCanOpenWindowsAutomatically(true);
		websettings.setAllowFileAccess(true);
		websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置网页布局类型
		websettings.setSupportZoom(false);
		websettings.setBuiltInZoomControls(false);
		websettings.setUseWideViewPort(false);
		//支持多窗口
		websettings.setSupportMultipleWindows(true);
		//启用缓存
		websettings.setAppCacheEnabled(true);
		//启用DOM storage API
		websettings.setDomStorageEnabled(true);
		// 启用地理定位 
		websettings.setGeolocationEnabled(true);
	        // 设置缓存大小 
		websettings.setAppCacheMaxSize(Long.MAX_VALUE);
		websettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
				
		// The page reaches the interface object as mrsdk, and that object is handed this proxy so
		// it can call back into it.
		mWebView.addJavascriptInterface(new AppJavascriptInterface(mAct, this), "mrsdk");

		mWebView.setWebViewClient(myWebViewClient);	
		mWebView.setWebChromeClient(myWebChromeClient);
	}
	
	public void load(String url) {
		mWebView.loadUrl(url);
	}
	
	public boolean isWebLoad() {
		return webLoad;
	}
	
	/**
	 * Polls until the queue is empty and passes each pair to callJsFuction in the order it was
	 * queued. An empty queue does nothing.
	 */
	public void callQueueFunction() {
		List<String> list = queue.poll();
		while(list != null) {
			if(list.get(0).equals("CommonMrSdk.initResult")) {
				MrH5Log.show("初始化结果回调(调用js CommonMrSdk.initResult)");
				MrH5Log.show("初始化回调参数："+list.get(1));
			}
			callJsFuction(list.get(0), list.get(1));
			list = queue.poll();
		}
	}
	
	/**
	 * Before MainActivity reports init success, the call is stored rather than run. For example, a
	 * call with "CommonMrSdk.initResult" before success is queued and only reaches the page on the
	 * next callQueueFunction.
	 */
	public void jsInitResultCallback(String fname, String args) {
		if(!MainActivity.isBelvelioInitSuccess()){
            MrLogger.d("*******************isMaoerInitSuccess:"+String.valueOf(MainActivity.isBelvelioInitSuccess()));
			List<String> list = new ArrayList<>();
			list.add(fname);
			list.add(args);
			queue.offer(list);
		} else {
			MrH5Log.show("初始化结果回调(调用js CommonMrSdk.initResult)");
			MrH5Log.show("初始化回调参数："+args);
			callJsFuction(fname, args);
		}
	}
	
	/**
	 * Builds the script from fname plus one single-quoted string argument. For example, args it's
	 * becomes 'it\'s', and the script becomes fname('it\'s').
	 */
	public void callJsFuction(String fname, String args) {		
		// 转义参数，使其作为单引号字符串字面量传入js
		if (args != null) {
			// Backslashes are escaped before quotes and newlines, so the backslashes added for
			// those are not doubled again.
			args = args.replace("\\", "\\\\").replace("'", "\\'")
					.replace("\n", "\\n").replace("\r", "\\r");
		}
		// A null args is not escaped and turns into the quoted text 'null'.
		args = "'" + args + "'";
		String url = new Formatter().format("javascript:%s(%s)", fname, args).toString();
		// Below JELLY_BEAN_MR2 the script goes through loadUrl. Otherwise it is evaluated, and the
		// JavaScript return value is only logged.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
	        mWebView.loadUrl(url);
	    } else {
	        mWebView.evaluateJavascript(url, new ValueCallback<String>() {
	            @Override
	            public void onReceiveValue(String value) {
	                MrLogger.d("js返回的结果为:"+value);
	            }
	        });
	    }
	}
	
	public WebView getWebView() {
		return mWebView;
	}
	
	WebViewClient myWebViewClient = new WebViewClient() {
		
		// Reset in onPageStarted, so the cost logged on finish is the milliseconds since the most
		// recent page start.
		private long iStartTime = System.currentTimeMillis();
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			MrLogger.d(TAG + "  " + "onPageFinished ");
            MrLogger.d(TAG + "  " + "Webview loaded cost : " + (System.currentTimeMillis() - iStartTime));
			webLoad = true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			iStartTime = System.currentTimeMillis();
			MrLogger.d(TAG + "  " + "onPageStarted");
		}
		
		// Returning false lets the WebView load every URL itself.
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        return false;
	    }
	};
	
	/**
	 * Returning false from the alert, confirm and prompt handlers leaves those dialogs to default
	 * handling; the other callbacks only log.
	 */
	WebChromeClient myWebChromeClient = new WebChromeClient() {
		@Override
		public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
			return false;
		}
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			MrLogger.d(TAG + "  " + "onProgressChanged: " + newProgress);
		}
		
		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {
			MrLogger.d(TAG + "  " + "onReceivedIcon: ");
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			MrLogger.d(TAG + "  " + "onReceivedTitle: " + title);
		}

		@Override
		public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
			MrLogger.d(TAG + "  " + "onReceivedTouchIconUrl: " + url);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				JsResult result) {
			return false;
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {
			return false;
		}
	};
}
