/*
 * Forwards each Android activity lifecycle callback, with its original arguments, to every
 * ExposureListener added through addListener. Listeners are kept in a copy-on-write set, so each
 * dispatch loop walks a snapshot taken when it starts. A listener may therefore be added or
 * removed from another thread, or from inside a callback, without disturbing the loop in progress.
 * A listener that throws an Exception is logged, and the remaining listeners still receive the
 * event.
 */
package com.quick.qt.analytics.exposure;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.quick.qt.analytics.pro.ActivityStateListener;
import com.quick.qt.commonsdk.statistics.common.MLog;

import java.util.concurrent.CopyOnWriteArraySet;

public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Each add or remove copies the backing array, which suits rare registration and frequent
     * dispatch. A listener already present, compared by equals, is not added a second time.
     */
    private final CopyOnWriteArraySet<ExposureListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(ExposureListener listener) {
        // Null is dropped here, so the dispatch loops never meet a null element.
        if (listener != null)
            listeners.add(listener);
    }

    public void removeListener(ExposureListener listener) {
        if (listener != null)
            listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ExposureListener listener : listeners) {
            // Catching per listener keeps one failing listener from stopping delivery to the
            // others or from propagating into the activity lifecycle. Errors are not caught.
            try {
                listener.onActivityCreated(activity, savedInstanceState);
            } catch (Exception e) {
                MLog.e(e);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ExposureListener listener : listeners) {
            try {
                listener.onActivityDestroyed(activity);
            } catch (Exception e) {
                MLog.e(e);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ExposureListener listener : listeners) {
            try {
                listener.onActivityPaused(activity);
            } catch (Exception e) {
                MLog.e(e);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ExposureListener listener : listeners) {
            try {
                listener.onActivityResumed(activity);
            } catch (Exception e) {
                MLog.e(e);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ExposureListener listener : listeners) {
            try {
                listener.onActivitySaveInstanceState(activity, outState);
            } catch (Exception e) {
                MLog.e(e);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ExposureListener listener : listeners) {
            try {
                listener.onActivityStarted(activity);
            } catch (Exception e) {
                MLog.e(e);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ExposureListener listener : listeners) {
            try {
                listener.onActivityStopped(activity);
            } catch (Exception e) {
                MLog.e(e);
            }
        }
    }

    public interface ExposureListener extends ActivityStateListener {
        void handleIntent(Intent intent);
    }
}
