package com.elteza.sdk.inner.utils.task;

import android.os.AsyncTask;

import com.elteza.sdk.inner.net.HttpResultData;

/**
 * Runs a TaskCallback as a background task: the request in onBackGroudTask, its result handed to
 * OnPostTask on the main thread.
 */
public class TaskUtils extends AsyncTask<Void, Integer, HttpResultData> {

    /**
     * Every step calls this callback directly, so a null callback throws at onPreExecute.
     */
    private TaskCallback callback;

    public TaskUtils(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onPreTask();
    }

    @Override
    protected HttpResultData doInBackground(Void... voids) {
        return callback.onBackGroudTask();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Only the first published value is passed on. A publishProgress with no values gives an
        // empty array and throws here.
        callback.OnUpdateProgress(values[0]);
    }

    @Override
    protected void onPostExecute(HttpResultData data) {
        callback.OnPostTask(data);
    }
}
