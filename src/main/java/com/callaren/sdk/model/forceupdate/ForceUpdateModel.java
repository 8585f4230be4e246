/*
 * Handles the version-update check. executeTask sends the stored RequestData. handleResponse then
 * wraps the raw reply in a VersionUpdateResponse for the presenter's onModelSuccess, or reports an
 * empty reply through onModelFail.
 */
package com.callaren.sdk.model.forceupdate;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.VersionUpdateResponse;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * 检查是否需要强制更新的Model
 */
public class ForceUpdateModel extends MrViewModel{

    public ForceUpdateModel(MrBasePresent mR2Present, RequestData requestData) {
        super(mR2Present, requestData);
    }

    @Override
    public void executeTask() {
        execute(mRequestData);
    }

    @Override
    protected void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        // Any non-empty reply counts as success here. Unlike the other models, no status code or
        // signature is checked before the reply reaches the presenter.
        VersionUpdateResponse r = new VersionUpdateResponse(response);
        onOpSuccess(r);
    }

    @Override
    public void onOpFail(MrError error) {
        mR2Present.onModelFail(error);
    }

    @Override
    public void onOpSuccess(ResponseData data) {
        mR2Present.onModelSuccess(data);
    }
}
