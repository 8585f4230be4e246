/*
 * Handles the result of a third-party login request for a model that reports back through
 * onModelSuccess or onModelFail. On success, the response is cast to ThirdResponseLoginData.
 * Unless the username is exactly the empty string, the account is then persisted in three places:
 * the in-memory DataCacheHandler, SharedPreferenceUtil, and an MrUserInfoDbHelper row. The
 * response is then handed to the caller's callback. Failures go straight to the callback. The view
 * hooks do nothing, and isViewAttached always returns false.
 */
package com.callaren.common.present.login;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.common.entity.response.ThirdResponseLoginData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.MrBaseView;

public class MrThirdLoginPresent implements MrBasePresent {
    private MrCallback<ThirdResponseLoginData> loginDataMrCallback;
    private Context context;
    public MrThirdLoginPresent(Context context,MrCallback<ThirdResponseLoginData> loginDataMrCallback) {
        this.loginDataMrCallback = loginDataMrCallback;
        this.context = context;
    }

    @Override
    public void onModelSuccess(ResponseData responseData){
        // The cast assumes the model delivers a ThirdResponseLoginData; any other ResponseData
        // subtype throws ClassCastException before the callback is reached.
        ThirdResponseLoginData thirdResponseLoginData = (ThirdResponseLoginData) responseData;
        String username = thirdResponseLoginData.getUsername();
        String uid = thirdResponseLoginData.getUid();
        String phone = thirdResponseLoginData.getPhone();
        // Only an exact empty string skips storage; a null username is not equal to "", so it is
        // still written to the cache, preferences and database.
        if(!"".equals(username)){
            //缓存UID
            DataCacheHandler.setUserid(uid);
            //保存用户名
            SharedPreferenceUtil.putUserId(context,uid);
            SharedPreferenceUtil.putUsername(context,username);
            SharedPreferenceUtil.putPassword(context,username);
            // A null or empty phone is saved as "", so later preference reads get an empty string
            // rather than a missing value.
            if (TextUtils.isEmpty(phone)) {
                SharedPreferenceUtil.putPhone(context, "");
            } else {
                SharedPreferenceUtil.putPhone(context, phone);
            }
            //保存用户信息
            MrUserInfoDbHelper.AccountInfoEntity accountInfoEntity = new MrUserInfoDbHelper.AccountInfoEntity(uid,username,phone,username);
            // A new helper is built on each success, using the context given to the constructor.
            MrUserInfoDbHelper dbHelper = new MrUserInfoDbHelper(context);
            dbHelper.insertAccountInfo(accountInfoEntity);
        }
        // The callback runs in both branches, after any storage, so the receiver can already read
        // the saved uid and username.
        loginDataMrCallback.onSuccess(thirdResponseLoginData);
    }

    @Override
    public void onModelFail(MrError error) {
        loginDataMrCallback.onFail(error);
    }

    @Override
    public void attachView(MrBaseView view) {

    }

    @Override
    public void detachView(MrBaseView view) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void cancelTask(int taskId) {

    }
}
