/*
 * Provides one lazily built background HandlerThread for running Runnables, plus a Handler on the
 * main looper. The instance is created on the first getInstance call through the holder class,
 * which starts the worker thread.
 */
package com.quick.qt.analytics.pro;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.quick.qt.commonsdk.statistics.common.MLog;

public class HandlerDispatcher {

    private static String TAG = "k0";

    private Handler mainHandler;
    private Handler workerHandler;

    private HandlerDispatcher() {
        HandlerThread workerThread = new HandlerThread(TAG);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    private static class Holder {
        private final static HandlerDispatcher INSTANCE = new HandlerDispatcher();
    }

    public static HandlerDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    public void post(Runnable runnable) {
        post(runnable, 0L);
    }

    public void post(Runnable runnable, long delayMillis) {
        // Removing first makes a repost restart the delay: posting r with 1000 ms and then again
        // with 500 ms runs r once, 500 ms after the second post.
        workerHandler.removeCallbacks(runnable);
        workerHandler.postDelayed(runnable, delayMillis);
    }

    public synchronized Handler getMainHandler() {
        try {
            if (null == mainHandler) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        } catch (Exception e) {
            MLog.e(e);
            return null;
        }
    }

    public void cancelAll() {
        workerHandler.removeCallbacksAndMessages(null);
    }


}
