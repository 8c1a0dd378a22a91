/*
 * Binds the result fragment's views and click handlers from its inflated layout. The constructor
 * looks up six views by id into the fragment's fields and attaches click listeners for the
 * back-to-top button, the layout switch and the filter area. unbind undoes this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;

public class SearchProductResultFragment_ViewBinding implements Unbinder {
  private SearchProductResultFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners later. ivBackTop
   * is also stored on the fragment.
   */
  private View view2131296519;

  private View view2131296505;

  private View view2131296567;

  @UiThread
  public SearchProductResultFragment_ViewBinding(final SearchProductResultFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.ivSwitchLayout = Utils.findRequiredViewAsType(source, R.id.ivSwitchLayout, "field 'ivSwitchLayout'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'clickBackTop'");
    target.ivBackTop = view;
    view2131296567 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.flSwitchLayout, "method 'btnSwitchLayout'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSwitchLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.flFilter, "method 'btnFilter'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductResultFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields become null here, the fragment's status and refresh callbacks check
    // mMultipleStatusView and mRefreshLayout for null.
    target.mCommonTabLayout = null;
    target.ivSwitchLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mMultipleStatusView = null;
    target.ivBackTop = null;

    // Removing the listeners stops the views from keeping references to the fragment after unbind.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
