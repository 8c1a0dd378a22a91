/*
 * Connects SelectCategoryFragment1B to its layout by filling four view fields by id, and clears
 * them in unbind. It attaches no listeners, because the fragment sets its click and refresh
 * handlers itself in registerListener.
 */
package com.go2.a3e3e.ui.fragment.b1.newstyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class SelectCategoryFragment1B_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private SelectCategoryFragment1B target;

  @UiThread
  public SelectCategoryFragment1B_ViewBinding(SelectCategoryFragment1B target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another type, so a layout missing any of the
    // four views fails at bind time.
    target.rcyBar = Utils.findRequiredViewAsType(source, R.id.rcyBar, "field 'rcyBar'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.llBar, "field 'llBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCategoryFragment1B target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyBar = null;
    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
    target.llBar = null;
  }
}
