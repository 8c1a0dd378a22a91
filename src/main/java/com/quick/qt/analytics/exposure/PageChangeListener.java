/*
 * Turns four kinds of view-tree events into one call to the page-change callback, and logs which
 * event fired. The four events are global layout, scroll, global focus and window focus. Because
 * it implements all four ViewTreeObserver listener interfaces, a single object can be registered
 * for each of them. Event details such as the old and new focused views or hasFocus are dropped,
 * so the callback learns only that something changed.
 */
package com.quick.qt.analytics.exposure;

import android.view.View;
import android.view.ViewTreeObserver;

import com.quick.qt.commonsdk.debug.UMRTLog;

public class PageChangeListener
        implements ViewTreeObserver.OnGlobalLayoutListener, //全局 layout 变化（可能因滚动/动画触发）
        ViewTreeObserver.OnScrollChangedListener, //列表或容器滚动
        ViewTreeObserver.OnGlobalFocusChangeListener, //焦点变化（如输入框聚焦）
        ViewTreeObserver.OnWindowFocusChangeListener { //窗口获得/失去焦点（如跳转页面）

    private static final String  TAG     = "QTAppPageChange";

    /**
     * Must be non-null, because every handler calls it without a check.
     */
    private final ExposureMonitor.OnPageChangeListener callback;

    public PageChangeListener(ExposureMonitor.OnPageChangeListener callback) {
        this.callback = callback;
    }


    @Override
    public void onGlobalFocusChanged(View left, View right) {
        UMRTLog.i(TAG,"onGlobalFocusChanged");
        callback.onPageChange();
    }

    @Override
    public void onGlobalLayout() {
        UMRTLog.i(TAG,"onGlobalLayout");
        callback.onPageChange();
    }

    @Override
    public void onScrollChanged() {
        UMRTLog.i(TAG,"onScrollChanged");
        callback.onPageChange();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        UMRTLog.i(TAG,"onWindowFocusChanged");
        callback.onPageChange();
    }
}
