/*
 * Butter Knife binding for DaiFaFragment. The constructor finds the list and the refresh layout by
 * id in the given root view and assigns them to the fragment's fields, and fails if either view is
 * missing or has the wrong type. unbind nulls those fields and its own target reference, so a
 * second call throws IllegalStateException.
 */
package com.go2.a3e3e.ui.fragment.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class DaiFaFragment_ViewBinding implements Unbinder {
  private DaiFaFragment target;

  @UiThread
  public DaiFaFragment_ViewBinding(DaiFaFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiFaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
