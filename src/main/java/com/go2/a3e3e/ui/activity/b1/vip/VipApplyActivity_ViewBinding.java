/*
 * Looks up two required views of a VipApplyActivity by id under a root view, stores them in the
 * activity's fields, and clears those fields on unbind. Each binding can be unbound only once.
 */
package com.go2.a3e3e.ui.activity.b1.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VipApplyActivity_ViewBinding implements Unbinder {
  private VipApplyActivity target;

  @UiThread
  public VipApplyActivity_ViewBinding(VipApplyActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipApplyActivity_ViewBinding(VipApplyActivity target, View source) {
    this.target = target;

    // Fails if the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipApplyActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
