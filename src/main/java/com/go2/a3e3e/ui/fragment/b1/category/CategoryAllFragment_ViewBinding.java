/*
 * Connects CategoryAllFragment to its layout. It stores the RecyclerView in the fragment and sends
 * clicks on tvReset and tvConfirm to the single onClick method, which tells them apart by view id;
 * unbind reverses all of this.
 */
package com.go2.a3e3e.ui.fragment.b1.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class CategoryAllFragment_ViewBinding implements Unbinder {
  private CategoryAllFragment target;

  private View view2131297113;

  private View view2131296993;

  @UiThread
  public CategoryAllFragment_ViewBinding(final CategoryAllFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Each clickable view is kept in its own field so unbind can remove that view's listener.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    view2131296993 = view;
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
    CategoryAllFragment target = this.target;
    // Throws if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Listeners are cleared before the field references are dropped, so the views no longer call
    // into the fragment.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
  }
}
