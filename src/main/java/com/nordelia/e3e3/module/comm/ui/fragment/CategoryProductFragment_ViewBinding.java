/*
 * Wires the category-product fragment to its layout. The constructor takes an already-inflated
 * root view, finds each view by resource id and stores it in the fragment's field. Clicks on the
 * search box, the sort, new, switch and filter containers and the back-to-top button all go to the
 * fragment's single onViewClicked(View) handler, which tells them apart by id. Each clickable view
 * is also kept in a field here, so that unbind can detach its listener. unbind clears the
 * fragment's fields and those listeners, and it can succeed only once per binding.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;

public class CategoryProductFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings were already cleared.
   */
  private CategoryProductFragment target;

  /**
   * Holds the views that had a listener installed, kept only so unbind can remove those listeners
   * without looking the ids up again.
   */
  private View tvSearchClickView;
  private View flSortClickView;
  private View flNewClickView;
  private View flSwitchClickView;
  private View flFilterClickView;
  private View ivBackTopClickView;

  @UiThread
  public CategoryProductFragment_ViewBinding(final CategoryProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, and the
    // quoted description appears in the message. A layout that lacks any of these ids therefore
    // fails here, at bind time, not later on first use.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // For views that are both a field and a click target, the view is looked up once and then
    // cast. That way the same instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", RoundTextView.class);
    tvSearchClickView = view;
    // The anonymous listener captures the fragment. DebouncingOnClickListener suppresses repeat
    // clicks that arrive in quick succession before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.categoryRecycler, "field 'categoryRecycler'", RecyclerView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flSort, "field 'flSort' and method 'onViewClicked'");
    target.flSort = Utils.castView(view, R.id.flSort, "field 'flSort'", FrameLayout.class);
    flSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flNew, "field 'flNew' and method 'onViewClicked'");
    target.flNew = Utils.castView(view, R.id.flNew, "field 'flNew'", FrameLayout.class);
    flNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flSwitch, "field 'flSwitch' and method 'onViewClicked'");
    target.flSwitch = Utils.castView(view, R.id.flSwitch, "field 'flSwitch'", FrameLayout.class);
    flSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFilter, "field 'flFilter' and method 'onViewClicked'");
    target.flFilter = Utils.castView(view, R.id.flFilter, "field 'flFilter'", FrameLayout.class);
    flFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'onViewClicked'");
    // ivBackTop is assigned with no cast, so the fragment's field only needs to accept a plain
    // View.
    target.ivBackTop = view;
    ivBackTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryProductFragment target = this.target;
    // A second unbind call throws here. The target is nulled before anything else, so the binding
    // stays marked as cleared from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.categoryRecycler = null;
    target.tvSort = null;
    target.flSort = null;
    target.tvNew = null;
    target.flNew = null;
    target.ivSwitch = null;
    target.flSwitch = null;
    target.flFilter = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.ivBackTop = null;

    // Removing the listeners drops the captured fragment reference from each view. The views then
    // no longer keep the fragment reachable through their listeners.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    flSortClickView.setOnClickListener(null);
    flSortClickView = null;
    flNewClickView.setOnClickListener(null);
    flNewClickView = null;
    flSwitchClickView.setOnClickListener(null);
    flSwitchClickView = null;
    flFilterClickView.setOnClickListener(null);
    flFilterClickView = null;
    ivBackTopClickView.setOnClickListener(null);
    ivBackTopClickView = null;
  }
}
