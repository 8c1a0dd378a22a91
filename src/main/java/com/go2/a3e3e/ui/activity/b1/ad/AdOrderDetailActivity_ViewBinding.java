/*
 * ButterKnife binding for AdOrderDetailActivity. The constructor writes the refresh frame and the
 * list into the activity's fields, and unbind nulls them. A second unbind throws.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

/**
 * Binds AdOrderDetailActivity's pull-to-refresh frame and list; every lookup is required, so a
 * missing id throws here.
 */
public class AdOrderDetailActivity_ViewBinding implements Unbinder {
    private AdOrderDetailActivity target;

    @UiThread
    public AdOrderDetailActivity_ViewBinding(AdOrderDetailActivity target) {
        // The default source is the window's decor view, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdOrderDetailActivity_ViewBinding(AdOrderDetailActivity target, View source) {
        this.target = target;
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat call fails the check above.
        this.target = null;

        target.mPtrClassicFrameLayout = null;
        target.mRecyclerView = null;
    }
}
