/*
 * Connects ProductListFragment's layout to its fields and sends clicks on tvFilter to its onClick
 * method; unbind undoes both and may be called only once.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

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

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  /**
   * Holds the tvFilter view so unbind can remove its click listener.
   */
  private View view7f090301;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if a view is missing or of the wrong type, instead
    // of leaving a null field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.commonTab = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'commonTab'", CommonTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFilter, "method 'onClick'");
    view7f090301 = view;
    // A DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.commonTab = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view7f090301.setOnClickListener(null);
    view7f090301 = null;
  }
}
