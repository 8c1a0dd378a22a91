/*
 * Assigns BindingShopActivity's refresh layout, recycler view and count label from views found by
 * id. The one-argument constructor searches the window's decor view. findRequiredViewAsType throws
 * when a view is missing or of the wrong type. unbind nulls the three fields and drops the target,
 * so a second call throws.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BindingShopActivity_ViewBinding implements Unbinder {
  private BindingShopActivity target;

  @UiThread
  public BindingShopActivity_ViewBinding(BindingShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingShopActivity_ViewBinding(BindingShopActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_shop_count = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tv_shop_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_shop_count = null;
  }
}
