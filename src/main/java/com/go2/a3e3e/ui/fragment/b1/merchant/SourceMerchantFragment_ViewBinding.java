/*
 * Fills SourceMerchantFragment's refresh frame, RecyclerView and CommonTabLayout in the
 * constructor and nulls them in unbind, which throws if called again.
 */
package com.go2.a3e3e.ui.fragment.b1.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.flyco.tablayout.CommonTabLayout;
import com.go2.ptr.PtrClassicFrameLayout;

/**
 * Binds SourceMerchantFragment's pull-to-refresh frame, list and tab bar.
 */
public class SourceMerchantFragment_ViewBinding implements Unbinder {
    private SourceMerchantFragment target;

    @UiThread
    public SourceMerchantFragment_ViewBinding(final SourceMerchantFragment target, View source) {
        this.target = target;
        // Each lookup throws when the id is absent or has another type, naming the field in the
        // message, so layout mismatches surface at bind time.
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.commonTab = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'commonTab'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceMerchantFragment target = this.target;
        // target is set to null right after this check, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrClassicFrameLayout = null;
        target.mRecyclerView = null;
        target.commonTab = null;
    }
}
