/*
 * Non-cancellable update dialog that downloads the APK from the response URL through a bound
 * DownloadService into the app's external downloads directory. A single button moves through
 * start, pause, resume and install, based on isDownloading, mBinder and mApkPath. The service is
 * handed this dialog in initService and reports through updateProgressbar, onTaskFail and
 * onTaskFinish. A finished download starts installation at once, and later presses install again.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.VersionUpdateResponse;
import com.callaren.sdk.service.DownloadService;
import com.callaren.sdk.utils.ApkInstaller;
import com.callaren.sdk.utils.ResourceUtil;

/**
 * 强制更新APK的弹窗：显示更新内容和大小，通过 DownloadService 下载（可暂停、继续），下载完成后安装
 */
public class MrUpdateAPKDialog extends MrBaseDialog {

    private Activity mActivity;
    private VersionUpdateResponse mResponse;
    private ProgressBar mProgressBar;
    private TextView mDownOrPauseTv;
    private DownloadService.ServiceBinder mBinder;
    private boolean isDownloading = false;
    // 下载完成的安装包路径
    private String mApkPath;

    /**
     * The service is bound on the first start press. Once connected, it is initialised with this
     * dialog and the download begins right away, because isDownloading is already true.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinder = (DownloadService.ServiceBinder) service;
            mBinder.getService().initService(mActivity, MrUpdateAPKDialog.this,
                    mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
            mBinder.start(mResponse.getUrl());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the binder means the next start press binds the service again.
            mBinder = null;
        }
    };

    public MrUpdateAPKDialog(Activity activity, ResponseData data) {
        super(activity, ResourceUtil.getStyleIdentifer(activity, "mr_alert_dialog_style"));
        mActivity = activity;
        // data must be a VersionUpdateResponse, or the cast throws.
        mResponse = (VersionUpdateResponse) data;
        setContentView(ResourceUtil.getLayoutIdentifier(activity, "mr_update_apk"));
        // 强制更新，不能关闭
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView contentTv = findViewById(ResourceUtil.getIdIdentifier(activity, "update_notification_tv"));
        contentTv.setText(mResponse.getContent() + "\n大小：" + getSizeText(mResponse.getFileSize()));
        mProgressBar = findViewById(ResourceUtil.getIdIdentifier(activity, "update_rxprogressbar"));
        mDownOrPauseTv = findViewById(ResourceUtil.getIdIdentifier(activity, "update_downOrpause_tv"));
        mDownOrPauseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downOrPause();
            }
        });
    }

    /**
     * A numeric byte count is formatted for display; for example, 1048576 shows as about 1.0 MB,
     * depending on the platform's units. Text that is not a number is shown as given.
     */
    private String getSizeText(String fileSize) {
        try {
            return Formatter.formatFileSize(mActivity, Long.parseLong(fileSize));
        } catch (NumberFormatException e) {
            return fileSize;
        }
    }

    /**
     * 下载、暂停、继续；下载完成后再次点击重新安装
     */
    private void downOrPause() {
        // Install takes priority: once a file path exists, a press never restarts the download.
        if (mApkPath != null) {
            ApkInstaller.installApk(mActivity, mApkPath);
        } else if (isDownloading) {
            // A pause press before onServiceConnected is ignored, so the state stays downloading
            // and the label stays on pause.
            if (mBinder == null) {
                // 下载服务尚未绑定，下载还没开始，无可暂停
                return;
            }
            isDownloading = false;
            mBinder.pause();
            mDownOrPauseTv.setText("继续下载");
        } else {
            isDownloading = true;
            mDownOrPauseTv.setText("暂停");
            if (mBinder == null) {
                mActivity.bindService(new Intent(mActivity, DownloadService.class), mConnection,
                        Context.BIND_AUTO_CREATE);
            } else {
                // Already bound, after a pause or failure: starts the same URL again on the
                // existing service.
                mBinder.start(mResponse.getUrl());
            }
        }
    }

    public void updateProgressbar(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * Puts the button back in the resume state; the next press starts the URL again.
     */
    public void onTaskFail() {
        isDownloading = false;
        mDownOrPauseTv.setText("继续下载");
    }

    public void onTaskFinish(String filePath) {
        isDownloading = false;
        mApkPath = filePath;
        // Forces the bar to 100 whatever the last progress report was.
        mProgressBar.setProgress(100);
        mDownOrPauseTv.setText("安装");
        ApkInstaller.installApk(mActivity, filePath);
    }
}
