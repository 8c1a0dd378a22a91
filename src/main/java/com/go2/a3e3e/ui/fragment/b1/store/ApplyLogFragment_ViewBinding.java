/*
 * Binds ApplyLogFragment's refresh frame and RecyclerView from its layout and releases them on
 * unbind, which may only run once.
 */
package com.go2.a3e3e.ui.fragment.b1.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class ApplyLogFragment_ViewBinding implements Unbinder {
  private ApplyLogFragment target;

  @UiThread
  public ApplyLogFragment_ViewBinding(ApplyLogFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here with the field named, before the fragment uses
    // either view.
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
  }
}
