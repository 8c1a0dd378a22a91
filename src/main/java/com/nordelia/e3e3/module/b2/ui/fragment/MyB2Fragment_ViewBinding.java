/*
 * Binds MyB2Fragment's seven view fields from an inflated layout and wires four of them to the
 * fragment's onViewClicked. For each clickable view it keeps its own reference in a field, so
 * unbind can still remove the listener after the fragment's fields are cleared. unbind reverses
 * both steps and may run only once per binding.
 */
package com.nordelia.e3e3.module.b2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.e3e3.R;

public class MyB2Fragment_ViewBinding implements Unbinder {
  private MyB2Fragment target;

  private View view2131296580;

  private View view2131296598;

  private View view2131296989;

  private View view2131297140;

  @UiThread
  public MyB2Fragment_ViewBinding(final MyB2Fragment target, View source) {
    this.target = target;

    View view;
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    // findRequiredView throws when the id is missing from the layout, and castView throws if the
    // view is not an ImageView. Both messages name the field and the click method.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view2131296580 = view;
    // DebouncingOnClickListener ignores a further click that arrives before its posted reset runs,
    // so a quick double tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSupplier, "field 'tvSupplier' and method 'onViewClicked'");
    target.tvSupplier = Utils.castView(view, R.id.tvSupplier, "field 'tvSupplier'", TextView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two views have no click handler, so they are looked up and cast in one step and no
    // reference is kept for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyB2Fragment target = this.target;
    // target is cleared by the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;
    target.ivHead = null;
    target.ivSetting = null;
    target.tvCollect = null;
    target.tvSupplier = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners ensures the views no longer hold the anonymous listeners, and through
    // them the fragment, once unbinding is done.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
