/*
 * Binds the fragment's four view fields by resource id from the given root view when constructed,
 * and nulls them again in unbind. Butter Knife's findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind works only once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.go2.a3e3e.ui.fragment.b1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class ChildrenShoesFragment_ViewBinding implements Unbinder {
  private ChildrenShoesFragment target;

  @UiThread
  public ChildrenShoesFragment_ViewBinding(ChildrenShoesFragment target, View source) {
    this.target = target;

    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildrenShoesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of touching the fragment.
    this.target = null;

    target.mCommonTabLayout = null;
    target.tvCount = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
