/*
 * Supplies LoadingPresent with a LoginModel for token login. The token is read through
 * MrLoginTokenUtil each time createModel runs, not in the constructor, so a token saved after
 * construction is the one sent.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestTokenLoginData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.model.account.LoginModel;
import com.callaren.sdk.utils.MrLoginTokenUtil;

public class TokenPresent extends LoadingPresent {

    public TokenPresent(Context context) {
        super(context);
    }

    @Override
    protected MrViewModel createModel() {
        return new LoginModel(context,this,new RequestTokenLoginData(context, MrLoginTokenUtil.getToken(context)));
    }
}
