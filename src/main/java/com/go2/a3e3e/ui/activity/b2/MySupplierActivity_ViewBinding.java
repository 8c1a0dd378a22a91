/*
 * ButterKnife binding: the constructor writes MySupplierActivity's refresh layout and list into
 * its fields, and unbind nulls them, throwing if called twice.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 绑定 MySupplierActivity 的下拉刷新控件和列表，两者都必须在布局里
 */
public class MySupplierActivity_ViewBinding implements Unbinder {
    private MySupplierActivity target;

    @UiThread
    public MySupplierActivity_ViewBinding(MySupplierActivity target) {
        // The default source is the window's decor view, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySupplierActivity_ViewBinding(MySupplierActivity target, View source) {
        this.target = target;
        // The string names the field in the exception thrown for a missing id or a wrong view
        // type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySupplierActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat unbind fails the check above.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
