/*
 * Tracks activity lifecycle callbacks for the whole app through one shared instance and passes
 * each callback on to the registered ActivityStateListener objects under a single lock. A count of
 * started activities turns the first start into onForeground and the last stop into onBackground.
 * The last stop also schedules a delayed STOP_EVENT_ID through UMWorkDispatch, which calls
 * onBackgroundDelayed in workEvent unless a later start removes the event first. A separate
 * identity set of live activities records when it became empty, so a start after at least
 * IDLE_THRESHOLD_MS with no visible activity triggers EventBacklog.flushPeriodically.
 */
package com.quick.qt.analytics.pro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.quick.qt.commonsdk.framework.UMLogDataProtocol;
import com.quick.qt.commonsdk.framework.UMWorkDispatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ActivityLifecycleTracker implements UMLogDataProtocol, Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    /**
     * Serves both as the minimum empty gap before a backlog flush and as the delay before
     * onBackgroundDelayed runs.
     */
    private static final long IDLE_THRESHOLD_MS = 500;
    /**
     * Counts activities started but not yet stopped; reaching zero fires onBackground.
     */
    private int startedCount = 0;
    private boolean foreground = false;
    private static Context appContext;
    /**
     * Identity-based, so activities are matched by reference rather than by equals.
     */
    private final Set<Activity> activities = Collections.newSetFromMap(new IdentityHashMap<Activity, Boolean>());
    /**
     * Elapsed-realtime stamp of when the set last became empty, or -1 once a start has used it.
     */
    private long stoppedAtMillis = -1;
    private final Object lock = new Object();
    private List<ActivityStateListener> listeners = new ArrayList<ActivityStateListener>();

    private ActivityLifecycleTracker() {
    }

    public static ActivityLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void removeListener(ActivityStateListener listener) {
        if (listener != null) {
            synchronized (lock) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public void removeCacheData(Object cacheKey) {

    }

    @Override
    public JSONObject setupReportData(long time) {
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (appContext == null) {
            appContext = activity.getApplicationContext();
        }
        synchronized (lock) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onActivityCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Stamps the time only when this call removed the last tracked activity, so destroying an
        // activity that already stopped leaves the stamp alone.
        if (activities.remove(activity) && activities.isEmpty()) {
            stoppedAtMillis = SystemClock.elapsedRealtime();
        }
        synchronized (lock) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onActivityDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (lock) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (lock) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        synchronized (lock) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onActivitySaveInstanceState(activity, outState);
            }
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Cancels any pending delayed-background event, so returning within the delay skips
        // onBackgroundDelayed.
        UMWorkDispatch.removeEvent(STOP_EVENT_ID);
        final boolean wasEmpty = activities.isEmpty();
        activities.add(activity);
        if (wasEmpty) {
            // Reading and clearing the stamp lets one empty period trigger at most one flush.
            final long stoppedAt = stoppedAtMillis;
            stoppedAtMillis = -1;
            // Returning after having no visible activity for at least the threshold
            if (stoppedAt >= 0
                    && (SystemClock.elapsedRealtime() - stoppedAt) >= IDLE_THRESHOLD_MS) {
                // Example: the set emptied at 10000 ms and a restart at 10600 gives 600 >= 500, so
                // the backlog flushes; a restart at 10300 gives 300 and nothing flushes.
                final Context context = activity.getApplicationContext();
                EventBacklog.flushPeriodically(context);
            }
        }
        ++startedCount;
        // Only the first start after background notifies onForeground, and the flag is set after
        // every listener has run.
        if (!foreground) {

            synchronized (lock) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onForeground();
                }
                foreground = true;
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        activities.remove(activity);
        if (activities.isEmpty()) {
            stoppedAtMillis = SystemClock.elapsedRealtime();
        }
        --startedCount;
        // Example: two started activities give a count of 2; the first stop leaves 1 with no
        // callback, and the second reaches 0 and fires onBackground.
        if (startedCount == 0) {

            synchronized (lock) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onBackground();
                }
                foreground = false;
            }
            // Confirm the background state after a short delay, cancelled if an activity starts again
            if (!UMWorkDispatch.eventHasExist(STOP_EVENT_ID)) {
                // The tracker itself is the event's receiver, so the event comes back through
                // workEvent.
                UMWorkDispatch.sendEvent(appContext, STOP_EVENT_ID, this, null, IDLE_THRESHOLD_MS);
            }
        }
    }

    public static final int STOP_EVENT_ID = 37121;

    @Override
    public void workEvent(Object param, int eventId) {
        switch (eventId) {
            case STOP_EVENT_ID:
                synchronized (lock) {
                    for (int i = 0; i < listeners.size(); i++) {
                        ActivityStateListener l = listeners.get(i);
                        if (l instanceof ActivityStateListener) {
                            l.onBackgroundDelayed();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void addListener(ActivityStateListener listener) {
        if (listener != null) {
            synchronized (lock) {
                // Duplicates are ignored, so each listener gets every callback once.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }


    public boolean isForeground() {
        return foreground;
    }
}
