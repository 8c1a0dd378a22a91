/*
 * Links RentDetailActivity's @BindView fields and its tvCall click handler to views in the
 * activity's layout, and later clears them. The constructor looks up each view by id, casts it to
 * the field's type and assigns it, then attaches a click listener that calls btnCall. unbind nulls
 * the same fields and detaches that listener. It can run only once per binding instance.
 */
package com.go2.a3e3e.ui.activity.b1.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class RentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks this binding as cleared.
   */
  private RentDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View tvCallView;

  @UiThread
  public RentDetailActivity_ViewBinding(RentDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so setContentView must
    // have run before this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentDetailActivity_ViewBinding(final RentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type. The quoted field name only labels that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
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
    target.tv_transfer_fee = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee, "field 'tv_transfer_fee'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // tvCall gets no field of its own; it is looked up only to attach the handler, and the
    // description text names btnCall for the error message.
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'btnCall'");
    tvCallView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until the next frame, so a
    // quick double tap calls btnCall once.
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
    RentDetailActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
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
    target.tv_transfer_fee = null;
    target.tv_area = null;
    target.mWebView = null;

    // Detaching the listener stops the view from holding the activity through the anonymous class
    // after unbind.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
