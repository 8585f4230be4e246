/*
 * Drives a purchase for an attached view in two requests: queryProductInfo fetches product details
 * (code 4001) and placeOrder creates the order (code 4002). Each records its code in requestCode,
 * shows the view's loading indicator, builds its request with the application context and executes
 * a model that reports back here. The callbacks hide the indicator and forward the result with the
 * recorded code. cancelTask stops the model for a given code and reports the cancellation as an
 * error.
 */
package com.callaren.sdk.present.pay;

import android.app.Activity;
import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.RequestPlaceOrderData;
import com.callaren.sdk.entity.request.RequestProductInfoData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.order.PlaceOrderModel;
import com.callaren.sdk.model.order.ConfirmOrderModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.MrBaseView;

public class PayPresent implements MrBasePresent {
    /**
     * The activity is kept, but requests use only its application context, which the constructor
     * derives once.
     */
    private Activity activity;

    private Context context;

    /**
     * Shared by both requests: it holds the code of the last one started, and the callbacks use it
     * to decide what to tell the view.
     */
    private int requestCode;

    private MrBaseView view;

    private MrBaseModel productModel;

    private MrBaseModel orderModel;

    public PayPresent(Activity activity) {
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void placeOrder(MrPayEntity mrPayEntity,String jsonExtra) {
        // Set before the task runs, so the callback for this order goes through the 4002 branch.
        requestCode = 4002;
        if (isViewAttached()) {
            view.showLoading();
        }
        RequestPlaceOrderData requestPlaceOrderData = new RequestPlaceOrderData(context,mrPayEntity,jsonExtra);
        orderModel = new PlaceOrderModel(this,requestPlaceOrderData);
        orderModel.executeTask();
    }

    /**
     * 获取产品信息
     */
    public void queryProductInfo(String productId) {
        requestCode = 4001;
        if (isViewAttached()) {
            view.showLoading();
        }
        RequestProductInfoData requestProductInfoData = new RequestProductInfoData(context,productId);
        productModel = new ConfirmOrderModel(this,requestProductInfoData);
        productModel.executeTask();
    }

    @Override
    public void attachView(MrBaseView baseView) {
        this.view = baseView;
    }

    @Override
    public void detachView(MrBaseView baseView) {
        this.view = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        MrLogger.d("Pay MODEL on Success");
        // For 4001 and 4002 the loading indicator is hidden first. A result after detachView is
        // dropped.
        switch (requestCode) {
            case 4002:
            case 4001:
                if (isViewAttached()) {
                    view.dismissLoading();
                    view.onPresentSuccess(requestCode, data);
                }
                break;
            // Code 4003 forwards the result without hiding the loading indicator.
            case 4003:
                if (isViewAttached()) {
                    view.onPresentSuccess(requestCode, data);
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void onModelFail(MrError error) {
        MrLogger.d("Pay MODEL on fail");
        // Mirrors onModelSuccess: the same codes, the same order, and dropped when detached.
        switch (requestCode) {
            case 4002:
            case 4001:
                if (isViewAttached()) {
                    view.dismissLoading();
                    view.onPresentError(requestCode, error);
                }
                break;
            case 4003:
                if (isViewAttached()) {
                    view.onPresentError(requestCode, error);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void cancelTask(int requestCode) {
        // Stays false unless a model confirms the cancel, so an unknown code or a task that could
        // not be stopped sends nothing to the view.
        boolean flag = false;
        // The parameter, not the field, selects the model, so the caller names which task to stop.
        switch (requestCode) {
            case 4002:
                MrLogger.d("user cancel the place order task");
                flag = orderModel.cancelTask();
                break;
            case 4001:
                MrLogger.d("user cancel the query product info task");
                flag = productModel.cancelTask();
                break;
        }
        if (isViewAttached() && flag) {
            // Example: after queryProductInfo, cancelTask(4001) calls productModel.cancelTask();
            // if that returns true and a view is attached, the view gets onPresentError(4001) with
            // an MrError of code -3001.
            MrError e = new MrError(-3001, "USER CANCEL THE TASK");
            view.onPresentError(requestCode, e);
        }
    }


}
