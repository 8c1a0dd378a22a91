/*
 * Tracks page views for analytics. pageBegin records a page's start times and custom properties,
 * and pageEnd turns them into a "$$_page_end" event sent through AnalyticsCore, carrying the
 * duration, page names, urls and spm values. Small SlotQueue buffers hold page names, page urls,
 * ekv urls and spm values, and each is guarded by its own lock object. pageLock guards the map of
 * open pages, and paramsLock guards the pass-through parameters. Parameters set with
 * setNextPageParams move to lastPageParams at the next pageBegin or sendPv, and the next pageEnd
 * takes them and clears them. pageEnd sends nothing until init has supplied a context.
 */
package com.quick.qt.analytics.pro;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quick.qt.analytics.AnalyticsCore;
import com.quick.qt.commonsdk.debug.UMRTLog;
import com.quick.qt.spm.SpmAgent;

import java.util.HashMap;
import java.util.Map;

public class PageTracker {
    public static final String IGNORE_KEY = "$$_ignore";
    public static final String TRACK_TYPE_KEY = "track_type";
    
    private static final String URL_KEY = "url";
    private static final String REF_URL_KEY = "ref_url";
    private static final String SPM_URL_KEY = "spm-url";
    private static final String SPM_CNT_KEY = "spm-cnt";
    private static final String SPM_PRE_KEY = "spm-pre";
    
    private static final String SPM_PRE_NAME = "spm-pre";
    private static final String SPM_URL_NAME = "spm-url";
    
    private static final String PRE_KEY = "pre";
    private static final String PM_TAG = "PM";

    private static final String UNKNOWN_VALUE = "unknown";
    private static final String PAGE_END_EVENT = "$$_page_end";
    private static final String DURATION_KEY = "duration";
    private static final String PAGE_NAME_KEY = "page_name";
    private static final String PAGE_START_KEY = "page_start";
    private Context context;
    private Handler handler;
    
    /**
     * Open pages keyed by name: a name is present from pageBegin until pageEnd, and beginning the
     * same name again replaces its entry.
     */
    private final Map<String, PageInfo> pages = new HashMap<String, PageInfo>();
    private Object pageLock = new Object();
    
    /**
     * nextPageParams collects parameters for the upcoming page; lastPageParams holds those already
     * handed over until pageEnd takes them. Both are guarded by paramsLock.
     */
    private Map<String, Object> nextPageParams = null;
    private Map<String, Object> lastPageParams = null;
    private Object paramsLock = new Object();
    private boolean nextParamsSet;

    private Object pageNameLock;
    /**
     * This class reads slot 0 of each two-slot queue as the referring value and slot 1 as the
     * current one; the spm queue uses slots 0, 1 and 2 for spm-pre, spm-url and spm-cnt.
     */
    private static final int REF_PAGE_QUEUE_SIZE = 2;
    private SlotQueue<String> pageNames;

    private Object urlLock;
    private static final int URL_QUEUE_SIZE = 2;
    private SlotQueue<String> urls;
    private Object ekvLock;
    private SlotQueue<String> ekvUrls;

    private static final int SPM_QUEUE_SIZE = 3;
    private Object spmLock;
    private SlotQueue<String> spmValues;

    private static final String REF_PAGE_NAME_KEY = "ref_page_name";
    
    private static class InstanceHolder {
        private static final PageTracker INSTANCE = new PageTracker();
    }

    /**
     * Holder idiom: the instance is built on the first call, and the JVM's class initialization
     * makes that thread-safe.
     */
    public static PageTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void setPageName(String newName) {
        synchronized (pageNameLock) {
            this.pageNames.setAt(1, newName);
        }
    }

    private void updatePageName(String newName) {
        setPageName(newName);
    }

    public String getUrl() {
        synchronized (urlLock) {
            return urls.getAt(1);
        }
    }

    /**
     * A non-empty map is merged into any parameters already waiting, so {a:1} followed by {b:2}
     * leaves {a:1, b:2}. A null or empty map discards the waiting parameters instead.
     */
    public void setNextPageParams(Map<String, Object> params) {
        synchronized (paramsLock) {
            if(params != null && params.size() > 0) {
                if(nextPageParams == null || nextPageParams.size() == 0) {
                    nextPageParams = new HashMap();
                }
                nextPageParams.putAll(params);
                UMRTLog.i("QtTrackRT","mNextPageParams"+nextPageParams);
            } else {
                nextPageParams = null;
            }
            nextParamsSet = true;
        }
    }

