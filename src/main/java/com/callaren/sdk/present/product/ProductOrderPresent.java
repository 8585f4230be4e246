/*
 * Runs three server queries for an attached view, each with its own code: queryOrder 6000,
 * queryMessageList 6001 and queryMessageDetail 6002. Each start method builds its request from the
 * stored context, keeps its model in a dedicated field and executes it. The model reports back
 * here, and the callbacks forward the result tagged with the current code. No loading indicator is
 * shown or hidden.
 */
package com.callaren.sdk.present.product;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestCreateOrderData;
import com.callaren.sdk.entity.request.RequestQueryOrderData;
import com.callaren.sdk.entity.request.RequestQueryProductData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.simple.OrderResponseModel;
import com.callaren.sdk.model.simple.PayResponseModel;
import com.callaren.sdk.model.simple.ProfileResponseModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * Presenter for the user centre's message list and message detail, and for order queries;
 * requestCode holds the code of the most recently started request, and the callbacks report
 * that code.
 */
public class ProductOrderPresent implements MrBasePresent {
    private MrBaseView view;

    private Context context;

    /**
     * Each model field holds the latest model of its kind and stays null until that query first
     * runs; cancelTask relies on this to skip queries that were never started.
     */
    private MrBaseModel queryOrderModel;

    private MrBaseModel messageListModel;

    private MrBaseModel messageDetailModel;

    private int requestCode;

    public ProductOrderPresent(Context context) {
        this.context = context;
    }


    /**
     * 查询订单
     */
    public void queryOrder(String order) {
        this.requestCode = 6000;
        RequestQueryOrderData requestQueryOrderData = new RequestQueryOrderData(context,order);
        queryOrderModel = new OrderResponseModel(this,requestQueryOrderData);
        queryOrderModel.executeTask();
    }

    /**
     * 查询消息列表
     */
    public void queryMessageList(String userId) {
        this.requestCode = 6001;
        RequestQueryProductData requestQueryProductData = new RequestQueryProductData(context,userId);
        messageListModel = new PayResponseModel(this,requestQueryProductData);
        messageListModel.executeTask();
    }

    /**
     * 查询消息详情
     */
    public void queryMessageDetail(String userId, int type, int messageId) {
        this.requestCode = 6002;
        // type and messageId are sent as decimal strings; for example, type 2 and messageId 15
        // become "2" and "15".
        RequestCreateOrderData requestCreateOrderData = new RequestCreateOrderData(context,userId,String.valueOf(type),String.valueOf(messageId));
        messageDetailModel = new ProfileResponseModel(this,requestCreateOrderData);
        messageDetailModel.executeTask();
    }

    @Override
    public void attachView(MrBaseView view) {
        this.view = view;
    }


    @Override
    public void cancelTask(int requestCode) {
        // True only when the chosen model reports a successful cancel; a code outside 6000 to
        // 6002, or a query never started, leaves it false, and the view is told nothing.
        boolean flag = false;
        switch (requestCode) {
            case 6000:
                if(queryOrderModel!=null){
                    flag = queryOrderModel.cancelTask();
                }
                break;
            case 6001:
                if(messageListModel!=null){
                    flag = messageListModel.cancelTask();
                }
                break;
            case 6002:
                if(messageDetailModel!=null){
                    flag = messageDetailModel.cancelTask();
                }
                break;
        }
        if (isViewAttached() && flag) {
            // The view receives the shared MrConstants.CANCEL_ERROR under the code that was
            // cancelled, which can differ from the field requestCode if another query has started
            // since.
            view.onPresentError(requestCode, MrConstants.CANCEL_ERROR);
        }

    }

    @Override
    public void detachView(MrBaseView view) {
        // The argument is ignored; whatever view is stored is cleared.
        if (this.view != null) {
            this.view = null;
        }
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        if (isViewAttached()) {
            view.onPresentSuccess(requestCode, data);
        }
    }

    @Override
    public void onModelFail(MrError error) {
        if (isViewAttached()) {
            view.onPresentError(requestCode, error);
        }
    }

}
