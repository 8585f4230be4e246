/*
 * Abstract base for payment-result requests. Each subclass must return, through getThirdPayInfo,
 * the pay info the request was built from, so callers can read it back.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.common.entity.pojo.ThirdPayInfo;
import com.callaren.sdk.entity.request.RequestData;

/**
 * 第三方下单结果接口请求数据
 */
public abstract class ThirdRequestPayResultData extends RequestData {

    public abstract ThirdPayInfo getThirdPayInfo();

    public ThirdRequestPayResultData(Context context) {
        super(context);
    }
}
