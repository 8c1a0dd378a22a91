/*
 * Binds ChooseProductActivity's tab layout field to the view with that id, searching the window's
 * decor view by default and throwing if the view is missing or of the wrong type. unbind nulls the
 * field and drops the target, so calling it twice throws.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.go2.a3e3e.R;

public class ChooseProductActivity_ViewBinding implements Unbinder {
  private ChooseProductActivity target;

  @UiThread
  public ChooseProductActivity_ViewBinding(ChooseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProductActivity_ViewBinding(ChooseProductActivity target, View source) {
    this.target = target;

    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTabLayout = null;
  }
}
