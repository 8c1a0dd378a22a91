/*
 * Binds StoreInfoActivity's two labels as fields and as click targets, and unbind removes those
 * bindings again. The activity's onClick handles both, switching on the view id.
 */
package com.go2.a3e3e.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

/**
 * Holds the target and both label views so unbind can clear them.
 */
public class StoreInfoActivity_ViewBinding implements Unbinder {
  private StoreInfoActivity target;

  private View view2131297096;

  private View view2131297037;

  @UiThread
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup sets both the field and its click handler; a missing id or a wrong type
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.tvPromise, "field 'tvPromise' and method 'onClick'");
    target.tvPromise = Utils.castView(view, R.id.tvPromise, "field 'tvPromise'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce' and method 'onClick'");
    target.tvIntroduce = Utils.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws; otherwise both fields are nulled and both listeners detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromise = null;
    target.tvIntroduce = null;

    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
  }
}
