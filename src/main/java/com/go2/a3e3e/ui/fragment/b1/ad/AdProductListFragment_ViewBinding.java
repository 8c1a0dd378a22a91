/*
 * Connects AdProductListFragment to its inflated layout. The constructor looks up the required
 * views, stores the RecyclerView in the fragment and routes clicks on tvClose to onClick, and
 * unbind undoes both.
 */
package com.go2.a3e3e.ui.fragment.b1.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class AdProductListFragment_ViewBinding implements Unbinder {
  private AdProductListFragment target;

  private View view2131296988;

  @UiThread
  public AdProductListFragment_ViewBinding(final AdProductListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The click view is kept in a field so unbind can detach its listener later.
    // DebouncingOnClickListener drops rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdProductListFragment target = this.target;
    // A second unbind fails fast instead of touching a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
