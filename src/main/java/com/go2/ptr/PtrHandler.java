/*
 * Callback contract for PtrFrameLayout: whether a pull may start now, and the start of a refresh.
 */
package com.go2.ptr;

import android.view.View;

/**
 * 下拉刷新的处理者：能否下拉、开始刷新
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * Called after the header is shown at full height. The implementation must later call
     * frame.refreshComplete() to end the refresh.
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
