/*
 * Butter Knife binding for EMSFragment. The constructor looks up the bar list, the main list and
 * the refresh layout by id in the given root view and assigns them to the fragment's fields, and
 * throws if any view is absent or of the wrong type. unbind nulls all three fields and clears its
 * target, so calling it twice throws IllegalStateException.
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

public class EMSFragment_ViewBinding implements Unbinder {
  private EMSFragment target;

  @UiThread
  public EMSFragment_ViewBinding(EMSFragment target, View source) {
    this.target = target;

    target.barRecycler = Utils.findRequiredViewAsType(source, R.id.barRecycler, "field 'barRecycler'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barRecycler = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
