/*
 * Attaches the views of a SearchProductFragment layout to its fields and sends clicks on the sort
 * label to btnClickSort. The constructor resolves each required view from source. The sort view is
 * looked up once, stored both as a typed field and as a listener holder, and given a debouncing
 * click listener. unbind clears the fragment fields and that listener, and a second call throws.
 */
package com.go2.a3e3e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  /**
   * Holds the sort view so unbind can detach its listener after the fragment field has been
   * nulled.
   */
  private View view7f090369;

  @UiThread
  public SearchProductFragment_ViewBinding(final SearchProductFragment target, View source) {
    this.target = target;

    View view;
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    // One lookup serves both the tvSort field and the click binding, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'btnClickSort'");
    // castView checks that the view found is a TextView before it is assigned.
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    view7f090369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClickSort(p0);
      }
    });
    target.tabRecycler2 = Utils.findRequiredViewAsType(source, R.id.tabRecycler2, "field 'tabRecycler2'", RecyclerView.class);
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductFragment target = this.target;
    // Guards against unbinding twice; target is set to null straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTabLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvSort = null;
    target.tabRecycler2 = null;
    target.line_view = null;

    view7f090369.setOnClickListener(null);
    view7f090369 = null;
  }
}
