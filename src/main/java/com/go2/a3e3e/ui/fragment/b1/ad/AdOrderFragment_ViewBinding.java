/*
 * Connects AdOrderFragment's layout to its fields and its click handler. The constructor looks up
 * the three bound views and the two clickable text views, and wires both click views to onClick
 * through a debouncing listener. unbind reverses this by nulling the fields and detaching the
 * listeners. The two click views are kept in fields only so that unbind can reach them.
 */
package com.go2.a3e3e.ui.fragment.b1.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class AdOrderFragment_ViewBinding implements Unbinder {
  private AdOrderFragment target;

  private View tvOrderedAdView;
  private View tvOrderExplainView;

  @UiThread
  public AdOrderFragment_ViewBinding(final AdOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, with the field named in the message, if an id is
    // missing from the layout or has another type.
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOrderedAd, "method 'onClick'");
    tvOrderedAdView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderExplain, "method 'onClick'");
    tvOrderExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdOrderFragment target = this.target;
    // target is nulled on the first call, so a second call to unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrClassicFrameLayout = null;
    target.mRecyclerView = null;
    target.tvPrice = null;

    tvOrderedAdView.setOnClickListener(null);
    tvOrderedAdView = null;
    tvOrderExplainView.setOnClickListener(null);
    tvOrderExplainView = null;
  }
}
