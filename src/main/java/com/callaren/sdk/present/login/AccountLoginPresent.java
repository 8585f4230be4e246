/*
 * Supplies LoadingPresent with the model for account login: a UserInfoModel that reports to this
 * presenter and carries a request built from the inherited context and the account and secret
 * given to the constructor.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestAccountLoginData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.model.account.UserInfoModel;

public class AccountLoginPresent extends LoadingPresent {

    private String account;

    private String secret;

    public AccountLoginPresent(Context context, String account, String secret) {
        super(context);
        this.account = account;
        this.secret = secret;
    }

    @Override
    protected MrViewModel createModel() {
        return new UserInfoModel(this,new RequestAccountLoginData(context,account,secret));
    }
}
