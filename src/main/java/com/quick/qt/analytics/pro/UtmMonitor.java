/*
 * Captures utm_ query parameters from an activity's deep-link URI so other code can read them. As
 * an activity lifecycle listener it counts resumed activities, and while that count is zero it
 * parses the creating activity's intent data. Matching pairs, plus the full link under _dlink, go
 * into a static map guarded by lock, and then the volatile ready flag turns true. getUtmParams and
 * isReady are the read side.
 */
package com.quick.qt.analytics.pro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quick.qt.commonsdk.UMConfigure;
import com.quick.qt.commonsdk.debug.UMRTLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录deep link中携带的utm参数.
 */
public class UtmMonitor implements ActivityStateListener {

    private static final String TAG = "UtmMonitor";

    private static Map<String, String> utmParams = new HashMap<>();
    private static Object lock = new Object();
    private static volatile boolean ready = false;
    private static int resumedCount = 0;


    /**
     * Splits one query piece on '=' and returns [key, value] only when there are exactly two
     * parts, the key starts with utm_ and the value is non-empty; otherwise it returns null.
     * Example: utm_source=news gives [utm_source, news]; utm_source=a=b splits into three parts
     * and is rejected; utm_source= splits into one part, because String.split drops trailing empty
     * strings.
     */
    private String[] parseUtmPair(String param) {

        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            String[] arr = param.split("=");
            if (arr != null && arr.length == 2) {
                String k = arr[0];
                String v = arr[1];
                if (k.startsWith("utm_")) {

                    UMRTLog.i("QtTrackRT", "--->>> utm key: " + k + "; value: " + v);
                    if (!TextUtils.isEmpty(v)) {
                        return arr;
                    }
                    return null;
                }
            }
            return null;
        } catch (Throwable t) {

        }
        return null;
    }

    /**
     * Returns the shared map itself, so callers hold the same instance that onActivityCreated
     * writes into; the lock covers only fetching the reference.
     */
    public static Map<String, String> getUtmParams() {

        synchronized (lock) {

            return utmParams;
        }
    }

    /**
     * True once a deep link with a non-empty query has been recorded; nothing shown sets it back
     * to false.
     */
    public static boolean isReady() {

        return ready;
    }

    @Override
    public void onAppExit() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // Parses only while resumedCount is zero, that is, while resumed and paused calls have
        // balanced out.
        if (resumedCount == 0) {
            try {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        String scheme = uri.getScheme();
                        String query = uri.getQuery();
                        if (!TextUtils.isEmpty(query)) {
                            String[] pieces = query.split("&");
                            if (pieces != null) {
                                int size = pieces.length;
                                // The whole parse runs under lock, so readers never see a
                                // half-filled map. Repeated keys overwrite earlier values, and
                                // entries from earlier links are kept.
                                synchronized(lock) {
                                    for (int i = 0; i < size; i++) {
                                        String s = pieces[i];
                                        String[] arr = parseUtmPair(s);
                                        if (arr != null) {
                                            utmParams.put(arr[0], arr[1]);
                                        }
                                    }
                                    //需要把deep link原始带入的uri放到utm内
                                    String utmlink = uri.toString();
                                    // _dlink and ready are set whenever the query is non-empty,
                                    // even if no utm_ pair matched. ready is written after the
                                    // puts, so a reader that sees true through the volatile flag
                                    // also sees the entries.
                                    utmParams.put("_dlink", utmlink);
                                    ready = true;
                                    FeatureRecorder.markUtmUsed(UMConfigure.sAppkey);
                                    UMRTLog.i("QtTrackRT", "--->>> utm query: " + utmParams);
                                }
                            }
                        } else {
                            UMRTLog.i("QtTrackRT", "--->>> utm scheme: " + scheme);
                        }
                        UMRTLog.i("QtTrackRT", "--->>> utm uri: " + uri);
                    } else {
                        UMRTLog.i("QtTrackRT", "--->>> utm intent: " + intent);
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

        // Static counter shared by all instances: resumed increments it and paused decrements it.
        resumedCount--;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        resumedCount++;
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
