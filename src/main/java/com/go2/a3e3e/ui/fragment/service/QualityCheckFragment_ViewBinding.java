/*
 * Binds a QualityCheckFragment's two RecyclerViews and its pull-to-refresh layout from the
 * inflated view into the fragment's fields, and clears them again on unbind.
 * Utils.findRequiredViewAsType fails with an exception naming the field if the id is absent from
 * the layout or the view has the wrong type.
 */
package com.go2.a3e3e.ui.fragment.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class QualityCheckFragment_ViewBinding implements Unbinder {
    private QualityCheckFragment target;

    @UiThread
    public QualityCheckFragment_ViewBinding(QualityCheckFragment target, View source) {
        this.target = target;

        target.barRecycler = Utils.findRequiredViewAsType(source, R.id.barRecycler, "field 'barRecycler'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityCheckFragment target = this.target;
        // Unbinding is one-shot: after the first call target is null, so a second call throws
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before nulling the fields lets this binder release the fragment,
        // and a repeat call will hit the check above.
        this.target = null;

        target.barRecycler = null;
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
