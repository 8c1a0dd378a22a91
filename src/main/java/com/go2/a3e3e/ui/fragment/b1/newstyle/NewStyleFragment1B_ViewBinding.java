/*
 * Connects NewStyleFragment1B to its layout: the constructor fills five view fields by id and
 * attaches click listeners to three views, all forwarding to the fragment's single onClick, which
 * switches on the view id. unbind undoes both steps, clearing the fragment's fields and detaching
 * the listeners.
 */
package com.go2.a3e3e.ui.fragment.b1.newstyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.widgets.SwitchButton;

public class NewStyleFragment1B_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as already cleared.
   */
  private NewStyleFragment1B target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View rlSelectView;
  private View tvPushNewStyleView;
  private View ivAddView;

  @UiThread
  public NewStyleFragment1B_ViewBinding(final NewStyleFragment1B target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has another view type. The quoted text names
    // the field in that error.
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tvFenlei, "field 'tvFenlei'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", EditText.class);
    target.vip_switch = Utils.findRequiredViewAsType(source, R.id.vip_switch, "field 'vip_switch'", SwitchButton.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onClick'");
    rlSelectView = view;
    // The debouncing listener drops clicks that follow too closely, so a rapid double tap on the
    // publish button sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPushNewStyle, "method 'onClick'");
    tvPushNewStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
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
    NewStyleFragment1B target = this.target;
    // Calling unbind a second time fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFenlei = null;
    target.tv_discount = null;
    target.tvPrice = null;
    target.vip_switch = null;
    target.llImages = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // click classes.
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    tvPushNewStyleView.setOnClickListener(null);
    tvPushNewStyleView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
