/*
 * Assigns the fragment's RecyclerView and RefreshLayout fields from views found by id under the
 * given root, and unbind sets them back to null. Construction fails if either view is missing or
 * of the wrong type, and a second unbind throws IllegalStateException.
 */
package com.go2.a3e3e.ui.fragment.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ChooseProductFragment_ViewBinding implements Unbinder {
  private ChooseProductFragment target;

  @UiThread
  public ChooseProductFragment_ViewBinding(ChooseProductFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
