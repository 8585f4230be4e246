/*
 * Runs the payment page in three steps. show starts a product query; its success fills in any
 * missing name and price and places an order; the order success stores the order, starts the
 * shared status poller and loads the pay URL. The dialog is also the presenter's view, so loading,
 * errors and results come back through the MrBaseView methods. isPaid guards the exits: closing
 * before payment reports a cancel error, and a later poller success still reports success, once.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ConfirmOrderResponse;
import com.callaren.sdk.entity.response.PlaceOrderResponseData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.MrPayOrderDBHandler;
import com.callaren.sdk.handler.MrPayOrderStatusHandler;
import com.callaren.sdk.present.pay.PayPresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.view.MrBaseView;
import com.callaren.sdk.widget.MrLoadingView;

/**
 * 支付页面：先查商品信息(4001)，再下单(4002)，然后在网页中打开支付页。
 * 订单存入数据库，由 MrPayOrderStatusHandler 轮询，服务器确认已支付后回调成功；
 * 未支付就关闭页面时回调失败。
 */
public class MrPayWebViewDialog extends MrBaseDialog implements MrBaseView {
    /**
     * These request codes both start presenter tasks and route onPresentSuccess; currentTask holds
     * the one in flight, so cancelling the loading view cancels that task.
     */
    private static final int QUERY_PRODUCT_INFO = 4001;
    private static final int PLACE_ORDER = 4002;

    private Activity mAct;
    private MrPayEntity mPayEntity;
    private MrCallback<Void> mCallback;
    private PayPresent mPayPresent;
    private int currentTask;
    /**
     * Set only in onPaid and never reset. It blocks a second success and stops closeUnpaid from
     * reporting a cancel after payment.
     */
    private boolean isPaid;

    private TextView mTitleTv;
    private WebView mWebView;
    private MrLoadingView mLoadingView;
    /**
     * Bound to the main looper so that poller callbacks can be moved onto the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MrPayWebViewDialog(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.mAct = activity;
        this.mPayEntity = payEntity;
        this.mCallback = callback;

        setContentView(ResourceUtil.getLayoutIdentifier(mAct, "mr_webview_page"));
        mTitleTv = (TextView) findViewById(ResourceUtil.getIdIdentifier(mAct, "mr_webview_title"));
        mWebView = (WebView) findViewById(ResourceUtil.getIdIdentifier(mAct, "mr_webview"));
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled for the pay page. The plain WebViewClient keeps
        // link navigation inside this web view instead of handing it to another app.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        findViewById(ResourceUtil.getIdIdentifier(mAct, "mr_webview_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeUnpaid();
            }
        });

        // The presenter is attached to this dialog, which then receives its loading, error and
        // success calls.
        mPayPresent = new PayPresent(mAct);
        mPayPresent.attachView(this);
    }

    @Override
    public void show() {
        super.show();
        // 先取商品信息，补全支付信息中的商品名和价格后再下单
        currentTask = QUERY_PRODUCT_INFO;
        // The query runs on every show, so showing the dialog again repeats the whole query and
        // order flow.
        mPayPresent.queryProductInfo(mPayEntity.getProductid());
    }

    @Override
    public void onBackPressed() {
        // Back is handled like the close button, so it also reports a cancel when payment has not
        // happened.
        closeUnpaid();
    }

    /**
     * 用户关闭支付页面；订单仍在轮询，之后服务器确认已支付还会回调成功
     */
    private void closeUnpaid() {
        // Dismisses before reporting; once payment is confirmed, closing reports nothing.
        dismiss();
        if (!isPaid) {
            mCallback.onFail(MrConstants.CANCEL_ERROR);
        }
    }

    private void onPaid() {
        // Returns early on a repeated poller success, so the caller hears success at most once.
        if (isPaid) {
            return;
        }
        isPaid = true;
        // The user may already have closed the page before the poller confirmed payment, so
        // dismiss only if it is still showing.
        if (isShowing()) {
            dismiss();
        }
        mCallback.onSuccess(null);
    }

    private void startPay(PlaceOrderResponseData data) {
        MrPayOrderDBHandler dbHandler = new MrPayOrderDBHandler(mAct);
        // The user id and returned order number are stored before polling starts.
        dbHandler.insertPayOrder(new MrPayOrderDBHandler.PayOrderEntity(mPayEntity.getUid(), data.getCno()));
        // Obtained with the application context, so the poller is not tied to this activity.
        MrPayOrderStatusHandler statusHandler = MrPayOrderStatusHandler.getInstance(mAct.getApplicationContext());
        statusHandler.setMrCallback(new MrCallback<Integer>() {
            @Override
            public void onSuccess(Integer payResultCode) {
                // 在轮询线程回调，切回主线程
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPaid();
                    }
                });
            }

            // Poll failures are ignored; the dialog waits for a success or for the user to close
            // it.
            @Override
            public void onFail(MrError error) {
            }
        });
        statusHandler.work();
        // The pay page loads only after polling has been started.
        mWebView.loadUrl(data.getPayUrl());
    }

    @Override
    public void showLoading() {
        // Created once and reused; cancelling it cancels whichever task currentTask names at that
        // moment.
        if (mLoadingView == null) {
            mLoadingView = new MrLoadingView(mAct, ResourceUtil.getStyleIdentifer(mAct, "loadingDialogStyle"));
            mLoadingView.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mPayPresent.cancelTask(currentTask);
                }
            });
        }
        mLoadingView.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingView != null) {
            mLoadingView.dismiss();
        }
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        MrLogger.e("pay error: " + error);
        // An error from either step hides the loading view, closes the page and fails the caller,
        // regardless of isPaid.
        dismissLoading();
        dismiss();
        mCallback.onFail(error);
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData data) {
        if (requestCode == QUERY_PRODUCT_INFO) {
            ConfirmOrderResponse product = (ConfirmOrderResponse) data;
            // Only empty fields are filled, so a name or price from the game takes precedence over
            // the server's values.
            if (TextUtils.isEmpty(mPayEntity.getProductName())) {
                mPayEntity.setProductName(product.getProductName());
            }
            if (TextUtils.isEmpty(mPayEntity.getPrice())) {
                mPayEntity.setPrice(product.getPrice());
            }
            mTitleTv.setText(mPayEntity.getProductName());
            // currentTask moves on before the request starts, so a cancel from the loading view
            // targets the order.
            currentTask = PLACE_ORDER;
            mPayPresent.placeOrder(mPayEntity, "");
        } else if (requestCode == PLACE_ORDER) {
            // Any other request code is ignored.
            startPay((PlaceOrderResponseData) data);
        }
    }
}
