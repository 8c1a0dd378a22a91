/*
 * Reports one exposure event for the view held by an ExposureRecord, then resets that record's
 * flags. run() builds a JSON object from the view: its class name, selector, referrer, and the
 * screen and URL properties of its Activity. It adds the resource entry name of the view's id and
 * element path, position, content and type. It passes this object and the record's own properties
 * to sendEvent, which hands them to EventReporter, then posts the configured callback to the main
 * handler. The finally block resets the record on every path, including early returns and
 * exceptions.
 */
package com.quick.qt.analytics.exposure;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.quick.qt.analytics.EventReporter;
import com.quick.qt.analytics.autotrack.ClickTracker;
import com.quick.qt.analytics.pro.ElementInfo;
import com.quick.qt.analytics.pro.JsonUtils;
import com.quick.qt.analytics.pro.MainHandlerHolder;
import com.quick.qt.analytics.pro.PageInfoHelper;
import com.quick.qt.analytics.pro.ReferrerTracker;
import com.quick.qt.analytics.pro.ViewElementRegistry;
import com.quick.qt.analytics.pro.ViewNodeUtils;
import com.quick.qt.commonsdk.debug.UMRTLog;
import com.quick.qt.commonsdk.service.UMGlobalContext;
import com.quick.qt.commonsdk.statistics.common.MLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报曝光事件并重置记录状态
 */
public class StayDurationRunnable implements Runnable {

    private static final String TAG = "StayDurationRunnable";
    /**
     * The same record is read while building the event and is changed afterwards by resetRecord,
     * so its state after run() is set here, not by the caller.
     */
    final private ExposureRecord record;

    public StayDurationRunnable(ExposureRecord record) {
        this.record = record;
    }

    /**
     * 发送事件
     *
     * @param eventName  事件名称
     * @param props      事件上报属性
     * @param reuseProps 复用的属性
     */
    private static void sendEvent(String eventName, JSONObject props, Map<String, Object> reuseProps) {

        // A null props object means no event is reported at all.
        if (props == null) {
            return;
        }

        Map<String, Object> eventMap = null;
        // The record's map is copied, so removing "$$item_reused_id" below changes only the
        // outgoing event map and not the stored properties.
        if (reuseProps != null && reuseProps.size() != 0) {
            eventMap = new HashMap<String, Object>(reuseProps);
            if (reuseProps.containsKey("$$item_reused_id")) {
                eventMap.remove("$$item_reused_id");
            }
        } else {
            eventMap = new HashMap<String, Object>();
        }
        // This marker goes into every event map, whether or not reuse properties were given.
        eventMap.put("$$_ignore", "2");
        // 事件自定义属性
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        // The keys of props are carried over by ClickTracker.transferProtocolKey into a fresh
        // object, which is then flattened into a map and sent as the custom properties.
        ClickTracker.transferProtocolKey(props, jsonObject);
        JsonUtils.jsonToMap(jsonObject, map);
        EventReporter.getInstance().reportEvent(UMGlobalContext.getAppContext(), eventName, eventMap, -1L, map, null, null);
    }

    /**
     * 任务执行完以后，修改记录的状态
     */
    private void resetRecord(ExposureRecord record) {
        // These three flags are set together after every run, whether the event was sent or
        // skipped.
        record.setStayCounted(true);
        record.setInProgress(true);
        record.setActive(false);
    }

