package com.callaren.sdk.handler;

import android.content.Context;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.request.RequestActivateData;
import com.callaren.sdk.model.activate.MrActivateModel;
import com.callaren.sdk.utils.MrActivateFlagUtil;
import com.callaren.sdk.utils.MrLogger;

/**
 * Handler used for handling the activate Flag
 */
public class ActivateFlagHandler {
    /**
     * detect whether the device had already been activated.
     */
    private static boolean isActivated(Context ctx) {
        // Activation depends only on the stored flag matching ACTIVATE_FLAG; a missing or
        // different flag counts as not activated.
        return MrConstants.ACTIVATE_FLAG.equals(MrActivateFlagUtil.getFlag(ctx));
    }

    /**
     * used to activate the device if it is not activated yet
     * 
     * @param ctx Context
     */
    public static void activate(Context ctx) {
        MrLogger.d("ActivateFlagHelper activate() is called");
        // exit out if is activated
        if (isActivated(ctx)) {
            MrLogger.d("The device was already activated");
            return;
        }
        
        //do activate job:
        MrLogger.d("The device is not activated");
        // The request is created from the context, and MrActivateModel runs it; this method
        // returns without waiting for the result.
        RequestActivateData activateData = new RequestActivateData(ctx);
        MrActivateModel model = new MrActivateModel(ctx, activateData);
        model.executeTask();
    }

}
