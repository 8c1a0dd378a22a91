/*
 * Connects AskPriceReplyActivity's annotated fields and click methods to views in its layout, and
 * releases them again. The constructor finds each view by id and assigns the seven fields. It
 * wraps the two click targets in debouncing listeners that call btnCallMobile and
 * btnAskPriceConfirm. It keeps those two views so unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.go2.a3e3e.ui.activity.b2.askprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class AskPriceReplyActivity_ViewBinding implements Unbinder {
  private AskPriceReplyActivity target;

  private View view2131296569;

  private View view2131296993;

  @UiThread
  public AskPriceReplyActivity_ViewBinding(AskPriceReplyActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskPriceReplyActivity_ViewBinding(final AskPriceReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when the id is absent or the view has another
    // type, and names the field in the message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tv_expect_price = Utils.findRequiredViewAsType(source, R.id.tv_expect_price, "field 'tv_expect_price'", TextView.class);
    target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.etInputPrice, "field 'etInputPrice'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.etDes, "field 'etDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCall, "method 'btnCallMobile'");
    // Kept only so unbind can remove this listener later.
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCallMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'btnAskPriceConfirm'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAskPriceConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskPriceReplyActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners stops the views and the listener closures from keeping the
    // activity reachable.
    target.ivImage = null;
    target.tvDate = null;
    target.tvState = null;
    target.tvNumber = null;
    target.tv_expect_price = null;
    target.etInputPrice = null;
    target.etDes = null;

    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
  }
}
