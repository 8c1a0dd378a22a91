/*
 * Connects AskPriceListActivity to its layout by finding the refresh layout, the RecyclerView and
 * the count text by id and storing them in the activity's fields. It also makes taps on tvAsk call
 * onClick with the tapped view. unbind nulls those fields and removes the tvAsk listener, and
 * calling it a second time throws.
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

public class AskPriceListActivity_ViewBinding implements Unbinder {
  private AskPriceListActivity target;

  /**
   * Kept so unbind can detach the tvAsk listener.
   */
  private View view2131296972;

  @UiThread
  public AskPriceListActivity_ViewBinding(AskPriceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskPriceListActivity_ViewBinding(final AskPriceListActivity target, View source) {
    this.target = target;

    View view;
    // RefreshLayout is an interface type, so the view with this id must implement it or the lookup
    // fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAsk, "method 'onClick'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onClick checks its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskPriceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvNumber = null;

    view2131296972.setOnClickListener(null);
    view2131296972 = null;
  }
}
