/*
 * Binds StoreHomeActivity's views by id and routes taps on four of them to onViewClicked, then
 * undoes all of it in unbind. The constructor looks up every field under a source view, which is
 * the window's decor view when only the activity is given. Each lookup throws if the id is absent
 * or the view has the wrong type. The clickable views are also kept in fields of their own, so
 * unbind can remove their listeners after clearing the activity's fields.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;

public class StoreHomeActivity_ViewBinding implements Unbinder {
  private StoreHomeActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewStoreNews;

  private View viewStoreIntroduce;

  private View viewLinkSupplier;

  private View viewBackTop;

  @UiThread
  public StoreHomeActivity_ViewBinding(StoreHomeActivity target) {
    // Searches the whole window for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHomeActivity_ViewBinding(final StoreHomeActivity target, View source) {
    this.target = target;

    View view;
    target.public_toolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'public_toolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreNews, "field 'tvStoreNews' and method 'onViewClicked'");
    target.tvStoreNews = Utils.castView(view, R.id.tvStoreNews, "field 'tvStoreNews'", TextView.class);
    viewStoreNews = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // tapped view to the activity, whose onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStoreIntroduce, "field 'tvStoreIntroduce' and method 'onViewClicked'");
    target.tvStoreIntroduce = Utils.castView(view, R.id.tvStoreIntroduce, "field 'tvStoreIntroduce'", TextView.class);
    viewStoreIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLinkSupplier, "field 'tvLinkSupplier' and method 'onViewClicked'");
    target.tvLinkSupplier = Utils.castView(view, R.id.tvLinkSupplier, "field 'tvLinkSupplier'", TextView.class);
    viewLinkSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'onViewClicked'");
    // ivBackTop is declared as a plain View, so no cast is needed.
    target.ivBackTop = view;
    viewBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomBar = Utils.findRequiredView(source, R.id.llBottomBar, "field 'llBottomBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_toolbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mMultipleStatusView = null;
    target.tvStoreNews = null;
    target.tvStoreIntroduce = null;
    target.tvLinkSupplier = null;
    target.ivBackTop = null;
    target.llBottomBar = null;

    // The listeners are removed so the views no longer hold the activity after unbinding.
    viewStoreNews.setOnClickListener(null);
    viewStoreNews = null;
    viewStoreIntroduce.setOnClickListener(null);
    viewStoreIntroduce = null;
    viewLinkSupplier.setOnClickListener(null);
    viewLinkSupplier = null;
    viewBackTop.setOnClickListener(null);
    viewBackTop = null;
  }
}