    /**
     * Per-page record: the wall-clock start reported as page_start, the elapsedRealtime start used
     * for the duration, and the page's own property map, which mergePageProperties edits in place.
     */
    private class PageInfo {
        private Long startTime;
        private Long elapsedStart;
        private Map<String, Object> properties;

        public PageInfo(Long startTime, Long elapsedStart,
                Map<String, Object> properties) {
            this.startTime = startTime;
            this.elapsedStart = elapsedStart;
            this.properties = properties;
        }

        /**
         * Returns a shallow copy, so the caller can add keys such as the ignore flag without
         * touching the stored properties.
         */
        public Map<String, Object> getParams() {
            Map<String, Object> copy = new HashMap<String, Object>();
            if (this.properties.size() > 0) {
                for (Map.Entry<String, Object> entry : this.properties.entrySet()) {
                    String key = entry.getKey();
                    copy.put(key, this.properties.get(key));
                }
            }
            return copy;
        }

        public long getStartTime() {
            return this.startTime;
        }

        public long getElapsedStart() {
            return this.elapsedStart;
        }

        public Map<String, Object> getProperties() {
            return this.properties;
        }
    }
    
    private void setRefPageName(String name) {
        synchronized (pageNameLock) {
            this.pageNames.setAt(0, name);
        }
    }
    
    private void setRefUrl(String url) {
        synchronized (urlLock) {
            urls.setAt(0, url);
        }
    }
    private void setUrl(String newUrl) {
        synchronized (urlLock) {
            urls.setAt(1, newUrl);
        }
    }
    
    /**
     * Ekv urls are kept apart from page urls and are read back only by getEkvParams and the
     * pageBegin log line.
     */
    public void offerEkvUrl(String newUrl) {
        UMRTLog.i("QtTrackRT", "--->>> call offerEkvUrl: "+newUrl);
        synchronized (ekvLock) {
            ekvUrls.offer(newUrl);
        }
    }
    
    public void offerPageUrl(String newUrl) {
        UMRTLog.i("QtTrackRT", "--->>> call offerPageUrl: "+newUrl);
        synchronized (urlLock) {
            urls.offer(newUrl);
        }
    }
    
    /**
     * Builds a fresh map on every call, so callers may add or overwrite keys in it; each group of
     * values is read under its own lock.
     */
    private Map<String, Object> getAllParams() {
        Map<String, Object> pvParams = new HashMap<String, Object>();
        String frompage = "";
        String page = "";
        synchronized (pageNameLock) {
            frompage = pageNames.getAt(0);
            page = pageNames.getAt(1);
        }
        
        String fromurl = "";
        String curl = "";
        synchronized (urlLock) {
            fromurl = urls.getAt(0);
            curl = urls.getAt(1);
        }
        
        String spm_pre;
        String spm_url;
        String spm_cnt;
        synchronized (spmLock) {
            spm_pre = spmValues.getAt(0);
            spm_url = spmValues.getAt(1);
            spm_cnt = spmValues.getAt(2);
        }

        pvParams.put(REF_PAGE_NAME_KEY, frompage);
        pvParams.put(PAGE_NAME_KEY, page);
        pvParams.put(REF_URL_KEY, fromurl);
        pvParams.put(URL_KEY, curl);
        pvParams.put(SPM_PRE_KEY, spm_pre);
        pvParams.put(SPM_URL_KEY, spm_url);
        pvParams.put(SPM_CNT_KEY, spm_cnt);
        return pvParams;
    }

    /**
     * These package-private setters write a single spm slot by index, while pageBegin offers a new
     * value to the queue.
     */
    void setSpmCnt(String spm_cnt) {
        synchronized (spmLock) {
            spmValues.setAt(2, spm_cnt);
        }
    }

    public String getSpmCnt() {
        synchronized (spmLock) {
            return spmValues.getAt(2);
        }
    }
    
