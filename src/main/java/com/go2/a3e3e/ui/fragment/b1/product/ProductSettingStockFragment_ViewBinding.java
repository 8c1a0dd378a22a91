/*
 * Butter Knife binding for ProductSettingStockFragment: it finds the recycler view and routes
 * clicks on the confirm view to onclick. unbind clears the field and the listener and may run only
 * once.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class ProductSettingStockFragment_ViewBinding implements Unbinder {
  private ProductSettingStockFragment target;

  /**
   * Confirm view kept so that unbind can remove its click listener.
   */
  private View view7f0902e1;

  @UiThread
  public ProductSettingStockFragment_ViewBinding(final ProductSettingStockFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes this lookup throw, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onclick'");
    view7f0902e1 = view;
    // The debouncing listener ignores further clicks that come right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSettingStockFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
  }
}
