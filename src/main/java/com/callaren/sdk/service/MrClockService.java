/*
 * Started service that owns one worker thread, which broadcasts MrClockBroadcastReceiver.ACTION,
 * sleeps for the interval from DataCacheHandler and repeats. onCreate builds the thread,
 * onStartCommand starts it when it is new or replaces it once it has ended, and onDestroy
 * interrupts it. The loop stops when DataCacheHandler reports the switch off or when the sleep is
 * interrupted.
 */
package com.callaren.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.MrLogger;

/**
 * 开启定时广播的Service
 *
 */

public class MrClockService extends Service {


    static class MyThread extends Thread {
        private Context context;

        public MyThread(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            super.run();
            // The broadcast is sent before the switch is checked, so one broadcast goes out even
            // when the switch is already off.
            while (true) {

                // 发送定时广播
                Intent intent = new Intent();
                intent.setAction(MrClockBroadcastReceiver.ACTION);
                context.sendBroadcast(intent);

                try {
                    if (!DataCacheHandler.isWelcomeOpen()) {
                        // 开关关闭，终止线程
                        return;
                    }
                    int intervalSeconds = DataCacheHandler.getClockIntervalSeconds();
                    // Seconds are converted to milliseconds, e.g. 60 gives 60000; a zero interval
                    // makes the loop broadcast again without pausing.
                    Thread.sleep(intervalSeconds*1000);
                } catch (InterruptedException e) {
                    // The interrupt from onDestroy ends the loop here.
                    return;
                }
            }
        }
    }

    private MyThread thread;

    /**
     * 开启定时服务
     */
    public static void startService(Context context) {
        MrLogger.d("MrClockService start");
        Intent intent = new Intent(context, MrClockService.class);
        context.startService(intent);
    }


    /**
     * 停止定时服务
     */
    public static void stopService(Context context) {
        MrLogger.d("MrClockService stop");
        Intent intent = new Intent(context, MrClockService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created but not started; onStartCommand starts it.
        thread = new MyThread(getBaseContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MrLogger.d("MrClockService onStartCommand is called");
        MrLogger.d("thread state: " + thread.getState());

        // A RUNNABLE or sleeping thread is left alone, so repeated startService calls never run
        // two loops; a TERMINATED thread cannot be restarted, so a new one is built.
        switch (thread.getState()) {
            case NEW:
                break;
            case RUNNABLE:
                return super.onStartCommand(intent, flags, startId);
            case TERMINATED:
                thread = new MyThread(getBaseContext());
                break;
            default:
                return super.onStartCommand(intent, flags, startId);
        }
        thread.start();

        return super.onStartCommand(intent, flags, startId);
    }
}
