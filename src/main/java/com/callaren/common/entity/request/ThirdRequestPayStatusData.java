/*
 * Builds the payment-status query. Unlike the order request, it keeps the pay entity itself and
 * reads its fields only when buildRequestParams runs. It therefore sends whatever the entity holds
 * at that moment, plus the game id from app metadata.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrRequestMap;

/**
 * 查询支付状态接口请求数据
 */
public class ThirdRequestPayStatusData extends RequestData {

    private MrPayEntity mrPayEntity;

    public ThirdRequestPayStatusData(Context context, MrPayEntity mrPayEntity) {
        super(context);
        this.mrPayEntity = mrPayEntity;
    }

    @Override
    public MrRequestMap buildRequestParams() {
        MrRequestMap params = super.buildRequestParams();
        // Only seven entity fields are sent; role name, extra data and notify URL are not part of
        // the query.
        params.put("productid", mrPayEntity.getProductid());
        params.put("roleid", mrPayEntity.getRoleid());
        params.put("channel", mrPayEntity.getChannel());
        params.put("gamecno", mrPayEntity.getGamecno());
        params.put("rolelevel", mrPayEntity.getRolelevel());
        params.put("serverid", mrPayEntity.getServerid());
        params.put("uid", mrPayEntity.getUid());
        params.put("gameid", MetadataHelper.getMrGameId(mCtx));
        return params;
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.sdkhost.example/pay/?ac=payStatus";
    }

}
