/*
 * Binds AdPackageFragment's pull-to-refresh frame and RecyclerView from its layout and clears both
 * on unbind, which may run only once per binding.
 */
package com.go2.a3e3e.ui.fragment.b1.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class AdPackageFragment_ViewBinding implements Unbinder {
  private AdPackageFragment target;

  @UiThread
  public AdPackageFragment_ViewBinding(AdPackageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so mismatched layouts
    // fail at bind time.
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
  }
}
