/*
 * Looks up the views of a FirsthandFragment's layout by resource id, stores them in the fragment's
 * fields, and routes clicks on the sort label to the fragment's btnClickSort. unbind clears those
 * fields and the click listener again, and may run only once per binding.
 */
package com.go2.a3e3e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class FirsthandFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FirsthandFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attaches.
   */
  private View tvSortView;

  @UiThread
  public FirsthandFragment_ViewBinding(final FirsthandFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'btnClickSort'");
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through to the fragment's handler.
        target.btnClickSort(clicked);
      }
    });
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.tabRecycler2 = Utils.findRequiredViewAsType(source, R.id.tabRecycler2, "field 'tabRecycler2'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirsthandFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.line_view = null;
    target.mRecyclerView = null;
    target.mCommonTabLayout = null;
    target.tabRecycler2 = null;
    target.mPtrClassicFrameLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
