/*
 * Points the fragment's mRecyclerView and mRefreshLayout fields at the views with those ids in the
 * inflated layout, and clears them on unbind. Butter Knife's findRequiredViewAsType throws if
 * either view is missing or has another type.
 */
package com.go2.a3e3e.ui.fragment.b1.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VipListFragment1B_ViewBinding implements Unbinder {
  private VipListFragment1B target;

  @UiThread
  public VipListFragment1B_ViewBinding(VipListFragment1B target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipListFragment1B target = this.target;
    // The target is nulled just after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
