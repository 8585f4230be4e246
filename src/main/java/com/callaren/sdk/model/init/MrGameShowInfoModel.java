/*
 * Fetches game display settings with a GET to the URL passed to execute. The JSON reply is parsed
 * on the UI thread and the result is stored in DataCacheHandler. An empty or unparsable reply
 * leaves the cache untouched.
 */
package com.callaren.sdk.model.init;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示游戏信息的Model
 */
public class MrGameShowInfoModel extends AsyncTask<String,Void,String> {
    /**
     * Value holder put into the cache; hideSubject is the only value it keeps in a field.
     */
    public static class MrGameShowInfo{
        private int hideSubject;

        public void setHideSubject(int i){
            this.hideSubject = i;
        }

        public void setStatus(int i){

        }

        public void setH5Url(String url){

        }

        public int getHideSubject(){
            return hideSubject;
        }
    }
    @Override
    protected String doInBackground(String... strings) {
        return HttpUtil.requestGet(strings[0],null);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try{
            if (TextUtils.isEmpty(s)){
                return;
            }
            JSONObject jsonObject = new JSONObject(s);
            // Missing fields fall back to 0 or an empty string, so a reply without hideSubject
            // stores 0.
            int status = jsonObject.optInt("status",0);
            String h5Url = jsonObject.optString("h5Url","");
            int hideSubject = jsonObject.optInt("hideSubject",0);
            MrGameShowInfo showInfo = new MrGameShowInfo();
            showInfo.setStatus(status);
            showInfo.setH5Url(h5Url);
            showInfo.setHideSubject(hideSubject);

            DataCacheHandler.setGameShowInfo(showInfo);

        }catch (JSONException e){
            // 解析失败时忽略
        }

    }
}
