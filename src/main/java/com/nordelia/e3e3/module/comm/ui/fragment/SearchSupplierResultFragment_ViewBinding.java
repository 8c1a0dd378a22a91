/*
 * Looks up the fragment's views in the inflated layout by id, stores them in its fields, and
 * routes back-to-top clicks to clickBackTop. unbind clears those fields and removes the listener,
 * so no view keeps a reference to the fragment.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;

public class SearchSupplierResultFragment_ViewBinding implements Unbinder {
  private SearchSupplierResultFragment target;

  /**
   * The back-to-top view is kept here so unbind can remove its click listener after the fragment's
   * field is set to null.
   */
  private View view2131296567;

  @UiThread
  public SearchSupplierResultFragment_ViewBinding(final SearchSupplierResultFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups raise an error when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'clickBackTop'");
    target.ivBackTop = view;
    view2131296567 = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSupplierResultFragment target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mCommonTabLayout = null;
    target.mMultipleStatusView = null;
    target.ivBackTop = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
