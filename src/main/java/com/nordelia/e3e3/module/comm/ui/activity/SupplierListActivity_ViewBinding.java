/*
 * Connects SupplierListActivity to its layout. The constructor finds each bound view by id, stores
 * it in the activity's fields, and attaches debounced click handlers that call clickBackTop and
 * clickSearch. unbind reverses this by clearing the fields and listeners, and it may succeed only
 * once. The search view gets a click handler but no field in the activity.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;

public class SupplierListActivity_ViewBinding implements Unbinder {
  private SupplierListActivity target;

  private View ivBackTopView;
  private View tvSearchView;

  @UiThread
  public SupplierListActivity_ViewBinding(SupplierListActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierListActivity_ViewBinding(final SupplierListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an IllegalStateException whose message names
    // the field.
    target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.categoryRecycler, "field 'categoryRecycler'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'clickBackTop'");
    target.ivBackTop = view;
    // The view is also kept here so that unbind can remove its listener after the activity field
    // is cleared.
    ivBackTopView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a burst of taps
    // does not start repeated scrolls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'clickSearch'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the activity's guarded view callbacks skip their work instead of
    // touching released views.
    target.categoryRecycler = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mCommonTabLayout = null;
    target.mMultipleStatusView = null;
    target.ivBackTop = null;

    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
