/*
 * Connects MsgDetailFragment's two annotated view fields to views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.go2.a3e3e.ui.fragment.b2.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class MsgDetailFragment_ViewBinding implements Unbinder {
  private MsgDetailFragment target;

  @UiThread
  public MsgDetailFragment_ViewBinding(MsgDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the field name given here appears
    // in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
