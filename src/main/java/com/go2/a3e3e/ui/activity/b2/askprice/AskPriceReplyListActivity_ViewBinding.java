/*
 * Binds AskPriceReplyListActivity's four view fields and the tvDeal click to dealEnquiry, and
 * undoes this in unbind. tvDeal is both a field and a click target, so it is looked up once and
 * cast to TextView for the field. It is also kept as view2131297002 so unbind can remove its
 * listener. A second unbind throws.
 */
package com.go2.a3e3e.ui.activity.b2.askprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AskPriceReplyListActivity_ViewBinding implements Unbinder {
  private AskPriceReplyListActivity target;

  private View view2131297002;

  @UiThread
  public AskPriceReplyListActivity_ViewBinding(AskPriceReplyListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskPriceReplyListActivity_ViewBinding(final AskPriceReplyListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDeal, "field 'tvDeal' and method 'dealEnquiry'");
    // castView checks the already-found view's type, so the lookup is not repeated for the field.
    target.tvDeal = Utils.castView(view, R.id.tvDeal, "field 'tvDeal'", TextView.class);
    view2131297002 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // dealEnquiry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealEnquiry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskPriceReplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener stops these views from keeping the activity reachable.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvNumber = null;
    target.tvDeal = null;

    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}
