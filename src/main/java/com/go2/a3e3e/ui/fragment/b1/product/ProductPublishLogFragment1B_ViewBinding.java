/*
 * Assigns ProductPublishLogFragment1B's list and pull-to-refresh views from its layout; unbind
 * clears them and no click listeners are set.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class ProductPublishLogFragment1B_ViewBinding implements Unbinder {
  private ProductPublishLogFragment1B target;

  @UiThread
  public ProductPublishLogFragment1B_ViewBinding(ProductPublishLogFragment1B target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPublishLogFragment1B target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
