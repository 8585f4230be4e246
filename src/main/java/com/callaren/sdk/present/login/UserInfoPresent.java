/*
 * Runs two server queries for an attached view: a user-detail query (code 100) and a WeChat
 * scan-code query (code 101). Each start method records its code in responseCode, creates its
 * model with this presenter as the receiver and executes it. The model answers through
 * onModelSuccess or onModelFail, which hide the view's loading indicator and forward the result
 * tagged with responseCode. Results that arrive while no view is attached are only logged.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestUserDetailData;
import com.callaren.sdk.entity.request.RequestWeChatScanData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrBaseModel;
import com.callaren.sdk.model.userinfo.ApiResultModel;
import com.callaren.sdk.model.userinfo.UserInfoQueryModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.MrBaseView;

public class UserInfoPresent implements MrBasePresent {

    private Context context;

    private MrBaseView view;

    private MrBaseModel queryModel;

    private MrBaseModel wxCodeModel;

    private int responseCode;

    public UserInfoPresent(Context context) {
        this.context = context;
    }

    /**
     * Call this method to query user Info
     *
     * @param username the user name whose details are queried
     */
    public void queryUserInfo(String username) {
        // Set before the task starts, so the reply to this query is tagged 100.
        this.responseCode = 100;
        RequestUserDetailData userDetailData = new RequestUserDetailData(context, username);
        // queryModel keeps only the most recent user-detail model; a new call replaces the
        // previous reference.
        queryModel = new UserInfoQueryModel(context, this, userDetailData);
        queryModel.executeTask();
    }

    @Override
    public void attachView(MrBaseView baseView) {
        this.view = baseView;
    }



    /**
     * 二维码登陆
     */
    public void queryUserWxCode(String scene){
        // Code 101 marks the WeChat code request; it overwrites the shared code, so only
        // the latest request's code is reported.
        this.responseCode = 101;
        RequestWeChatScanData requestWeChatScanData = new RequestWeChatScanData(context,scene);
        wxCodeModel = new ApiResultModel(context,this,requestWeChatScanData);
        wxCodeModel.executeTask();
    }


    @Override
    public void cancelTask(int requestCode) {
        if (!isViewAttached()) {
            return;
        }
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
    public void onModelFail(MrError error) {
        MrLogger.d("QueryUserDetailInfo Model on fail");
        if (isViewAttached()) {
            // The loading indicator is hidden before the error is delivered, so the view's handler
            // finds it already dismissed.
            view.dismissLoading();
            view.onPresentError(responseCode,error);
        }
    }

    @Override
    public void onModelSuccess(ResponseData data) {
        MrLogger.d("Query Model on success");
        if (isViewAttached()) {
            view.dismissLoading();
            view.onPresentSuccess(responseCode,data);
        }
    }

}
