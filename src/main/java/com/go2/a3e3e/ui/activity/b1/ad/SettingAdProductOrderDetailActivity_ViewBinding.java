/*
 * Connects SettingAdProductOrderDetailActivity's @BindView fields to views in its layout and its
 * @OnClick methods to taps. The iv_add image forwards to onClick, which opens the product list,
 * and tvConfirm calls btnSettingProduct, which submits the selection. The binder holds the target
 * and both clicked views until unbind(), which nulls every field and detaches both listeners.
 * Construction must happen after the content view is set, or the required lookups fail.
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

public class SettingAdProductOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). Its being null is the signal that the bindings were already released.
   */
  private SettingAdProductOrderDetailActivity target;

  /**
   * Reference kept to the iv_add view so its listener can be detached later.
   */
  private View view2131296603;

  /**
   * The tvConfirm view, stored only for detaching. The activity declares no field for it.
   */
  private View view2131296993;

  @UiThread
  public SettingAdProductOrderDetailActivity_ViewBinding(SettingAdProductOrderDetailActivity target) {
    // Searches from the decor view, so ids anywhere in the window's hierarchy resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAdProductOrderDetailActivity_ViewBinding(final SettingAdProductOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of another type. The string names the
    // field in that error.
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tvAdTime, "field 'tvAdTime'", SuperTextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", SuperTextView.class);
    target.tvAdLocation = Utils.findRequiredViewAsType(source, R.id.tvAdLocation, "field 'tvAdLocation'", SuperTextView.class);
    target.tvAdPrice = Utils.findRequiredViewAsType(source, R.id.tvAdPrice, "field 'tvAdPrice'", SuperTextView.class);
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tvProductId, "field 'tvProductId'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.tvProductPriceLab = Utils.findRequiredViewAsType(source, R.id.tvProductPriceLab, "field 'tvProductPriceLab'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    // One lookup serves both the field assignment and the click wiring, so the field and the
    // listener share the same view.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131296603 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps cannot start several
    // product list screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'btnSettingProduct'");
    view2131296993 = view;
    // Repeated taps are debounced here as well, which limits duplicate posts from quick double
    // taps on confirm.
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
    SettingAdProductOrderDetailActivity target = this.target;
    // Calling unbind() twice throws rather than touching nulled fields.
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

    // Detaching clears the only path from these views back to the activity through the anonymous
    // listeners.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
  }
}
