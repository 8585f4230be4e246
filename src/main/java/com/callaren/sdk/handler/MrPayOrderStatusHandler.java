package com.callaren.sdk.handler;

import android.content.Context;
import android.os.SystemClock;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.request.PayStatusRequest;
import com.callaren.sdk.entity.response.PayStatusResponse;
import com.callaren.sdk.handler.MrPayOrderDBHandler.PayOrderEntity;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.MrLogger;

import java.util.List;

/**
 * handle order for sending pay result to the server
 */
public class MrPayOrderStatusHandler {

    /**
     * The first context passed in is kept for the life of the process; later contexts are ignored.
     */
    private static volatile MrPayOrderStatusHandler SINGLETON;
    private volatile boolean isWorking;

    private Context mCtx;

    private MrPayOrderDBHandler mDBHelper;
    private List<PayOrderEntity> mAllPayOrders;

    private MrCallback<Integer> mrCallback;

    private MrPayOrderStatusHandler(Context context) {
        mCtx = context;
        mDBHelper = new MrPayOrderDBHandler(mCtx);
    }

    public static MrPayOrderStatusHandler getInstance(Context context) {
        if (SINGLETON == null) {
            synchronized (MrPayOrderStatusHandler.class) {
                if (SINGLETON == null) {
                    SINGLETON = new MrPayOrderStatusHandler(context);
                }
            }
        }
        return SINGLETON;
    }

    /**
     * send pay results to the server, then log
     */
    private boolean isServerResponsed(PayOrderEntity entity) {
        String s = HttpRequestUtil.doRequest(new PayStatusRequest(mCtx, entity.getUid(), entity.getCno()));
        PayStatusResponse response = new PayStatusResponse(s);
        // Any code other than -1 counts as an answer from the server, and the order is then
        // removed, even if it was not paid.
        boolean isResponsed = response.getCode() != -1;
        // The callback runs only for payState 2, and it must have been set first or this throws
        // NullPointerException.
        if (isResponsed && response.getPayState() == 2) {
            int code = response.getPayResultCode();
            mrCallback.onSuccess(code);
        }
        return isResponsed;
    }

    private synchronized void working() {
        MrLogger.d("MrPayOrderStatusHandler working() called");
        // Together with the check in work(), this keeps one loop running; synchronized makes the
        // flag check and the set atomic.
        if (isWorking) {
            MrLogger.e("THREAD FOR SENDING PAY RESULTS IS ALREADY RUNNING");
            return;
        }

        isWorking = true;
        // Waits 10 seconds before the first pass, while holding the lock.
        SystemClock.sleep(10000);

        while (true) {
            // The table is re-read on every pass, so orders inserted while the loop runs are also
            // picked up.
            mAllPayOrders = mDBHelper.getAllPayOrder();
            if (mAllPayOrders != null && mAllPayOrders.size() >= 1) {
                boolean needFinish = true;
                MrLogger.d("some pay orders in the db, so notify sdk server");
                // check whether notify server has response.If the response is received, then delete this pay order from db.
                for (PayOrderEntity entity : mAllPayOrders) {
                    boolean isResponsed = isServerResponsed(entity);
                    // if is responsed, then delete this pay order.
                    if (isResponsed) {
                        mDBHelper.deletePayOrder(entity);
                    } else {
                        needFinish = false;
                    }
                }
                // some pay orders got no response, so sleep one minute then go on with while loop
                if (!needFinish) {
                    // A retry happens after 60,000 ms; the loop repeats until every order has been
                    // answered and deleted.
                    SystemClock.sleep(1000 * 60);
                }
            } else { // no pay orders left in the db, so finish this thread.
                MrLogger.d("no pay order in the db, so stop");
                // The flag is cleared only when the table is empty; an exception in the loop
                // leaves it set, which blocks later work() calls.
                isWorking = false;
                break;
            }
        }

    }

    public void setMrCallback(MrCallback<Integer> callback) {
        mrCallback = callback;
    }

    /**
     * work threading
     */
    public void work() {
        MrLogger.d("isWorking: " + isWorking);
        if (isWorking) {
            MrLogger.d("MrPayOrderStatusHandler is working");
            return;
        }

        // The loop sleeps and does network calls, so it runs on a new thread instead of the
        // caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                working();
            }
        }).start();
    }

}
