/*
 * Sets NoticeListFragment's RecyclerView field from the inflated layout and nulls it on unbind,
 * which is allowed once per binding.
 */
package com.go2.a3e3e.ui.fragment.b1.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

/**
 * Binds NoticeListFragment's list.
 */
public class NoticeListFragment_ViewBinding implements Unbinder {
    private NoticeListFragment target;

    @UiThread
    public NoticeListFragment_ViewBinding(final NoticeListFragment target, View source) {
        this.target = target;
        // Fails at bind time if mRecyclerView is absent or not a RecyclerView, rather than later
        // at first use.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeListFragment target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
