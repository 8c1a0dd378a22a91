/*
 * Connects an ActiveProductListFragment to its layout: the constructor finds the required
 * RecyclerView and close button in source, stores the list in the fragment, and forwards close
 * clicks to the fragment's onClick, while unbind undoes both.
 */
package com.go2.a3e3e.ui.fragment.b1.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class ActiveProductListFragment_ViewBinding implements Unbinder {
  private ActiveProductListFragment target;

  private View tvCloseView;

  @UiThread
  public ActiveProductListFragment_ViewBinding(final ActiveProductListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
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
    ActiveProductListFragment target = this.target;
    // unbind may run only once; target is cleared first, so a second call throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops the close view's reference to the fragment.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
