/*
 * Binds SearchSupplierHistoryActivity's search box, history section and history grid by id. It
 * also wires the cancel view to btnFinish through a debouncing click handler. unbind clears those
 * fields and the handler again.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelia.commonres.view.SquareGridLayout;
import com.nordelia.e3e3.R;

public class SearchSupplierHistoryActivity_ViewBinding implements Unbinder {
  private SearchSupplierHistoryActivity target;

  private View tvCancel;

  @UiThread
  public SearchSupplierHistoryActivity_ViewBinding(SearchSupplierHistoryActivity target) {
    // The window's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSupplierHistoryActivity_ViewBinding(final SearchSupplierHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw, and the quoted text names the field
    // in the error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llHistory = Utils.findRequiredView(source, R.id.llHistory, "field 'llHistory'");
    target.gridHistory = Utils.findRequiredViewAsType(source, R.id.gridHistory, "field 'gridHistory'", SquareGridLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'btnFinish'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSupplierHistoryActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llHistory = null;
    target.gridHistory = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
