/*
 * Wires CategoryListActivity's annotated view fields and its filter-button click handler to views
 * found in the layout, and clears them again on unbind.
 */
package com.go2.a3e3e.ui.activity.b1.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  private View tvFilter;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // With only the activity given, the window's decor view serves as the root for the view
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field or method description if the id is absent
    // from the layout.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.subRecycleView = Utils.findRequiredViewAsType(source, R.id.subRecycleView, "field 'subRecycleView'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFilter, "method 'btnFilter'");
    tvFilter = view;
    // The debouncing listener drops rapid repeated taps before they reach btnFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line2 = null;
    target.mCommonTabLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.subRecycleView = null;
    target.mDrawerLayout = null;

    // The click listener is removed so the view no longer holds a reference to the activity.
    tvFilter.setOnClickListener(null);
    tvFilter = null;
  }
}
