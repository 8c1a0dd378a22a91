/*
 * Binds the views of a SettingAdProductActivity layout to that activity's fields and routes two
 * clicks to its methods. The constructor looks up each required view in the source tree, assigns
 * it to the target, and attaches debounced click listeners to the iv_add image and the tvConfirm
 * view. unbind() reverses this. It must run at most once after construction, because a second call
 * finds the target already cleared.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.go2.a3e3e.R;

public class SettingAdProductActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() nulls it, which also marks the bindings as
   * cleared.
   */
  private SettingAdProductActivity target;

  /**
   * Keeps the view found under R.id.iv_add so unbind() can remove its click listener.
   */
  private View view2131296603;

  /**
   * Keeps the tvConfirm view only for listener removal, since the target has no field for it.
   */
  private View view2131296993;

  @UiThread
  public SettingAdProductActivity_ViewBinding(SettingAdProductActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAdProductActivity_ViewBinding(final SettingAdProductActivity target, View source) {
    this.target = target;

    View view;
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", SuperTextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", SuperTextView.class);
    target.tvAdLocation = Utils.findRequiredViewAsType(source, R.id.tvAdLocation, "field 'tvAdLocation'", SuperTextView.class);
    target.tvAdPrice = Utils.findRequiredViewAsType(source, R.id.tvAdPrice, "field 'tvAdPrice'", SuperTextView.class);
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tvProductId, "field 'tvProductId'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.tvProductPriceLab = Utils.findRequiredViewAsType(source, R.id.tvProductPriceLab, "field 'tvProductPriceLab'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    // The lookup is done once. The same view both fills the iv_add field and receives the click
    // listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message names only the method, because tvConfirm fills no field. A missing id still
    // fails here because the lookup is required.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'btnSettingProduct'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSettingProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdProductActivity target = this.target;
    // A second unbind() fails fast instead of dereferencing already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdTime = null;
    target.tvOrderTime = null;
    target.tvAdLocation = null;
    target.tvAdPrice = null;
    target.tvProductId = null;
    target.tvProductPrice = null;
    target.tvProductPriceLab = null;
    target.tvLook = null;
    target.iv_add = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target, so the
    // views no longer keep the activity reachable.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
  }
}
