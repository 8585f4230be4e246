/*
 * Places an order. Thirteen fields are copied from a MrPayEntity (product, price, user, role,
 * server, game order number, channel, extra data and notify URL), plus a separate JSON extra
 * string. They are added to the base parameters and sent to the pay placeOrder endpoint.
 */
package com.callaren.sdk.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.utils.MrRequestMap;

/**
 * 下单
 */
public class RequestPlaceOrderData extends RequestData {
    private MrPayEntity payEntity;
    private String jsonExtra;

    /**
     * payEntity must not be null: buildRequestParams calls its getters and would throw.
     */
    public RequestPlaceOrderData(Context ctx, MrPayEntity payEntity, String jsonExtra) {
        super(ctx);
        this.payEntity = payEntity;
        this.jsonExtra = jsonExtra;
    }

    @Override
    protected MrRequestMap buildRequestParams() {
        MrRequestMap requestParams = super.buildRequestParams();
        // Each getter is read when the parameters are built, not here, so changes made to the
        // entity after construction still reach the request.
        requestParams.put("productid", payEntity.getProductid());
        requestParams.put("productname", payEntity.getProductName());
        requestParams.put("price", payEntity.getPrice());
        requestParams.put("uid", payEntity.getUid());
        requestParams.put("roleid", payEntity.getRoleid());
        requestParams.put("rolename", payEntity.getRolename());
        requestParams.put("rolelevel", payEntity.getRolelevel());
        requestParams.put("serverid", payEntity.getServerid());
        requestParams.put("servername", payEntity.getServerName());
        // gamecno carries the game's own order number, apart from the cno that
        // PlaceOrderResponseData returns.
        requestParams.put("gamecno", payEntity.getGamecno());
        requestParams.put("channel", payEntity.getChannel());
        requestParams.put("extradata", payEntity.getExtradata());
        requestParams.put("notifyurl", payEntity.getNotifyurl());
        // The caller's jsonExtra string goes under extra, separate from the entity's own extradata
        // value above.
        requestParams.put("extra", jsonExtra);
        return requestParams;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.gamesdk.example/sdk/?ct=pay&ac=placeOrder";
    }
}
