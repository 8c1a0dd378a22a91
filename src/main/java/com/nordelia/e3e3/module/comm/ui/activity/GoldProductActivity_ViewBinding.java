/*
 * Binds GoldProductActivity's drawerLayout field and clears it again for ButterKnife. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * R.id.drawerLayout in the given view, throwing if it is missing.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelia.e3e3.R;

public class GoldProductActivity_ViewBinding implements Unbinder {
  private GoldProductActivity target;

  @UiThread
  public GoldProductActivity_ViewBinding(GoldProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldProductActivity_ViewBinding(GoldProductActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldProductActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
  }
}
