/*
 * Connects an AdOrderFinishFragment to its layout: the constructor finds the refresh layout, list
 * and price text, which must all exist, and stores them in the fragment's fields. It also sends
 * taps on the ordered-ad and explanation buttons to the fragment's onClick. unbind clears those
 * fields and listeners and may be called only once.
 */
package com.go2.a3e3e.ui.fragment.b1.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AdOrderFinishFragment_ViewBinding implements Unbinder {
  private AdOrderFinishFragment target;

  private View tvOrderedAdView;

  private View tvOrderExplainView;

  @UiThread
  public AdOrderFinishFragment_ViewBinding(final AdOrderFinishFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOrderedAd, "method 'onClick'");
    tvOrderedAdView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderExplain, "method 'onClick'");
    tvOrderExplainView = view;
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
    AdOrderFinishFragment target = this.target;
    // target is cleared before the views, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvPrice = null;

    // Removing both listeners drops the views' references to the fragment.
    tvOrderedAdView.setOnClickListener(null);
    tvOrderedAdView = null;
    tvOrderExplainView.setOnClickListener(null);
    tvOrderExplainView = null;
  }
}
