/*
 * Downloads a file over HTTP on a background thread with resume support and reports each stage to
 * a DownloadListener: before, progress as a percentage, finish with the saved path, fail, or
 * pause. doInBackground compares the local file length with the remote length to skip or resume
 * the download. The UI-thread callbacks read the fileName and pauseProgress that doInBackground
 * leaves behind. isPause is volatile so that a flag set from another thread is seen by the copy
 * loop.
 */
package com.callaren.sdk.model.forceupdate;

import android.os.AsyncTask;

import com.callaren.sdk.callback.DownloadListener;
import com.callaren.sdk.utils.StreamUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载更新文件的异步任务
 */
public class UpdateAPKTask extends AsyncTask<String, Integer, Boolean>{
    //监听器
    private DownloadListener downloadListener;
    //是否暂停
    public volatile boolean isPause = false;
    //暂停时的进度
    private int pauseProgress;
    //文件名
    private String fileName;
    //文件的保存路径
    private File downloadPath;

    public UpdateAPKTask(DownloadListener downloadListener,File downloadPath){
        this.downloadListener = downloadListener;
        this.downloadPath = downloadPath;
    }
    /**
     * 下载文件的总大小,实现断点续传
     */
    private long getContentLength(String downloadUrl) throws IOException{
        // Opens a separate connection only to read the length header, then disconnects.
        // HttpURLConnection reports -1 when the length is unknown.
        URL url = new URL(downloadUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        long contentLength = connection.getContentLength();
        connection.disconnect();
        return contentLength!=0?contentLength:0;
    }

    /**
     * 执行下载操作
     * 返回下载结果: true 成功, false 失败或暂停
     */
    @Override
    protected Boolean doInBackground(String... strings) {
        InputStream is = null;
        RandomAccessFile saveFile = null;
        File file = null;
        try{
            long downloadedLength = 0;
            String downloadUrl = strings[0];
            // Keeps the last slash in the name, so for .../files/game.apk fileName is /game.apk.
            // onPostExecute appends it to the folder path to build the result.
            fileName = downloadUrl.substring(
                    downloadUrl.lastIndexOf("/"));
            file = new File(downloadPath,fileName);
            long contentLenth = getContentLength(downloadUrl); // 远程的文件总长度
            // With remote length 1000, a 1000-byte local file succeeds at once without
            // downloading. A 400-byte local file makes the download resume from byte 400.
            if(file.exists()) {
                long localFileLength = file.length(); // 本地的文件总长度
                if (localFileLength == contentLenth) { // 下载完成
                    return true;
                } else { // 未下载或者未下载完成
                    downloadedLength = localFileLength;
                }
            }
            if(contentLenth == 0) return false; // 下载失败
            if (contentLenth == downloadedLength){ // 已下载字节和文件总字节相等，说明已经下载完成
                return true;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.setConnectTimeout(30*1000);
            connection.setReadTimeout(30*1000);
            connection.setRequestMethod("GET");
            // Requests only the missing tail, for example bytes=400-. The seek below writes it
            // after the 400 bytes already on disk.
            connection.setRequestProperty("Range", "bytes=" + downloadedLength + "-");
            is = connection.getInputStream();
            saveFile = new RandomAccessFile(file, "rw");
            saveFile.seek(downloadedLength);
            byte[] b = new byte[1024];
            int total = 0;
            int len;
            while ((len = is.read(b)) != -1) {
                // The check sits after a read but before the write, so the chunk just read is
                // dropped. The file length and pauseProgress then both count only bytes written,
                // which is where the next run resumes.
                if (isPause) {
                    // 暂停由 onCancelled 在UI线程通知
                    pauseProgress = (int)((downloadedLength+total)*100/contentLenth);
                    return false;
                } else {
                    // Progress adds the resumed bytes to this run's bytes and is computed in long
                    // arithmetic before the cast. For example, 400 resumed plus 100 new out of
                    // 1000 gives 50.
                    total += len;
                    saveFile.write(b, 0, len);
                    // 计算已下载的百分比
                    int progress = (int) ((total + downloadedLength) * 100 / contentLenth);
                    // 通过publishProgress通知UI线程更新进度
                    publishProgress(progress);
                }
            } return true;
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            try{
                // Streams are closed on every exit, including the early returns for pause and
                // completion.
                if (is != null) StreamUtil.closeQuietly(is);
                if (saveFile != null) StreamUtil.closeQuietly(saveFile);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (aBoolean){
            String result = downloadPath.getPath()+ File.separator+fileName;
            downloadListener.finish(result);
        } else {
            downloadListener.fail();
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute when the task was cancelled, so a pause
     * reaches the listener only if cancel was also called. A false result without cancellation
     * arrives in onPostExecute as fail.
     */
    @Override
    protected void onCancelled(Boolean aBoolean) {
        super.onCancelled(aBoolean);
        if (isPause) {
            downloadListener.pause(pauseProgress);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        downloadListener.before();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        downloadListener.progress(values[0]);
    }
}
