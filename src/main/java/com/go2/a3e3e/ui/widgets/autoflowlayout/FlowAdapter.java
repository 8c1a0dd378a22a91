/*
 * Base adapter for AutoFlowLayout: it reports how many items its list holds, treating a null list
 * as empty, and subclasses build each item's view.
 */
package com.go2.a3e3e.ui.widgets.autoflowlayout;

import android.view.View;

import java.util.List;

/**
 * 流式布局的适配器：每一项的 View
 */
public abstract class FlowAdapter<T> {
    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list;
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public abstract View getView(int position);
}