    @Override
    public void run() {
        try {
            // A disabled manager skips reporting, but the finally block still resets the record.
            if (!ExposureManager.getInstance().isEnabled()) {
                return;
            }
            Map<String, Object> eventMap = null;
            if (record.getExposureData().getProperties() != null) {
                eventMap = new HashMap<String, Object>(record.getExposureData().getProperties());
            } else {
                eventMap = new HashMap<String, Object>();
            }
            JSONObject exposureProperties = new JSONObject();
            View view = record.getView();
            // Without a view nothing is reported, and the record is still reset by the finally
            // block.
            if (view == null) { // no view to report
                return;
            }
            String eventName = record.getExposureData().getEvent();
            String elementClassName = view.getClass().getCanonicalName();
            String elementSelector = ViewNodeUtils.getElementSelector(view);

            String referrer = ReferrerTracker.getReferrer();
            exposureProperties.put("$track_type", Integer.toString(1));
            exposureProperties.put("$event_type_id", "2201");
            exposureProperties.put("$ref_url", referrer);
            exposureProperties.put("$element_class_name", elementClassName);
            exposureProperties.put("$element_selector", elementSelector);
            // 当前 Activity
            Activity activity = ViewNodeUtils.getActivity(view.getContext(), view);
            // 当前端内缓存 url 属性
            Object url = PageInfoHelper.getCachedUrl(view, activity);
            if (activity != null) {
                MLog.i(TAG, "activity is not null.");
                String activityName = PageInfoHelper.getActivityName(activity);
                PageInfoHelper.putScreenProperties(activityName, exposureProperties);
                // With org.json, getString throws JSONException when the key is absent, so the
                // outer catch logs it and no event is sent for this run.
                String currentScreenName = exposureProperties.getString("$screen_name");
                String currentUrl = exposureProperties.getString("$url");
                // An empty screen name falls back to the current URL, for example "" becomes the
                // value of "$url".
                if (TextUtils.isEmpty(currentScreenName)) {
                    exposureProperties.put("$screen_name", currentUrl);
                }
                if (TextUtils.isEmpty(exposureProperties.getString("$ref_screen_name"))) {
                    exposureProperties.put("$ref_screen_name", referrer);
                }
                // -1 is View.NO_ID; views without an id get no $element_id.
                if (view.getId() != -1) {
                    try {
                        String resourceName = activity.getResources().getResourceEntryName(view.getId());
                        if (!TextUtils.isEmpty(resourceName)) {
                            exposureProperties.put("$element_id", resourceName);
                        }
                    } catch (Resources.NotFoundException e) {
                        // A generated id has no resource entry, so no $element_id is added.
                    }
                }
                if (url != null) {
                    PageInfoHelper.putUrlProperties(exposureProperties, url, activity);
                }
            }
            ElementInfo elementInfo = ViewElementRegistry.getInstance().getElementInfo(view);
            // Registered element info takes priority: its content and type are written first, and
            // the values built from the view below only fill keys still missing.
            if (elementInfo != null) {
                putElementPosition(exposureProperties, elementInfo);
                String elementId = elementInfo.getContent();
                if (!TextUtils.isEmpty(elementId)) {
                    exposureProperties.put("$element_content", elementId);
                }
                exposureProperties.put("$element_type", elementInfo.getType());
            }
            ElementInfo viewElementInfo = ViewNodeUtils.buildElementInfo(view);
            // If the registered content was empty, or no info was registered, $element_content
            // comes from buildElementInfo instead.
            if (!exposureProperties.has("$element_content")) {
                exposureProperties.put("$element_content", viewElementInfo.getContent());
            }
            // In org.json, putting a null value removes the key, so a null registered type also
            // falls through to the built type here.
            if (!exposureProperties.has("$element_type")) {
                exposureProperties.put("$element_type", viewElementInfo.getType());
            }
            UMRTLog.i(TAG, TAG + " ----------- need Exp JSON :" + exposureProperties.toString());
            sendEvent(eventName, exposureProperties, eventMap);
            // Reached only when sendEvent did not throw, so the callback follows a completed
            // report.
            notifyExposure(record);
        } catch (Exception e) {
            MLog.e(e);
        } finally {
            resetRecord(record);
        }
    }

    private void notifyExposure(final ExposureRecord record) {
        try {
            final QTExposureConfig.ExposureCallback callback = record.getExposureData().getExposureConfig().getCallback();
            // No callback or no main handler means listeners are simply not notified.
            if (callback == null || MainHandlerHolder.getInstance().getHandler() == null) {
                return;
            }
            // The callback runs later on the main thread and reads record.getView() at that time,
            // after resetRecord has already run.
            MainHandlerHolder.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onExposure(record.getView());
                }
            });
        } catch (Exception e) {
            MLog.e(e);
        }
    }

    /**
     * 在 properties 中放入 element_path、element_position
     */
    private void putElementPosition(JSONObject properties, ElementInfo elementInfo) throws JSONException {
        // Empty path or position values are left out of the properties rather than sent as empty
        // strings.
        if (!TextUtils.isEmpty(elementInfo.getPath())) {
            properties.put("$element_path", elementInfo.getPath());
        }
        if (!TextUtils.isEmpty(elementInfo.getPosition())) {
            properties.put("$element_position", elementInfo.getPosition());
        }
    }
}
