/*
 * Attaches the views of a NewGoodsFragment layout to the fragment's fields and routes clicks on
 * two of those views to its onClick method. The constructor looks up every required view in the
 * source hierarchy, assigns the fragment fields, and installs debouncing click listeners. It also
 * keeps the two clickable views in its own fields. unbind undoes this exactly once: it nulls the
 * fragment fields, detaches both listeners, and throws if it is called again.
 */
package com.go2.a3e3e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewGoodsFragment_ViewBinding implements Unbinder {
  private NewGoodsFragment target;

  /**
   * Holds the search view so unbind can remove the click listener set on it.
   */
  private View view7f090104;

  /**
   * Holds the chat view so unbind can remove the click listener set on it.
   */
  private View view7f0900f3;

  @UiThread
  public NewGoodsFragment_ViewBinding(final NewGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.layoutBody = Utils.findRequiredViewAsType(source, R.id.layoutBody, "field 'layoutBody'", ViewGroup.class);
    target.rl_header = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The quoted description ends up in the exception that is thrown when this id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.flSearch, "method 'onClick'");
    view7f090104 = view;
    // Both listeners hand the clicked view to the same onClick, so the fragment must tell search
    // and chat apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flChat, "method 'onClick'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodsFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here before any listener
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBody = null;
    target.rl_header = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvAddress = null;

    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
