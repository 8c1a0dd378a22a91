// Stand-in for LitePal's org.litepal.crud.async.UpdateOrDeleteExecutor: the result of an ...Async
// update. The stand-in runs the update at once and tells the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor {
    private final int mRowsAffected;

    public UpdateOrDeleteExecutor(int rowsAffected) {
        this.mRowsAffected = rowsAffected;
    }

    public void listen(final UpdateOrDeleteCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(mRowsAffected);
            }
        });
    }
}
