/*
 * Describes the notice and broadcast request. It adds the user id to the map the base request
 * builds and aims the call at the notice endpoint.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MrRequestMap;

/**
 * 公告、广播请求数据
 */
public class RequestNoticeData extends RequestData {

    private String uid;

    public RequestNoticeData(Context context, String uid) {
        super(context);
        this.uid = uid;
    }

    @Override
    public MrRequestMap buildRequestParams() {
        // The map starts from the base class, so the shared parameters are kept and only uid is
        // added.
        MrRequestMap params = super.buildRequestParams();
        params.put("uid", uid);
        return params;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.sdkhost.example/message/?ct=notice&ac=getNotice";
    }

}
