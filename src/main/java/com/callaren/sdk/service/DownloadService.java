/*
 * Bound service that downloads an APK in a background task and mirrors its progress to an update
 * dialog and to a notification with id 1. A client binds, gets the service from ServiceBinder, and
 * must call initService to supply the context, dialog and download directory. It then calls start
 * or pause on the binder. The listener receives the task's lifecycle events: before promotes the
 * service to the foreground, pause and progress update the notification, and finish and fail also
 * report to the dialog. At most one task is held in updateAPKTask; pausing or failing clears it,
 * so the next start creates a fresh task.
 */
package com.callaren.sdk.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.callaren.sdk.callback.DownloadListener;
import com.callaren.sdk.dialog.MrUpdateAPKDialog;
import com.callaren.sdk.model.forceupdate.UpdateAPKTask;
import com.callaren.sdk.utils.ResourceUtil;

import java.io.File;

/**
 * 下载服务
 *
 */

public class DownloadService extends Service {

    private UpdateAPKTask updateAPKTask;
    private Context context;
    private File downloadDir;
    private MrUpdateAPKDialog mrUpdateAPKDialog;
    /**
     * Last percentage posted to the notification; used to skip repeated notifies and as the value
     * shown when the download fails.
     */
    private int lastProgress;

    // 下载进度同步到通知栏
    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void before() {

            startForeground(1, getNotification("下载中...", 0));
        }


        @Override
        public void pause(int progress) {

            getNotificationManager().notify(1, getNotification("暂停中", progress));
        }


        @Override
        public void progress(int progress) {

            // The dialog gets every callback, but the notification is re-posted only when the
            // percentage changes, e.g. 42, 42, 43 gives two notifies.
            mrUpdateAPKDialog.updateProgressbar(progress);
            if (lastProgress != progress) {
                getNotificationManager().notify(1, getNotification("下载中...", progress));
                lastProgress = progress;
            }
        }


        @Override
        public void finish(String filePah) {

            getNotificationManager().notify(1, getNotification("下载完成", 100));
            mrUpdateAPKDialog.onTaskFinish(filePah);
        }


        @Override
        public void fail() {

            // The failed task is dropped so that the next start begins a new one.
            updateAPKTask = null;
            getNotificationManager().notify(1, getNotification("下载失败", lastProgress));
            mrUpdateAPKDialog.onTaskFail();
        }

    };

    private void PauseDownload() {

        // isPause is set before cancel(true) interrupts the task; clearing the reference
        // afterwards makes the next start build a new task, which serves as the resume path.
        updateAPKTask.isPause = true;
        updateAPKTask.cancel(true);
        updateAPKTask = null;
    }

    private Notification getNotification(String title, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // Tapping the notification opens an activity of the same class as the context from
        // initService, so that context is expected to be an Activity and initService must run
        // first.
        Intent intent = new Intent(this, context.getClass());
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentIntent(pi);
        builder.setContentTitle(title);
        builder.setSmallIcon(ResourceUtil.getMipmapIdentifer(context, "ic_launcher"));
        // At 0 percent no text or bar is set, so the starting notification shows only the title.
        if (progress > 0) {

            builder.setContentText(progress + "%");
            builder.setProgress(100, progress, false);
        }
        return builder.build();

    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    // 开始一个下载任务
    private void startDownload(String apkUrl) {

        // A start while a live task is held is ignored; a new task is created only when none is
        // held or the held one was cancelled.
        if (updateAPKTask == null || updateAPKTask.isCancelled()) {

            updateAPKTask = new UpdateAPKTask(downloadListener, downloadDir);
            updateAPKTask.execute(apkUrl);
        }

    }


    public void initService(Context context, MrUpdateAPKDialog mrUpdateAPKDialog, File downloadDir) {

        this.context = context;
        this.mrUpdateAPKDialog = mrUpdateAPKDialog;
        this.downloadDir = downloadDir;

    }

    @Override
    public IBinder onBind(Intent intent) {


        return new ServiceBinder();
    }


    public class ServiceBinder extends Binder {


        public DownloadService getService() {

            return DownloadService.this;
        }


        public void start(String apkUrl) {

            startDownload(apkUrl);

        }


        public void pause() {

            PauseDownload();
        }

    }
}
