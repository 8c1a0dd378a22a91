/*
 * Connects BusinessCircleFragment to its inflated layout. It looks up the refresh layout and the
 * recycler view by ID into the fragment's fields, and sends clicks on flSearch and flChat to its
 * onClick. unbind clears those fields and detaches both listeners. unbind may run only once,
 * because a second call finds target already null and throws IllegalStateException.
 */
package com.go2.a3e3e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BusinessCircleFragment_ViewBinding implements Unbinder {
  private BusinessCircleFragment target;

  /**
   * Kept only so that unbind can remove the flSearch click listener.
   */
  private View view2131296516;

  private View view2131296499;

  @UiThread
  public BusinessCircleFragment_ViewBinding(final BusinessCircleFragment target, View source) {
    this.target = target;

    View view;
    // This throws if the view is missing from the layout or is not of the requested type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.flSearch, "method 'onClick'");
    view2131296516 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flChat, "method 'onClick'");
    view2131296499 = view;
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
    BusinessCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}
