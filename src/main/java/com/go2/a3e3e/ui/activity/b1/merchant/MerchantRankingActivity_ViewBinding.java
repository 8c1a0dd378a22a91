/*
 * Connects MerchantRankingActivity to its layout. It looks up each view by id under a root view,
 * stores it in the matching activity field and routes taps on tvExpand to the activity's onClick.
 * unbind undoes all of this, clearing the fields and the listener so the views no longer reach the
 * activity.
 */
package com.go2.a3e3e.ui.activity.b1.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.widgets.app.LevelFlowLayout;
import com.go2.ptr.PtrClassicFrameLayout;

public class MerchantRankingActivity_ViewBinding implements Unbinder {
    private MerchantRankingActivity target;
    private View tvExpandView;

    @UiThread
    public MerchantRankingActivity_ViewBinding(MerchantRankingActivity target) {
        // With no root given, the window's decor view is searched, which covers the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantRankingActivity_ViewBinding(final MerchantRankingActivity target, View source) {
        this.target = target;
        // The find-required helpers throw if an id is absent or has the wrong type. The quoted
        // field name is used in that error message.
        target.flLevel = Utils.findRequiredViewAsType(source, R.id.flLevel, "field 'flLevel'", LevelFlowLayout.class);
        target.rl_header = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.mDetailRecycler = Utils.findRequiredViewAsType(source, R.id.mDetailRecycler, "field 'mDetailRecycler'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvExpand, "method 'onClick'");
        tvExpandView = view;
        // The debouncing listener ignores a second tap that arrives before the first one's reset.
        // This way a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantRankingActivity target = this.target;
        // unbind may run only once, and a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flLevel = null;
        target.rl_header = null;
        target.tvScore = null;
        target.tvRank = null;
        target.tvName = null;
        target.mDetailRecycler = null;
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;

        // Removing the click listener drops the anonymous class's reference to the activity.
        tvExpandView.setOnClickListener(null);
        tvExpandView = null;
    }
}
