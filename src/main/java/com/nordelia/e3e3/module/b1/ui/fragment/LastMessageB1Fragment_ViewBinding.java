/*
 * Connects the fragment's four view fields to views found by id in its inflated layout, and clears
 * them again on unbind. The constructor throws if a view is missing or has the wrong type, and the
 * error names the field concerned.
 */
package com.nordelia.e3e3.module.b1.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;

public class LastMessageB1Fragment_ViewBinding implements Unbinder {
  private LastMessageB1Fragment target;

  @UiThread
  public LastMessageB1Fragment_ViewBinding(LastMessageB1Fragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastMessageB1Fragment target = this.target;
    // A second unbind fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the fragment's null checks skip view updates after
    // unbinding.
    target.toolbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mMultipleStatusView = null;
  }
}
