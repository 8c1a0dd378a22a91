/*
 * Attaches ZhaoPinDetailActivity's bound TextView and WebView fields and its tvCall click handler
 * to views in the activity's layout, then clears them on unbind. The constructor resolves each id,
 * checks the type, assigns the field and wires tvCall to btnCall. unbind reverses all of this, and
 * it throws if it is called after the bindings are already cleared.
 */
package com.go2.a3e3e.ui.activity.b1.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class ZhaoPinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to record that the bindings are gone.
   */
  private ZhaoPinDetailActivity target;

  /**
   * Held only so unbind can detach the listener from the same view.
   */
  private View tvCallView;

  @UiThread
  public ZhaoPinDetailActivity_ViewBinding(ZhaoPinDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoPinDetailActivity_ViewBinding(final ZhaoPinDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes findRequiredViewAsType throw, and the quoted name
    // appears in that exception.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTagPname = Utils.findRequiredViewAsType(source, R.id.tvTagPname, "field 'tvTagPname'", TextView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);
    target.tvTagDistrict = Utils.findRequiredViewAsType(source, R.id.tvTagDistrict, "field 'tvTagDistrict'", TextView.class);
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tvPushTime, "field 'tvPushTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tvLinkMan, "field 'tvLinkMan'", TextView.class);
    target.tvGongzi = Utils.findRequiredViewAsType(source, R.id.tvGongzi, "field 'tvGongzi'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tvExpire, "field 'tvExpire'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // The call button is resolved only to take the click listener, and it is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'btnCall'");
    tvCallView = view;
    // Repeated taps within the same frame are dropped, so btnCall runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoPinDetailActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTagPname = null;
    target.tvTagName = null;
    target.tvTagDistrict = null;
    target.tvPushTime = null;
    target.tvPhone = null;
    target.tvLinkMan = null;
    target.tvGongzi = null;
    target.tvType = null;
    target.tvExpire = null;
    target.tvAddress = null;
    target.mWebView = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
