/*
 * Finds the activity's four views by id, stores them in its fields, and clears those fields again
 * in unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * form takes any root view. Each lookup uses findRequiredViewAsType, which throws with the quoted
 * field name in its message when the id is missing or the view has another type.
 */
package com.nordelia.e3e3.module.b1.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;

public class MessageListB1Activity_ViewBinding implements Unbinder {
  private MessageListB1Activity target;

  @UiThread
  public MessageListB1Activity_ViewBinding(MessageListB1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListB1Activity_ViewBinding(MessageListB1Activity target, View source) {
    this.target = target;

    target.public_toolbar_title = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'public_toolbar_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListB1Activity target = this.target;
    // target is cleared first, so a second unbind throws. After unbind, the activity's null checks
    // make its status and refresh methods do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_toolbar_title = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
  }
}
