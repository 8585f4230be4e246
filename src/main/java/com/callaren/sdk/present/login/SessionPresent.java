/*
 * Supplies LoadingPresent with a LoginModel for guest login, carrying a RequestGuestLoginData
 * built from the inherited context; no credentials are kept here.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestGuestLoginData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.model.account.LoginModel;

public class SessionPresent extends LoadingPresent {

    public SessionPresent(Context context) {
        super(context);
    }

    @Override
    protected MrViewModel createModel() {
        return new LoginModel(context,this,new RequestGuestLoginData(context));
    }
}
