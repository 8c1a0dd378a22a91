/*
 * Fetches a device identifier by binding to the vendor device-ID service named in the intent,
 * waiting for its binder and calling getId through the generated stub. getDeviceId blocks the
 * calling thread for up to five seconds while waiting. It returns null when binding fails or when
 * the lookup throws.
 */
package com.quick.qt.analytics.pro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SamsungDeviceIdProvider implements DeviceIdProvider {

    @Override
    public String getDeviceId(Context context) {
        BinderWaiter binderWaiter = new BinderWaiter();
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        if (context.bindService(intent, binderWaiter, Context.BIND_AUTO_CREATE)) {
            try {
                return SamsungIdService.Stub.asInterface(binderWaiter.takeBinder()).getId();
            } catch (Exception exception) {
                return null;
            } finally {
                // Unbinding in finally runs whether getId succeeded or threw, but only after
                // bindService returned true.
                context.unbindService(binderWaiter);
            }
        }
        return null;
    }

    private static final class BinderWaiter implements ServiceConnection {
        boolean bound = false;
        private final LinkedBlockingQueue<IBinder> binderQueue =
                new LinkedBlockingQueue<IBinder>();

        // Waits up to 5 seconds for the service binder; may be taken only once
        public IBinder takeBinder() throws InterruptedException {

            if (bound) throw new IllegalStateException();
            bound = true;
            // poll returns null if no binder arrives within the timeout instead of throwing.
            return binderQueue.poll(5, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The connection callback hands the binder to the waiting thread; the queue is
                // unbounded, so put does not wait for space.
                binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
