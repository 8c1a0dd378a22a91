/*
 * Binds the three views that PublishProductListActivity marks with @BindView, looking each one up
 * by id and casting it to the field's type, and clears them again on unbind.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PublishProductListActivity_ViewBinding implements Unbinder {
    private PublishProductListActivity target;

    @UiThread
    public PublishProductListActivity_ViewBinding(PublishProductListActivity target) {
        // With no root view given, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishProductListActivity_ViewBinding(PublishProductListActivity target, View source) {
        this.target = target;

        // Each view is required; the quoted field name appears in the error raised when a lookup
        // fails.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishProductListActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mDrawerLayout = null;
    }
}
