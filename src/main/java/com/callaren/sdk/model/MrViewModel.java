/*
 * Runs one HTTP request per instance on a background thread and hands the raw reply to a subclass.
 * executeTask first fills the request's device identifier, then starts the AsyncTask with the same
 * RequestData. doInBackground sends that request through HttpRequestUtil, and onPostExecute passes
 * the returned string to handleResponse, where subclasses parse it and report to the presenter.
 * AsyncTask.execute may run only once per instance, so each request needs a new model.
 */
package com.callaren.sdk.model;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MiitHelper;
import com.callaren.sdk.utils.MrDeviceIdUtil;
import com.callaren.sdk.utils.MrLogger;

import org.json.JSONObject;

public abstract class MrViewModel extends AsyncTask<RequestData, Void, String> implements MrBaseModel {
    /**
     * Receives the parsed result or error from subclasses; it may be null when a subclass never
     * reports, as the activation model does.
     */
    protected MrBasePresent mR2Present;
    protected RequestData mRequestData;

    public MrViewModel(MrBasePresent mR2Present, RequestData mRequestData) {
        this.mR2Present = mR2Present;
        this.mRequestData = mRequestData;
    }

    @Override
    public boolean cancelTask() {
        // Passing true interrupts a running request; once cancelled, AsyncTask calls onCancelled
        // instead of onPostExecute, so handleResponse is not reached.
        return this.cancel(true);
    }

    @Override
    protected String doInBackground(RequestData... objects) {
        // Only the first argument is sent; executeTask passes mRequestData on every path, and by
        // then it carries the identifier chosen there.
        return HttpRequestUtil.doRequest(objects[0]);
    }

    @Override
    public void executeTask() {
        // The identifier is chosen in this order: the IMEI if present; otherwise, when
        // MetadataHelper reports MSA enabled, a cached OAID or a freshly fetched one; otherwise
        // the device id. In the fetch branch the task starts only from the callback.
        String imei = MrDeviceIdUtil.getImei(mRequestData.getCtx());
        if(TextUtils.isEmpty(imei)){
            if(MetadataHelper.isMsaSdkEnable(mRequestData.getCtx())){
                //use msa get imei
                if(TextUtils.isEmpty(DataCacheHandler.getOaid())){
                    MiitHelper miitHelper=new MiitHelper(new MiitHelper.AppIdsUpdater() {
                        @Override
                        public void OnIdsAvalid(JSONObject id) {
                            String oaid="";
                            // Without the "support" flag the OAID stays empty and the device id is
                            // used instead; caching the result lets later tasks take the cached
                            // branch.
                            if(id.optBoolean("support")){
                                MrLogger.d("oaid is available");
                                oaid=id.optString("OAID");
                            }
                            //oaid为空时，使用其他替换
                            if(TextUtils.isEmpty(oaid)){
                                MrLogger.d("oaid is unavailable, use deviceid");
                                oaid=MrDeviceIdUtil.getDeviceId(mRequestData.getCtx());
                            }
                            DataCacheHandler.setOaid(oaid);
                            mRequestData.setImei(oaid);
                            execute(mRequestData);
                        }
                    });
                    miitHelper.getDeviceIds(mRequestData.getCtx());
                }else{
                    MrLogger.d("oaid cache is available");
                    mRequestData.setImei(DataCacheHandler.getOaid());
                    execute(mRequestData);
                }
            }else{
                MrLogger.d("MsaSdk is not enable, use deviceid");
                String id=MrDeviceIdUtil.getDeviceId(mRequestData.getCtx());
                mRequestData.setImei(id);
                execute(mRequestData);
            }
        }else{
            MrLogger.d("imei: "+imei);
            mRequestData.setImei(imei);
            execute(mRequestData);
        }
    }

    protected abstract void handleResponse(String response);

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        handleResponse(s);
    }
}
