/*
 * Binds HotProductActivity's drawerLayout for ButterKnife and clears it on unbind. Without a view,
 * the constructor uses the window's decor view; the lookup of R.id.drawerLayout throws if that
 * view is absent.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelia.e3e3.R;

public class HotProductActivity_ViewBinding implements Unbinder {
  private HotProductActivity target;

  @UiThread
  public HotProductActivity_ViewBinding(HotProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotProductActivity_ViewBinding(HotProductActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotProductActivity target = this.target;
    // Guards against unbinding twice: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
  }
}
