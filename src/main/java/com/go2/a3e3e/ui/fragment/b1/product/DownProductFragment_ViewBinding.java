/*
 * Connects DownProductFragment's recycler and refresh-layout fields to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DownProductFragment_ViewBinding implements Unbinder {
  private DownProductFragment target;

  @UiThread
  public DownProductFragment_ViewBinding(DownProductFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the layout or has another view type,
    // so both views must exist.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
