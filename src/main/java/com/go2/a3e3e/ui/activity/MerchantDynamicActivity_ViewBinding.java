/*
 * ButterKnife binding: the constructor looks up the list and refresh views by id and writes them
 * into the activity's fields, and unbind nulls them again.
 */
package com.go2.a3e3e.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 绑定 MerchantDynamicActivity 的列表和下拉刷新控件，两者都必须在布局里
 */
public class MerchantDynamicActivity_ViewBinding implements Unbinder {
    private MerchantDynamicActivity target;

    @UiThread
    public MerchantDynamicActivity_ViewBinding(MerchantDynamicActivity target) {
        // The one-argument form searches the window's decor view, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantDynamicActivity_ViewBinding(MerchantDynamicActivity target, View source) {
        this.target = target;
        // The string names the field in the exception thrown when the id is missing or the view
        // has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantDynamicActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
