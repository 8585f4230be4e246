/*
 * Presenter that queries a user's real-name verification state and reacts to the result according
 * to which task started the query. The task code is remembered in curTask. doQueryRealnameState
 * records the task and runs a model with this presenter, and the result arrives at onModelSuccess
 * or onModelFail. It works through an attached dialog rather than a view: the view methods are
 * empty and isViewAttached always returns false. attachDialog must therefore be called before any
 * query whose result needs the dialog.
 */
package com.callaren.sdk.present.realname;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.dialog.MrBaseDialog;
import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.QueryRealnameStateRequest;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.RealNameResponse;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.model.realname.RealNameInfoModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseView;

/**
 * 查询实名认证状态
 *
 */

public class MrQueryRealnameStatePresent implements MrBasePresent {
    /**
     * Codes stored in curTask select the reaction in the callbacks; any other code makes both
     * callbacks do nothing.
     */
    public final static int QUERY_REALNAME_STATE_TASK = 3000; // 查询实名认证状态
    public final static int USERCENTER_QUERY_REALNAME_STATE_TASK = 3001; // 用户中心进行实名认证

    private MrBaseDialog mrBaseDialog;
    /**
     * Only one query is tracked: a second doQueryRealnameState before the first result arrives
     * overwrites this, and both results are then handled under the later code.
     */
    private int curTask; // 当前进行的任务
    private Context mCtx;

    public MrQueryRealnameStatePresent(Context context) {
        mCtx = context;
    }


    public void attachDialog(MrBaseDialog dialog) {
        this.mrBaseDialog = dialog;
    }

    public void doQueryRealnameState(int pCurTask, String errorMsg, String userId) {
        curTask = pCurTask;
        QueryRealnameStateRequest request = new QueryRealnameStateRequest(mCtx, errorMsg, userId);
        RealNameInfoModel queryRealnameStateModel = new RealNameInfoModel(this, request);
        queryRealnameStateModel.executeTask();
    }

    @Override
    public void attachView(MrBaseView view) {

    }

    @Override
    public void cancelTask(int taskCode) {

    }

    @Override
    public void detachView(MrBaseView view) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void onModelFail(MrError error) {
        // Failures surface only under the user-center task, as a toast with the error's message,
        // or a fixed fallback text when that message is empty; under QUERY_REALNAME_STATE_TASK a
        // failure is silent.
        if (curTask == USERCENTER_QUERY_REALNAME_STATE_TASK) {
            String msg = error.getMsg();
            if (TextUtils.isEmpty(msg)) {
                msg = "查询实名状态失败";
            }
            ToastUtil.showRawMsg(mCtx, msg);
        }
    }

    @Override
    public void onModelSuccess(ResponseData data) {

        if (curTask == QUERY_REALNAME_STATE_TASK) {
            // The cast expects a RealNameResponse; state 0 queues the attached dialog with
            // DialogManager, and any other state leaves it unshown.
            RealNameResponse response = (RealNameResponse) data;
            if (response.getState() == 0) {
                // 未实名认证,弹出实名认证弹框
                DialogManager.getInstance().addDialog(mrBaseDialog);
            }

        } else if (curTask == USERCENTER_QUERY_REALNAME_STATE_TASK) {
            // Under the user-center task the attached dialog has to be an MrUserCenterDialog, or
            // this cast throws ClassCastException.
            MrUserCenterDialog mrDlg = (MrUserCenterDialog) mrBaseDialog;
            RealNameResponse response = (RealNameResponse) data;
            int state = response.getState();
            String fullname = response.getFullname();
            String idcardnum = response.getIdcardnum();

            // State 1 shows the name and ID number; state 2 does the same only when both are
            // non-empty, e.g. state 2 with an empty idcardnum falls back to the unverified screen;
            // unknown states change nothing.
            switch (state) {
                case 0: // 未实名
                    mrDlg.showRealNameAuth(); // 弹出未实名认证界面
                    break;
                case 1:
                    mrDlg.showRealNameAuthSuccess(response.getFullname(), response.getIdcardnum());
                    break;
                case 2:
                    if (TextUtils.isEmpty(fullname) || TextUtils.isEmpty(idcardnum)) { // 缺少姓名或身份证号时重新实名
                        mrDlg.showRealNameAuth(); // 弹出未实名认证界面
                    } else {
                        mrDlg.showRealNameAuthSuccess(response.getFullname(), response.getIdcardnum());
                    }
                    break;
                default:
                    break;

            }
        }
    }
}
