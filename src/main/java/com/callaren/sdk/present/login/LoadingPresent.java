/*
 * Subclasses only supply the model. Loading display, delivery to the view and cancelling all come
 * from MrRequestPresent, and every request of such a presenter carries code 1.
 */
package com.callaren.sdk.present.login;

import android.content.Context;

import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrRequestPresent;

/**
 * 带加载框的P层：start() 显示加载框并执行 createModel() 的请求，结果以请求码 1 交给 V 层
 */
public abstract class LoadingPresent extends MrRequestPresent {

    public LoadingPresent(Context context) {
        super(context);
    }

    protected abstract MrViewModel createModel();

    public void start() {
        start(1, createModel());
    }
}
