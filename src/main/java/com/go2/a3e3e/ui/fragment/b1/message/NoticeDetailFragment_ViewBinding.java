/*
 * ButterKnife binding for NoticeDetailFragment: the constructor finds both views in the inflated
 * layout and stores them in the fragment's fields, failing if either is missing or has the wrong
 * type.
 */
package com.go2.a3e3e.ui.fragment.b1.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class NoticeDetailFragment_ViewBinding implements Unbinder {
  private NoticeDetailFragment target;

  @UiThread
  public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
