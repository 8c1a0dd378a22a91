/*
 * Records automatic page-view events for Activities. One instance registers activityCallbacks and
 * the session callbacks on the Application. Each resume opens a PageRecord keyed by package name
 * plus local class name. Each pause, posted to the handler, closes the current record in endPage
 * and appends a JSON event with duration, names and urls to the static pendingEvents array.
 * sendPendingEvents drains that array under dataLock and hands it to UMWorkDispatch. The
 * constructor runs only once, and only then creates the handler and registers callbacks. So
 * getInstance must first be called with an Activity or Application, on a thread with a Looper.
 */
package com.quick.qt.analytics.pro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.quick.qt.analytics.AnalyticsConfig;
import com.quick.qt.analytics.AnalyticsCore;
import com.quick.qt.analytics.CoreProtocol;
import com.quick.qt.analytics.MobclickAgent;
import com.quick.qt.analytics.autotrack.PageAutoTracker;
import com.quick.qt.analytics.vshelper.PageNameMonitor;
import com.quick.qt.commonsdk.config.FieldManager;
import com.quick.qt.commonsdk.debug.UMRTLog;
import com.quick.qt.commonsdk.framework.UMWorkDispatch;
import com.quick.qt.commonsdk.service.UMGlobalContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageLifecycleTracker {

    /**
     * Open page records, keyed by the same package.localClassName string as currentPageName. A
     * repeated start for one key replaces the earlier record. Access is synchronized on the map
     * itself.
     */
    private final Map<String, PageRecord> pageRecords = new HashMap<String, PageRecord>();
    /**
     * Finished page events awaiting dispatch, shared by all instances and guarded by dataLock.
     * sendPendingEvents replaces it with a new array rather than clearing it.
     */
    private static JSONArray pendingEvents = new JSONArray();
    /**
     * Created in the constructor only when an application is known. While it is null,
     * onActivityPaused does no page-end work.
     */
    private Handler handler = null;
    private boolean enabled = false;
    private static Object dataLock = new Object();

    private static Application application = null;
    public static MobclickAgent.PageMode pageMode = MobclickAgent.PageMode.AUTO;

    /**
     * Key of the current page. It is set by startPage, by handleResume when pendingReset applies,
     * and by endPage as a fallback; nothing here clears it.
     */
    public static String currentPageName;

    private static IFirstResumeTrigger primaryListener = new PrimaryListener();
    private static IFirstResumeTrigger secondaryListener = new UtmMonitor();
    private static IFirstResumeTrigger tertiaryListener = new TertiaryListener();
    private static ActivityLifecycleTracker sessionCallbacks = ActivityLifecycleTracker.getInstance();

    /**
     * Keys in package.localClassName form whose pages are neither recorded nor reported.
     */
    private static HashSet<String> ignoredActivities = new HashSet<String>();

    private PageNameMonitorBridge pageNameMonitor = PageNameMonitor.getInstance();

    /**
     * Guarded by enabled, so a second call registers nothing while enabled is true. AppStayTracker
     * and PageTimeoutPolicy are added to sessionCallbacks before it is registered.
     */
    private void registerCallbacks() {
        if (!enabled) {
            enabled = true;

            if (application != null) {
                application.registerActivityLifecycleCallbacks(activityCallbacks);
                sessionCallbacks.addListener(AppStayTracker.getInstance());
                sessionCallbacks.addListener(PageTimeoutPolicy.getInstance());
                application.registerActivityLifecycleCallbacks(sessionCallbacks);
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Ends the current page first, with no Activity, so its event is queued before the callbacks
     * stop.
     */
    public void stop() {
        endPage((Activity) null);
        unregisterCallbacks();
    }

    /**
     * Only activityCallbacks is unregistered here. Clearing application lets a later
     * getInstance(context) record a new one, though the constructor does not run again.
     */
    public void unregisterCallbacks() {
        enabled = false;

        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(activityCallbacks);
            application = null;
        }
    }

    /**
     * Runs once, from InstanceHolder. new Handler() binds to the calling thread's Looper, so the
     * first getInstance call that loads the holder decides which thread handles pauses.
     */
    private PageLifecycleTracker() {
        synchronized (this) {
            if (application != null) {
                if (null == handler) {
                    handler = new Handler();
                }

                registerCallbacks();
            }
        }
    }

    /**
     * 忽略该类的自动页面采集
     *
     * @param context
     */
    public static void ignoreActivity(Context context) {
        // Only an Activity yields a key. Application and other contexts are ignored silently, as
        // are any exceptions.
        if (null == context) {
            return;
        }

        try {
            String activityName = "";

            if (context instanceof Activity) {
                activityName = context.getPackageName() + "." + ((Activity) context).getLocalClassName();
            }

            if (TextUtils.isEmpty(activityName)) {
                return;
            }

            ignoredActivities.add(activityName);
        } catch (Throwable e1) {

        }
    }

    public void warmUp(Context context) {
    }

    /**
     * 如果有未发送的onPageEnd事件，则调用该接口立即发送统计
     *
     * @param context
     */
    public static void sendPendingEvents(Context context) {
        // Drains the queue by swapping in a new array under dataLock, so events added meanwhile
        // wait for the next call. The snapshot is re-parsed outside the lock. An empty queue
        // serializes to [], which parses to length zero, so nothing is sent. Drained events are
        // not put back if parsing or dispatch throws.
        if (null == context)
            return;

        try {
            String pageEventsJson = "";

            //reset
            synchronized (dataLock) {
                pageEventsJson = pendingEvents.toString();
                pendingEvents = new JSONArray();
            }

            if (pageEventsJson.length() > 0) {
                JSONArray pageEvents = new JSONArray(pageEventsJson);
                if (pageEvents.length() > 0) {
                    UMWorkDispatch.sendEvent(
                            context,
                            4118,
                            CoreProtocol.getInstance(context),
                            pageEvents);
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Returns the single instance; on first use remembers the application of the given context.
     *
     * @param context an Activity or the Application
     * @return the PageLifecycleTracker instance.
     */
    public static synchronized PageLifecycleTracker getInstance(Context context) {
        // The application is set only once, from the first Activity or Application passed. Later
        // contexts are ignored until unregisterCallbacks clears it.
        if (application == null) {
            if (context != null) {
                if (context instanceof Activity) {
                    application = ((Activity) context).getApplication();
                } else if (context instanceof Application) {
                    application = (Application) context;
                }
            }
        }

        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, after application
     * has been set from that call's context.
     */
    private static class InstanceHolder {
        private static final PageLifecycleTracker INSTANCE = new PageLifecycleTracker();
    }

    private void startPage(Activity activity) {
        // currentPageName is updated even for ignored pages, so the matching endPage finds the key
        // in ignoredActivities and skips the event.
        currentPageName = activity.getPackageName() + "." + activity.getLocalClassName();
        if (ignoredActivities.contains(currentPageName)) {
            UMRTLog.i("QtTrackRT", "--->>> onPageStart:" + "自动页面采集 忽略页面: " + currentPageName);
            return;
        }

        synchronized (pageRecords) {
            // PageInfo.getPageName() is read before setPageName below, so the record receives the
            // page name stored before this start.
            String url = PageInfo.getPageName();
            PageRecord pageRecord = new PageRecord(System.currentTimeMillis(), url, "");

            // Activities implementing PageAutoTracker may override the page name and the referring
            // page name, and may add properties; empty values keep the defaults. Properties are
            // copied into a new map held by the record.
            if (activity instanceof PageAutoTracker) {
                PageAutoTracker pageAutoTracker = (PageAutoTracker) activity;

                String pageName = pageAutoTracker.getPageName();
                String refPageName = pageAutoTracker.getRefPageName();
                Map<String, String> trackProperties = pageAutoTracker.getTrackProperties();

                if (!TextUtils.isEmpty(pageName)) {
                    pageRecord.setPageName(pageName);
                }

                if (!TextUtils.isEmpty(refPageName)) {
                    pageRecord.setRefPageName(refPageName);
                }

                Map<String, String> additional = null;

                if (trackProperties != null && trackProperties.size() > 0) {
                    additional = new HashMap<String, String>();
                    additional.putAll(trackProperties);
                    pageRecord.setProperties(additional);
                }

                pageRecords.put(currentPageName, pageRecord);
                if (!TextUtils.isEmpty(pageName)) {
                    PageInfo.setLastPageName(pageName);
                }
                PageInfo.setPageName(currentPageName);
            } else {
                pageRecords.put(currentPageName, pageRecord);
                PageInfo.setPageName(currentPageName);
            }
        }
    }

    /**
     * Guards firstResume and serializes the onAutoPageStart calls made from this class.
     */
    private static Object resumeLock = new Object();

    /**
     * True until the first resume seen while header_first_resume is allowed. While it is true and
     * the flag is allowed, pauses are skipped.
     */
    private static boolean firstResume = true;

    Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityStarted(Activity activity) {
        }

        // Each callback forwards to the three listeners in the same order: secondary, tertiary,
        // then primary.
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            secondaryListener.onActivityCreated(activity, savedInstanceState);
            tertiaryListener.onActivityCreated(activity, savedInstanceState);
            primaryListener.onActivityCreated(activity, savedInstanceState);
        }

        public void onActivityPaused(Activity activity) {
            // When header_first_resume is allowed, a pause arriving before any resume returns
            // early, so no page is ended that was never started.
            if (FieldManager.allow("header_first_resume")) {
                UMRTLog.i("QtTrackRT", "--->>> onActivityPaused: FirstResumeTrigger enabled.");

                synchronized (resumeLock) {
                    if (firstResume) {
                        return;
                    }
                }
            } else {
                UMRTLog.i("QtTrackRT", "--->>> onActivityPaused: FirstResumeTrigger disabled.");
            }

            // Page-end work, including the pause forwarding to the listeners, happens only in AUTO
            // mode and only when a handler exists. It runs later on the handler's thread and reads
            // currentPageName at that time.
            if (pageMode == MobclickAgent.PageMode.AUTO) {
                final String activityName = activity.getPackageName() + "." + activity.getLocalClassName();
                final Context context = activity.getApplicationContext();
                if (handler != null) {
                    handler.post(new Runnable() {
                        public void run() {
                            UMRTLog.i("QtTrackRT", "--->>> call offerManualPageUrl in onActivityPaused. url = " + currentPageName);
                            // With shouldIgnoreFgActivityUrl set, the manual page url is offered
                            // only if the foreground info has a url. Even then it is skipped when
                            // the part before the first | names this same activity, compared
                            // ignoring case. For example, preUrl com.app.Main|x while pausing
                            // com.app.Main offers nothing; an empty preUrl, or one without |,
                            // offers.
                            if (AnalyticsConfig.shouldIgnoreFgActivityUrl) {
                                Map<String, Object> fgActivityInfo = AnalyticsCore.getFgActivityInfo(context);
                                if (fgActivityInfo != null && fgActivityInfo.containsKey("url")) {
                                    String preUrl = (String) fgActivityInfo.get("url");

                                    if (!TextUtils.isEmpty(preUrl)) {
                                        if (preUrl.contains("|")) {
                                            String activity = preUrl.substring(0, preUrl.indexOf("|"));
                                            if (!activityName.equalsIgnoreCase(activity)) {
                                                AnalyticsCore.offerManualPageUrl(context, currentPageName);
                                            }
                                        } else {
                                            AnalyticsCore.offerManualPageUrl(context, currentPageName);
                                        }
                                    } else {
                                        AnalyticsCore.offerManualPageUrl(context, currentPageName);
                                    }
                                }
                            } else {
                                AnalyticsCore.offerManualPageUrl(context, currentPageName);
                            }

                            // endPage runs after the url offer and before onAutoPageEnd and the
                            // listeners.
                            endPage(activity);
                            AnalyticsCore.getInstance().onAutoPageEnd();

                            pendingReset = false;
                            secondaryListener.onActivityPaused(activity);
                            tertiaryListener.onActivityPaused(activity);
                            primaryListener.onActivityPaused(activity);
                        }
                    });
                }
            }
        }

        public void onActivityResumed(Activity activity) {
            // Clearing firstResume before handleResume lets every later pause through.
            if (FieldManager.allow("header_first_resume")) {
                UMRTLog.i("QtTrackRT", "--->>> onActivityResumed: FirstResumeTrigger enabled.");

                synchronized (resumeLock) {
                    if (firstResume) {
                        firstResume = false;
                    }
                }

                handleResume(activity);
            } else {
                UMRTLog.i("QtTrackRT", "--->>> onActivityResumed: FirstResumeTrigger disabled.");
                handleResume(activity);
            }
            // Listeners are notified on every resume, whatever the pageMode, unlike on pauses.
            secondaryListener.onActivityResumed(activity);
            tertiaryListener.onActivityResumed(activity);
            primaryListener.onActivityResumed(activity);
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * When true, the next resume opens a new page only if its key differs from currentPageName. If
     * currentPageName is empty, that resume adopts the key without starting a page. Each handled
     * pause resets it to false.
     */
    boolean pendingReset = false;

    private void handleResume(Activity activity) {
        // Acts only in AUTO mode with a non-null activity. Each resume offers the activity key as
        // the ekv url and notifies pageNameMonitor before any page start.
        if (pageMode == MobclickAgent.PageMode.AUTO && activity != null) {
            String url = activity.getPackageName() + "." + activity.getLocalClassName();
            UMRTLog.i("QtTrackRT", "--->>> call offerManualEkvUrl in onActivityResumedInner. url = " + url);
            AnalyticsCore.offerManualEkvUrl(activity.getApplicationContext(), url);
            pageNameMonitor.activityResume(url);

            if (pendingReset) {
                pendingReset = false;
                if (TextUtils.isEmpty(currentPageName)) {
                    currentPageName = url;
                } else {
                    // Resuming the same key while pendingReset is set leaves the existing record
                    // open.
                    if (!currentPageName.equals(url)) {
                        startPage(activity);
                        synchronized (resumeLock) {
                            AnalyticsCore.getInstance().onAutoPageStart();
                        }
                    }
                }

                return;
            }

            //begin page
            startPage(activity);
            // onAutoPageStart is called under resumeLock on both paths, so it cannot overlap
            // another call made from this class.
            synchronized (resumeLock) {
                AnalyticsCore.getInstance().onAutoPageStart();
            }
        }
    }

    /**
     * 结束页面
     *
     * @param activity
     */
    private void endPage(Activity activity) {
        // Reads and removes the record under the pageRecords lock, then builds the event under
        // dataLock; the two locks are never held together. Without a record the event is still
        // queued, with duration and page_start zero. For example, a page started at 1000 ms and
        // ended at 4500 ms gives duration 3500. Any exception is swallowed, and the event may then
        // stay unqueued.
        try {
            String refUrl = "";
            String url = "";
            String pageName = "";
            String pageRefName = "";
            Context appContext = UMGlobalContext.getAppContext();
            long pageStart = 0L;
            long duration = 0L;
            long current = 0L;
            Map<String, String> additional = null;

            synchronized (pageRecords) {
                // The activity key is only a fallback when currentPageName is null. An existing
                // currentPageName is used even if it names another activity.
                if (currentPageName == null && activity != null) {
                    currentPageName = activity.getPackageName() + "." + activity.getLocalClassName();
                }
                // Ignored pages lose their record and produce no event.
                if (ignoredActivities.contains(currentPageName)) {
                    UMRTLog.i("QtTrackRT", "--->>> onPageEnd:" + "自动页面采集 忽略页面: " + currentPageName);
                    pageRecords.remove(currentPageName);

                    return;
                }

                if (!TextUtils.isEmpty(currentPageName)
                        && pageRecords.containsKey(currentPageName)) {
                    PageRecord pageRecord = pageRecords.get(currentPageName);

                    if (pageRecord != null) {
                        pageStart = pageRecord.getStartTime();
                        pageName = pageRecord.getPageName();
                        pageRefName = pageRecord.getRefPageName();
                        additional = pageRecord.getProperties();

                        current = System.currentTimeMillis();
                        duration = current - pageStart;
                        pageRecords.remove(currentPageName);
                    }
                }
            }

            synchronized (dataLock) {
                try {
                    JSONObject itemObject = new JSONObject();

                    if (!TextUtils.isEmpty(pageName)) {
                        itemObject.put("page_name", pageName);
                    } else {
                        itemObject.put("page_name", "");
                    }

                    itemObject.put("duration", duration);
                    itemObject.put("page_start", pageStart);
                    itemObject.put("track_type", Integer.toString(1));

                    // classPath is the provisional url. It is replaced below by the foreground
                    // info url, and afterwards stored as the referring page name.
                    String classPath = PageNameMonitor.getInstance().getCurrentActivityName();

                    //to deal with empty url data
                    if (!TextUtils.isEmpty(classPath)) {
                        itemObject.put("url", classPath);
                    }

                    itemObject.put("ref_url", "");

                    if (!TextUtils.isEmpty(pageRefName)) {
                        itemObject.put("ref_page_name", pageRefName);
                    } else {
                        itemObject.put("ref_page_name", "");
                    }

                    String pageTitle = PageInfoHelper.getPageTitle(activity);
                    if (TextUtils.isEmpty(pageTitle)) {
                        itemObject.put("page_title", "");
                    } else {
                        itemObject.put("page_title", pageTitle);
                    }

                    itemObject.put("element_type", "Activity");

                    // Record properties are nested under cusp as a JSON object.
                    if (additional != null && additional.size() > 0) {
                        JSONObject espObject = new JSONObject();
                        for (Map.Entry<String, String> entry : additional.entrySet()) {
                            String key = entry.getKey();
                            espObject.put(key, additional.get(key));
                        }
                        itemObject.put("cusp", espObject);
                    }

                    Map<String, Object> appStateObj = AnalyticsCore.getFgActivityInfo(appContext);
                    if (appStateObj != null) {
                        if (appStateObj.containsKey("ref_url")) {
                            refUrl = (String) appStateObj.get("ref_url");
                        }

                        if (appStateObj.containsKey("url")) {
                            url = (String) appStateObj.get("url");
                        }
                    }

                    // When the foreground url is empty, the referrer moves into url: ref_url A
                    // with an empty url becomes url A and ref_url empty.
                    if (TextUtils.isEmpty(url)) {
                        url = refUrl;
                        refUrl = "";
                    }

                    itemObject.put("ref_url", refUrl);
                    itemObject.put("url", url);

                    // Empty names fall back to the urls just computed.
                    if (TextUtils.isEmpty(pageName)) {
                        itemObject.put("page_name", url);
                    }

                    if (TextUtils.isEmpty(pageRefName)) {
                        itemObject.put("ref_page_name", refUrl);
                    }

                    pendingEvents.put(itemObject);
                    // The next page's referrer is the record's page name, or the page key when the
                    // record has none.
                    if (!TextUtils.isEmpty(pageName)) {

                        PageInfo.setLastRefPageName(pageName);
                    } else {
                        PageInfo.setLastRefPageName(currentPageName);
                    }
                    PageInfo.setRefPageName(classPath);

                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }
}
