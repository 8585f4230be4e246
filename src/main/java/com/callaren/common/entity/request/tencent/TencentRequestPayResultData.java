/*
 * Builds the Tencent payment-result request. It holds the Tencent pay info and turns its order
 * number, open id, keys, tokens, pf values, amount and login type into parameters on top of the
 * base map. It returns the same info through getThirdPayInfo and targets the response endpoint.
 */
package com.callaren.common.entity.request.tencent;

import android.content.Context;

import com.callaren.common.entity.pojo.TencentPayInfo;
import com.callaren.common.entity.pojo.ThirdPayInfo;
import com.callaren.common.entity.request.ThirdRequestPayResultData;
import com.callaren.sdk.utils.MrRequestMap;

/**
 * 腾讯下单结果接口请求数据
 */
public class TencentRequestPayResultData extends ThirdRequestPayResultData {

    private TencentPayInfo tencentPayInfo;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public TencentRequestPayResultData(Context context, TencentPayInfo tencentPayInfo) {
        super(context);
        this.tencentPayInfo = tencentPayInfo;
    }

    @Override
    public MrRequestMap buildRequestParams() {
        MrRequestMap params = super.buildRequestParams();
        params.put("cno", tencentPayInfo.getCno());
        params.put("openid", tencentPayInfo.getOpenid());
        params.put("openkey", tencentPayInfo.getOpenKey());
        params.put("pay_token", tencentPayInfo.getPayToken());
        params.put("pf", tencentPayInfo.getPf());
        params.put("pfkey", tencentPayInfo.getPfkey());
        // amt goes through String.valueOf, so it enters the map as text whatever type getAmt
        // returns.
        params.put("amt", String.valueOf(tencentPayInfo.getAmt()));
        params.put("login_type", tencentPayInfo.getLoginType());
        return params;
    }

    @Override
    public ThirdPayInfo getThirdPayInfo() {
        // Returns the stored instance itself, not a copy.
        return tencentPayInfo;
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.sdkhost.example/pay/?ac=response";
    }

}
