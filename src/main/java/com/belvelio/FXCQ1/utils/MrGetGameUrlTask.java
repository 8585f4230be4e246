/*
 * Fetches a text response off the main thread, then parses it as JSON on the main thread to pick
 * out the game URL. doInBackground runs a GET on the first URL given to execute. onPostExecute
 * then calls exactly one of the callback's two methods.
 */
package com.belvelio.FXCQ1.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.callaren.sdk.utils.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从服务端的 res.txt 取游戏地址：{"status":1,"h5Url":"...","hideSubject":0}
 * status 为 1 且 h5Url 不为空时成功，否则失败
 */
public class MrGetGameUrlTask extends AsyncTask<String, Void, String> {

    public interface Callback {
        void onSuccess(String url);

        void onFail(Void data);
    }

    private Callback callback;

    public MrGetGameUrlTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Only the first argument is used, so execute must be given at least one URL.
        return HttpUtil.requestGet(strings[0], null);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        String h5Url = "";
        try {
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                // A missing status counts as 0, so the URL is ignored unless status is exactly 1;
                // hideSubject is never read.
                if (jsonObject.optInt("status", 0) == 1) {
                    h5Url = jsonObject.optString("h5Url", "");
                }
            }
        } catch (JSONException e) {
            MrH5Log.show("res.txt 解析失败:" + e.getMessage());
        }
        // Empty text, unparseable JSON, a status other than 1 and a blank h5Url all end here with
        // onFail(null).
        if (TextUtils.isEmpty(h5Url)) {
            callback.onFail(null);
        } else {
            callback.onSuccess(h5Url);
        }
    }
}
