/*
 * Shows the anti-addiction layout inside a dialog styled mrFcmDialog. The layout gets this dialog
 * and the given state and is initialised in the constructor, and the back key does nothing.
 */
package com.callaren.sdk.dialog;

import android.content.Context;

import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.view.login.MrAntiAddictionLayout;

/**
 * 防沉迷弹窗
 *
 */
public class MrAntiAddictionDialog extends MrBaseDialog{
    private MrAntiAddictionLayout antiAddictionLayout;

    public MrAntiAddictionDialog(Context context, MrAntiAddictionLayout.LayoutState state) {
        super(context, ResourceUtil.getStyleIdentifer(context,"mrFcmDialog"));

        if(antiAddictionLayout == null){
            antiAddictionLayout = new MrAntiAddictionLayout(context, this, state);
        }
        antiAddictionLayout.init();
    }

    @Override
    public void onBackPressed() {
    
    }
}