    void setSpmPre(String spm_pre) {
        synchronized (spmLock) {
            this.spmValues.setAt(0, spm_pre);
        }
    }
    void setSpmUrl(String spm_url) {
        synchronized (spmLock) {
            this.spmValues.setAt(1, spm_url);
        }
    }

    public String getSpmPre() {
        synchronized (spmLock) {
            return this.spmValues.getAt(0);
        }
    }
    public String getSpmUrl() {
        synchronized (spmLock) {
            return this.spmValues.getAt(1);
        }
    }

    public void updateSpmCnt(String spm_cnt) {
        setSpmCnt(spm_cnt);
    }
    
    /**
     * Promotes waiting next-page parameters to lastPageParams without clearing them, then returns
     * a copy of lastPageParams; an empty map means nothing is pending.
     */
    public Map<String, Object> getPendingPageParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        synchronized (paramsLock) {
            if(nextPageParams != null) {
                lastPageParams = nextPageParams;
            }
            if(lastPageParams != null) {
                params.putAll(lastPageParams);
            }
            return params;
        }
    }
    
    /**
     * new Handler() binds to the calling thread's Looper, so init must be called on a thread that
     * has one. The handler is created only once, but the context is replaced on every call.
     */
    public void init(Context context) {
        this.context = context;
        if (this.handler == null) {
            this.handler = new Handler();
        }
    }

    private PageTracker() {
        pageNameLock = new Object();
        pageNames = new SlotQueue<>(REF_PAGE_QUEUE_SIZE);

        urlLock = new Object();
        urls = new SlotQueue<>(URL_QUEUE_SIZE);
        
        ekvLock = new Object();
        ekvUrls = new SlotQueue<>(URL_QUEUE_SIZE);

        spmLock = new Object();
        spmValues = new SlotQueue<>(SPM_QUEUE_SIZE);

        // Pre-fill the queues with empty slots; the page url queue is left empty
        for (int i = 0; i < REF_PAGE_QUEUE_SIZE; i++) {
            synchronized (pageNameLock) {
                pageNames.offer("");
            }
        }
        for (int i = 0; i < URL_QUEUE_SIZE; i++) {
            synchronized (ekvLock) {
                ekvUrls.offer("");
            }
        }
        for (int i = 0; i < SPM_QUEUE_SIZE; i++) {
            synchronized (spmLock) {
                spmValues.offer("");
            }
        }
    }
    
    /**
     * Empty names return at once. Beginning a page that is already open drops its earlier record,
     * so its start time resets.
     */
    public void pageBegin(String pageName, String spmPre, String spmUrl, Map<String, Object> customProps) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        UMRTLog.i("QtTrackRT", "pageBegin: "+pageName);
        synchronized (pageLock) {
            if (this.pages.containsKey(pageName)) {
                this.pages.remove(pageName);
            }
            Long startTime = Long.valueOf(System.currentTimeMillis());
            Long startElapsed = Long.valueOf(SystemClock.elapsedRealtime());
            // Waiting next-page parameters are consumed here. A non-empty "spm-pre" value is
            // written to spm slot 1 and "spm-url" to slot 2, and the map becomes lastPageParams so
            // the matching pageEnd reports it.
            synchronized (this.paramsLock) {
                nextParamsSet = false;
                if(nextPageParams != null) {
                    String cnt = (String)nextPageParams.get(SPM_PRE_NAME);
                    if(!TextUtils.isEmpty(cnt)) {
                        setSpmUrl(cnt);
                    }
                    cnt = (String)nextPageParams.get(SPM_URL_NAME);
                    if(!TextUtils.isEmpty(cnt)) {
                        setSpmCnt(cnt);
                    }
                    lastPageParams = nextPageParams;
                    nextPageParams = null;
                }
            }

            synchronized (pageNameLock) {
                if(TextUtils.isEmpty(pageName)) {
                    this.pageNames.offer("");
                } else {
                    this.pageNames.offer(pageName);
                }
            }
            synchronized (spmLock) {
                if (TextUtils.isEmpty(spmUrl)) {
                    spmValues.offer("");
                } else {
                    spmValues.offer(spmUrl);
                }
            }
            

            // These reads only feed the log lines that follow; nothing computed from them is
            // stored.
            String refUrl = this.urls.getAt(0);
            String url = this.urls.getAt(1);
            UMRTLog.e("QtTrackRT", "--->>> pv_ref_url: " + refUrl +
                    ";  pv_url: "+ url + ";");
            String refEkvUrl = this.ekvUrls.getAt(0);
            String ekvUrl = this.ekvUrls.getAt(1);
            UMRTLog.e("QtTrackRT", "--->>> ekv_ref_url: " + refEkvUrl +
                    ";  ekv_url: "+ ekvUrl + ";");

            // Custom properties are copied into a new map, so later edits to the caller's map do
            // not change the recorded page, while mergePageProperties can still add to this copy.
            Map<String, Object> cprops = new HashMap();
            if ((customProps != null) && (customProps.size() > 0)) {
                for (Map.Entry<String, Object> entry : customProps.entrySet()) {
                    String key = (String)entry.getKey();
                    synchronized (this.pageLock) {
                        cprops.put(key, customProps.get(key));
                    }
                }
            }
            PageInfo info = new PageInfo(startTime, startElapsed, cprops);
            this.pages.put(pageName, info);
        }
    }

    public void beginPage(String pageName, String spmPre, String spmUrl, Map<String, Object> customProps) {
        pageBegin(pageName, spmPre, spmUrl, customProps);
    }

    /**
     * For example, {k: v} becomes {k: v, $$_ignore: "1"}, and the argument itself is left
     * unchanged.
     */
    private Map<String, Object> copyWithIgnore(Map<String, Object> params) {
        Map<String, Object> kvs = new HashMap(params);
        kvs.put(IGNORE_KEY, "1");
        return kvs;
    }
    
    /**
     * kvs receives the page parameters and contentMap the custom properties with the ignore flag.
     * sendEvent puts contentMap in trackEvent's pvParams position and kvs in its kv map.
     */
    private void firePageEnd(final String time, final Map<String, Object> kvs, final Map<String, Object> contentMap,
                             final Map<String, Object> props) {
        long milliseconds = 0;
        try {
            milliseconds = Long.parseLong(time);
        } catch (NumberFormatException e) {
        }
        // Durations under 200 ms are posted to the handler and sent 500 ms later, and unparseable
        // text counts as 0 here. For example, "150" is delayed while "200" goes out at once. With
        // no handler, a short page sends nothing. The runnable reads the context field when it
        // runs, not when it is posted.
        if (milliseconds < 200) {
            if (this.handler != null) {
                UMRTLog.i("QtTrackRT", "--->>> fireEvent delay...");
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UMRTLog.i("QtTrackRT", "--->>> really fireEvent $$_page_end ...");
                        sendEvent(context, PAGE_END_EVENT, contentMap, kvs, props);
                    }
                }, 500);
                return;
            }
        } else {
            UMRTLog.i("QtTrackRT", "--->>> directly fireEvent $$_page_end ...");
            sendEvent(this.context, PAGE_END_EVENT, contentMap, kvs, props);
            return;
        }
    }
    
    /**
     * The -1 and the null extra map are passed unchanged to AnalyticsCore; any Throwable from
     * tracking is dropped so it does not propagate to the caller.
     */
    private void sendEvent(Context context, String eventId,
            Map<String, Object> pvParams, Map<String, Object> kvMap,
            Map<String, Object> cpProps) {

        try {
            AnalyticsCore.getInstance().trackEvent(context, eventId, pvParams, -1,
                    kvMap, cpProps, null);
        } catch (Throwable t) {
        }
    }
    
    private void sendEventWithExtra(Context context, String eventId,
            Map<String, Object> pvParams, Map<String, Object> kvMap,
            Map<String, Object> cpProps, Map<String, Object> extraProps) {

        try {
            AnalyticsCore.getInstance().trackEvent(context, eventId, pvParams, -1,
                    kvMap, cpProps, extraProps);
        } catch (Throwable t) {
        }
    }

    /**
     * Hands over lastPageParams and clears it, so transferred parameters reach only one page end.
     * It may return null, which is passed on as the cpProps argument.
     */
    private Map<String, Object> takePendingParams() {
        Map<String, Object> pendingPageParams;
        synchronized (paramsLock) {
            pendingPageParams = lastPageParams;
            lastPageParams = null;
            return pendingPageParams;
        }
    }

    /**
     * Sending depends on the context from init. When that is null, the open page is removed
     * without an event, and names that were never begun are ignored.
     */
    public void pageEnd(Context context, String pageName) {
        UMRTLog.i("QtTrackRT", "pageEnd: "+pageName);
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        try {
            synchronized (pageLock) {
                if (pages.containsKey(pageName)) {
                    if (this.context != null) {
                        PageInfo info = (PageInfo)this.pages.get(pageName);

                        long startTime = info.getStartTime();
                        long startElapsed = info.getElapsedStart();
                        long endElapsed = SystemClock.elapsedRealtime();
                        // The duration uses elapsedRealtime, so wall-clock changes cannot distort
                        // it, while the wall-clock start is reported separately as page_start. For
                        // example, a start at 10000 ms and an end at 12500 ms give "2500".
                        String duration = Long.toString(endElapsed
                                - startElapsed);

                        Map<String, Object> params = getAllParams();
                        Map<String, Object> customParams = info.getParams();
                        UMRTLog.i("QtTrackRT", "pv args size: "+customParams.size());
                        Map<String, Object> pairs = copyWithIgnore(customParams);

                        if (params != null) {
                            params.put(TRACK_TYPE_KEY, Integer.toString(0));
                            params.put(PAGE_START_KEY, Long.valueOf(startTime));
                            params.put(DURATION_KEY, duration);
                            // page_name is overwritten with the ending page, since getAllParams
                            // supplied whatever slot 1 of the page-name queue held.
                            params.put(PAGE_NAME_KEY, pageName);

                            synchronized (paramsLock) {
                                // paramsLock is held while the pending parameters are taken and
                                // the event is sent or scheduled.
                                firePageEnd(duration, params, pairs, takePendingParams());
                            }
                        }
                    }
                    this.pages.remove(pageName);
                }
            }
        } catch (Throwable localThrowable) {
        }
    }

    public void endPage(Context context, String pageName) {
        pageEnd(context, pageName);
    }
    
    public void setPageProperty(String pageName, Map<String, Object> extraProps) {
        UMRTLog.i("QtTrackRT", "--->>> really setPageProperty for page: "+pageName);
        mergePageProperties(pageName, extraProps);
    }
    
    /**
     * Existing keys are overwritten, and null or empty maps change nothing. Edits land in the live
     * map that pageEnd later copies.
     */
    public void mergePageProperties(final String pageName, final Map<String, Object> extraProps) {
        synchronized (pageLock) {
            //只给在pageBegin和pageEnd之间设置的page参数有效
            if (pages.containsKey(pageName)) {
                if (extraProps != null && extraProps.size() > 0) {
                    PageInfo info = pages.get(pageName);
                    if(info != null) {
                        Map<String, Object> propsWithtype = info.getProperties();
                        for (Map.Entry<String, Object> entry : extraProps.entrySet()) {
                            String key = entry.getKey();
                            propsWithtype.put(key, extraProps.get(key));
                        }
                    }
                }
            }
        }
    }

    public Map<String, Object> getPageProperty(String pageName) {
        UMRTLog.i("QtTrackRT", "--->>> really getPageProperty for page: "+pageName);
        return getPageParams(pageName);
    }
    
    /**
     * Returns {"cusp": a copy of the page's custom properties, "transp": the pending parameters}.
     * Both are empty maps, not null, when the page is not open or nothing is pending. Calling this
     * also promotes waiting next-page parameters.
     */
    public Map<String, Object> getPageParams(String page) {
        Map<String, Object> retMap = new HashMap<String, Object>();
        Map customParams = getCustomProperties(page);
        Map transParams = getPendingPageParams();
        Map<String, Object> customParamsMap = new HashMap<String, Object>();
        Map<String, Object> transParamsMap = new HashMap<String, Object>();
        customParamsMap.put("cusp", customParams);
        transParamsMap.put("transp", transParams);
        retMap.putAll(customParamsMap);
        retMap.putAll(transParamsMap);
        return retMap;
    }

    /**
     * cpProps goes into trackEvent's pvParams position, the custom-property slot is null, and
     * extraProps passes through unchanged.
     */
    public void sendPageEvent(String eventId,
            Map<String, Object> kvMap, Map<String, Object> cpProps,
            Map<String, Object> extraProps) {
        sendEventWithExtra(context, eventId, cpProps, kvMap, null, extraProps);
    }

    /**
     * Like pageBegin, this moves waiting next-page parameters to lastPageParams. The page string
     * serves as the event id and inputParams as the custom properties.
     */
    public void sendPv(String page, Map<String, Object> kvMap, Map<String, Object> cpProps,
                         Map<String, Object> extraProps, Map<String, Object> inputParams) {
        synchronized (paramsLock) {
            if (nextPageParams != null) {
                lastPageParams = nextPageParams;
                nextPageParams = null;
                UMRTLog.i("QtTrackRT", "sendPv mNextPageParams 被设为null");
            }
        }
        sendEventWithExtra(context, page, cpProps, kvMap,
                inputParams, extraProps);
    }
    
    public void sendRawEvent(Map<String, Object> event) {
        try {
            AnalyticsCore.getInstance().trackRawEvent(context, event);
        } catch (Throwable t) {}
    }

    /**
     * Copies the open page's properties; an unknown page gives an empty map, so callers can read
     * from it without null checks.
     */
    private Map<String, Object> getCustomProperties(String page) {
        Map<String, Object> customParams = new HashMap<String, Object>();
        synchronized (pageLock) {
            if (pages.containsKey(page)) {
                PageInfo info = pages.get(page);
                if (info != null) {
                    customParams.putAll(info.getProperties());
                }
            }
            return customParams;
        }
    }
    
    public String getPageName() {
        synchronized (pageNameLock) {
            return this.pageNames.getAt(1);
        }
    }

    public String getRefUrl() {
        synchronized (urlLock) {
            return this.urls.getAt(0);
        }
    }

    public String getRefPageName() {
        synchronized (pageNameLock) {
            return this.pageNames.getAt(0);
        }
    }
    
    /**
     * Has the same url/ref_url shape as getPvParams, but reads from the ekv queue that offerEkvUrl
     * fills.
     */
    public Map<String, Object> getEkvParams() {
        Map<String, Object> aMap = new HashMap<String, Object>();
        String fromurl = "";
        String curl = "";
        synchronized (ekvLock) {
            fromurl = ekvUrls.getAt(0);
            curl = ekvUrls.getAt(1);
        }
        aMap.put(URL_KEY, curl);
        aMap.put(REF_URL_KEY, fromurl);
        return aMap;
    }

    public Map<String, Object> getPvParams() {
        Map<String, Object> aMap = new HashMap<String, Object>();
        String fromurl = "";
        String curl = "";
        synchronized (urlLock) {
            fromurl = urls.getAt(0);
            curl = urls.getAt(1);
        }
        aMap.put(URL_KEY, curl);
        aMap.put(REF_URL_KEY, fromurl);
        return aMap;
    }

    /**
     * For example, if slot 1 names "home" but "home" is not open (ended or never begun), page_name
     * is reported as ""; an empty current name is left as it is.
     */
    public Map<String, Object> getCurrentParams() {
        Map<String, Object> currentParams;
        currentParams = getAllParams();
        synchronized (pageLock) {
            // pv页面与pageBegin页面一致才上报当前页面
            String curPageName = this.getPageName();
            if (!TextUtils.isEmpty(curPageName) && !pages.containsKey(curPageName)) {
                currentParams.put(PAGE_NAME_KEY, "");
            }
            return currentParams;
        }
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the value; property
     * types other than the two handled give null.
     */
    public <T> T getProperty(String pageName, String propertyName, SpmAgent.PropertyType tp) {
        if (tp == SpmAgent.PropertyType.CustomProperties) {
            return (T)(getCustomProperties(pageName).get(propertyName));
        } else if (tp == SpmAgent.PropertyType.TransProperties) {
            return (T)(getPendingPageParams().get(propertyName));
        }
        return null;
    }
    
}
