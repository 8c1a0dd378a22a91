/*
 * Measures how long the app stays in the foreground and reports it as the $$_app_end event. As an
 * ActivityStateListener it stamps resumeTime on onForeground and, on onBackgroundDelayed, reports
 * the time elapsed since that stamp; the per-activity callbacks and onBackground do nothing. A
 * report is sent only when a context exists, tracking is not disabled and the process is the main
 * process.
 */
package com.quick.qt.analytics.pro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.quick.qt.analytics.AnalyticsCore;
import com.quick.qt.analytics.process.UMProcessDBDatasSender;
import com.quick.qt.commonsdk.debug.UMRTLog;
import com.quick.qt.commonsdk.framework.UMWorkDispatch;
import com.quick.qt.commonsdk.service.UMGlobalContext;
import com.quick.qt.commonsdk.statistics.AnalyticsConstants;
import com.quick.qt.commonsdk.utils.UMUtils;

import java.util.HashMap;
import java.util.Map;

public class AppStayTracker implements ActivityStateListener {

    private static AppStayTracker INSTANCE = new AppStayTracker();
    private static Context appContext;
    /**
     * Starts at construction, so a delayed background before any onForeground measures from when
     * the singleton was created.
     */
    private long resumeTime = SystemClock.elapsedRealtime();
    private long pauseTime = 0;
    public static final String APP_END_EVENT = "$$_app_end";
    public static final String DURATION_KEY = "duration";

    /**
     * Static, so setDisabled switches reporting for the whole class whichever instance calls it.
     */
    private static boolean disabled = false;
    /**
     * checkPending and isMainProcess cache the main-process check after the first report attempt.
     */
    private boolean checkPending = true;
    private boolean isMainProcess = false;

    private AppStayTracker() {
        appContext = UMGlobalContext.getAppContext();
    }

    public static AppStayTracker getInstance() {
        return INSTANCE;
    }

    public void setDisabled(boolean disabled) {
        AppStayTracker.disabled = disabled;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onBackgroundDelayed() {
        // Example: onForeground at 5000 ms and onBackgroundDelayed at 65000 ms report 60000, which
        // includes the wait between onBackground and this call.
        long stayMillis = SystemClock.elapsedRealtime() - resumeTime;
        reportStayDuration(stayMillis);
        pauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onForeground() {
        resumeTime = SystemClock.elapsedRealtime();
    }

    private void reportStayDuration(long duration) {
        if (appContext != null && !disabled) {
            // The main-process check is done only once
            if (checkPending) {
                checkPending = false;
                isMainProcess = UMUtils.isMainProgress(appContext);
            }
            if (isMainProcess) {
                UMRTLog.i("QtTrackRT", "--->>> ekv 1010: ForegroundStay : " + duration);
                Map<String, Object> event_aggr = new HashMap<String, Object>();
                // The duration travels in the aggregation map, while the property map carries only
                // the $$_ignore marker.
                event_aggr.put(DURATION_KEY, duration);
                event_aggr.put("track_type", Integer.toString(1));

                Map<String, Object> property = new HashMap<String, Object>();
                property.put("$$_ignore", "1");

                AnalyticsCore.getInstance().trackEvent(appContext, APP_END_EVENT, property, -1L, event_aggr, null, null);
                AppEndNotifier.getInstance().onAppEnd();
                // When sub-process events are enabled, this also queues event 36945 for
                // UMProcessDBDatasSender, with the current wall-clock time as its parameter.
                if (AnalyticsConstants.SUB_PROCESS_EVENT) {
                    UMWorkDispatch.sendEvent(appContext, 36945, UMProcessDBDatasSender.getInstance(appContext), System.currentTimeMillis());
                }
            }
        }
    }
}
