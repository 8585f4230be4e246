/*
 * Builds the order-creation request for a third-party payment. The constructor copies ten order
 * and role fields out of the pay entity, so later changes to that entity are not sent.
 * buildRequestParams puts those fields into the base map together with the game id read from app
 * metadata, and the URL targets the pay endpoint.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrRequestMap;

/**
 * 第三方下单接口请求数据
 */
public class ThirdRequestPayData extends RequestData {

    private String productid;
    private String uid;
    private String roleid;
    private String rolename;
    private String rolelevel;
    private String extradata;
    private String serverid;
    private String gamecno;
    private String channel;
    private String notifyurl;

    /**
     * 构造函数
     */
    public ThirdRequestPayData(Context context, MrPayEntity payEntity) {
        // payEntity must not be null, because every field is read from it here.
        super(context);
        this.productid = payEntity.getProductid();
        this.uid = payEntity.getUid();
        this.roleid = payEntity.getRoleid();
        this.rolename = payEntity.getRolename();
        this.rolelevel = payEntity.getRolelevel();
        this.extradata = payEntity.getExtradata();
        this.serverid = payEntity.getServerid();
        this.gamecno = payEntity.getGamecno();
        this.channel = payEntity.getChannel();
        this.notifyurl = payEntity.getNotifyurl();
    }

    @Override
    public MrRequestMap buildRequestParams() {
        MrRequestMap params = super.buildRequestParams();
        params.put("productid", productid);
        params.put("uid", uid);
        // gameid is not kept in a field. It is read from metadata each time the map is built,
        // using the context held by the base class.
        params.put("gameid", MetadataHelper.getMrGameId(mCtx));
        params.put("roleid", roleid);
        params.put("rolename", rolename);
        params.put("rolelevel", rolelevel);
        params.put("extradata", extradata);
        params.put("serverid", serverid);
        params.put("gamecno", gamecno);
        params.put("channel", channel);
        params.put("notifyurl", notifyurl);
        return params;
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.sdkhost.example/pay/";
    }

}
