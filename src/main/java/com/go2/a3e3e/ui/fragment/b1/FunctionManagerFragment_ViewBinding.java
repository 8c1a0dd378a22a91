/*
 * Binds FunctionManagerFragment's RecyclerView from the inflated layout and clears that field
 * again on unbind, which may run only once.
 */
package com.go2.a3e3e.ui.fragment.b1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class FunctionManagerFragment_ViewBinding implements Unbinder {
  private FunctionManagerFragment target;

  @UiThread
  public FunctionManagerFragment_ViewBinding(FunctionManagerFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks mRecyclerView or it is not a RecyclerView, so a layout change
    // surfaces at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
