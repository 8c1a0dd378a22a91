/*
 * Binds MaterialManagerActivity's views for Butter Knife. The constructor finds tvApply, tvPlan
 * and fragment_content under the source view and assigns them to the activity's fields. Clicks on
 * the two labels are routed to the activity's onClick through debounced listeners. unbind clears
 * the fields and detaches those listeners, and may be called only once.
 */
package com.go2.a3e3e.ui.activity.b1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class MaterialManagerActivity_ViewBinding implements Unbinder {
  private MaterialManagerActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View view2131296969;

  private View view2131297082;

  @UiThread
  public MaterialManagerActivity_ViewBinding(MaterialManagerActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialManagerActivity_ViewBinding(final MaterialManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", TextView.class);
    view2131296969 = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlan, "field 'tvPlan' and method 'onClick'");
    target.tvPlan = Utils.castView(view, R.id.tvPlan, "field 'tvPlan'", TextView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails if the view is absent or not a FrameLayout.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialManagerActivity target = this.target;
    // A second unbind fails here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity.
    this.target = null;

    target.tvApply = null;
    target.tvPlan = null;
    target.frameLayout = null;

    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
  }
}
