/*
 * Connects CategoryListFragment to its layout by looking up the breadcrumb RecyclerView, the
 * content RecyclerView and the bar container and storing them in the fragment. No click listeners
 * are attached, and unbind clears the three fields.
 */
package com.go2.a3e3e.ui.fragment.b1.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class CategoryListFragment_ViewBinding implements Unbinder {
  private CategoryListFragment target;

  @UiThread
  public CategoryListFragment_ViewBinding(CategoryListFragment target, View source) {
    this.target = target;

    target.rcyBar = Utils.findRequiredViewAsType(source, R.id.rcyBar, "field 'rcyBar'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListFragment target = this.target;
    // Throws if unbind runs a second time, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyBar = null;
    target.mRecyclerView = null;
    target.llBar = null;
  }
}
