/*
 * Binds MerchantInfoActivity's views for Butter Knife. The constructor finds fourteen views under
 * the source view by id and checks each one's type before assigning it to the activity's field. It
 * also sends clicks on fl_call to the activity's onClick through a debounced listener. unbind
 * nulls those fields and removes the click listener, and fails if called a second time.
 */
package com.go2.a3e3e.ui.activity.b1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.widgets.ExpandableTextView;
import com.go2.a3e3e.ui.widgets.app.LevelFlowLayout;

public class MerchantInfoActivity_ViewBinding implements Unbinder {
  private MerchantInfoActivity target;

  /**
   * fl_call has no field on the activity; the view is held only so unbind can detach its listener.
   */
  private View flCallView;

  @UiThread
  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing under source or the view is not of the stated type;
    // the description string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    // ll_level is bound only as a ViewGroup, so any container type in the layout satisfies this
    // check.
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", ViewGroup.class);
    target.flLevel = Utils.findRequiredViewAsType(source, R.id.flLevel, "field 'flLevel'", LevelFlowLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.recyclerViewAuth = Utils.findRequiredViewAsType(source, R.id.recyclerViewAuth, "field 'recyclerViewAuth'", RecyclerView.class);
    target.recyclerViewEms = Utils.findRequiredViewAsType(source, R.id.recyclerViewEms, "field 'recyclerViewEms'", RecyclerView.class);
    target.expand_textview_promise = Utils.findRequiredViewAsType(source, R.id.expand_textview_promise, "field 'expand_textview_promise'", ExpandableTextView.class);
    target.expand_textview_des = Utils.findRequiredViewAsType(source, R.id.expand_textview_des, "field 'expand_textview_des'", ExpandableTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'tvDistrict'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvChanDi = Utils.findRequiredViewAsType(source, R.id.tvChanDi, "field 'tvChanDi'", TextView.class);
    // fl_call is looked up only to attach the click handler; the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.fl_call, "method 'onClick'");
    flCallView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap triggers
    // one call dialog or dial.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantInfoActivity target = this.target;
    // A second unbind fails here instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so this binding stops holding the
    // activity.
    this.target = null;

    // Nulling the fields lets the activity stop holding the view tree after unbind.
    target.tvName = null;
    target.tv_manager = null;
    target.ll_level = null;
    target.flLevel = null;
    target.tvCompany = null;
    target.tvNumber = null;
    target.recyclerViewAuth = null;
    target.recyclerViewEms = null;
    target.expand_textview_promise = null;
    target.expand_textview_des = null;
    target.tvPhone = null;
    target.tvDistrict = null;
    target.tvAddress = null;
    target.tvChanDi = null;

    // The listener holds the activity, so removing it keeps the view from calling onClick after
    // unbind.
    flCallView.setOnClickListener(null);
    flCallView = null;
  }
}
