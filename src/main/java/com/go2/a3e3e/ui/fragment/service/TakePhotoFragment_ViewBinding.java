/*
 * Binds a TakePhotoFragment's RecyclerView and pull-to-refresh layout from its inflated view into
 * the fragment's fields, and clears them on unbind. A missing or mistyped view fails the lookup
 * with an exception naming the field.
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

public class TakePhotoFragment_ViewBinding implements Unbinder {
    private TakePhotoFragment target;

    @UiThread
    public TakePhotoFragment_ViewBinding(TakePhotoFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakePhotoFragment target = this.target;
        // unbind may run only once; the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
