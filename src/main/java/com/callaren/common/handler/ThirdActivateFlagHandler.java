/*
 * Activates the device when the local flag says it is not yet active. activate compares the flag
 * stored on the device with the third-party activation constant. Only when they differ does it
 * build an activation model from the activation request and execute its task.
 */
package com.callaren.common.handler;

import android.content.Context;

import com.callaren.common.config.MrThirdConstants;
import com.callaren.common.entity.request.ThirdRequestActivateData;
import com.callaren.sdk.model.activate.MrActivateModel;
import com.callaren.sdk.utils.MrActivateFlagUtil;
import com.callaren.sdk.utils.MrLogger;

/**
 * 第三方激活接口执行类
 */
public class ThirdActivateFlagHandler {

    /**
     * 激活设备
     *
     * @param ctx 上下文
     */
    public static void activate(Context ctx) {
        MrLogger.d("ActivateFlagHelper activate() is called");

        if (checkLocalFlag(ctx)) {
            MrLogger.d("The device was already activated");
        } else {
            MrLogger.d("The device is not activated");
            MrActivateModel activateModel = new MrActivateModel(
                    ctx, new ThirdRequestActivateData(ctx));
            activateModel.executeTask();
        }
    }

    /**
     * 检测激活标识
     *
     * @param ctx 上下文
     * @return true表示已激活
     */
    private static boolean checkLocalFlag(Context ctx) {
        // Calling equals on the constant means a null stored flag does not throw; null simply
        // counts as not activated.
        return MrThirdConstants.THIRD_ACTIVATE_FLAG.equals(MrActivateFlagUtil.getFlag(ctx));
    }

}
