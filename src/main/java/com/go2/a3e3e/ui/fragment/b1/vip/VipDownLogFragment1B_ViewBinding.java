/*
 * Points the fragment's two view fields at the views with ids mRecyclerView and
 * mPtrClassicFrameLayout in the inflated layout, and clears them on unbind. Butter Knife's
 * findRequiredViewAsType throws if either view is missing or has another type.
 */
package com.go2.a3e3e.ui.fragment.b1.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class VipDownLogFragment1B_ViewBinding implements Unbinder {
  private VipDownLogFragment1B target;

  @UiThread
  public VipDownLogFragment1B_ViewBinding(VipDownLogFragment1B target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDownLogFragment1B target = this.target;
    // The target is nulled below, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
