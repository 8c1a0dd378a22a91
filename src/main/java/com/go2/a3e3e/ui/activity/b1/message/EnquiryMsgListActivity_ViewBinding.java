/*
 * Looks up the two views of EnquiryMsgListActivity by id under a root view and stores them in its
 * fields; unbind clears them. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.go2.a3e3e.ui.activity.b1.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class EnquiryMsgListActivity_ViewBinding implements Unbinder {
  private EnquiryMsgListActivity target;

  @UiThread
  public EnquiryMsgListActivity_ViewBinding(EnquiryMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryMsgListActivity_ViewBinding(EnquiryMsgListActivity target, View source) {
    this.target = target;

    // A missing view or a view of another type makes this call throw, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryMsgListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
