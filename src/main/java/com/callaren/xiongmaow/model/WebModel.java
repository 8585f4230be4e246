/*
 * Posts a request body off the main thread and passes the parsed reply to a callback. The body
 * comes in as the first argument to execute, and doInBackground sends it to the stored url through
 * HttpUtil.requestPost. onPostExecute then runs on the UI thread: a "state" of "1" hands the
 * "data" object to onSuccess, and any other state or unparseable text calls onFail.
 */
package com.callaren.xiongmaow.model;

import android.os.AsyncTask;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.xiongmaow.utils.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WebModel extends AsyncTask<String,Void,String> {

    private MrCallback<JSONObject> callback;

    private String url;

    public WebModel(MrCallback<JSONObject> callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    protected String doInBackground(String... args) {
        // execute must be given at least one argument, or args[0] throws.
        return HttpUtil.requestPost(url, null, args[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        
        try {
            // requestPost returns "" when a request fails, and "" fails to parse here, so that
            // case reaches onFail with the parser's message.
            JSONObject jsonObject = new JSONObject(result);
            String responseState = jsonObject.optString("state");
            if (responseState.equals("1")) {
                callback.onSuccess(jsonObject.optJSONObject("data"));
            } else {
                callback.onFail(new MrError(-1, "fail"));
            }
        } catch (JSONException e) {
            MrLogger.e(e.getMessage());
            callback.onFail(new MrError(-1, e.getMessage()));
        }
    }
}
