/*
 * Connects AskPriceActivity to its layout by finding the four input fields and the image container
 * by id and storing them in the activity's fields. It also makes taps on ivAdd and tvPush call
 * selectImage and pushAskPrice. unbind reverses this by nulling those fields and removing both
 * click listeners, and it may run only once per binding.
 */
package com.go2.a3e3e.ui.activity.b2.askprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class AskPriceActivity_ViewBinding implements Unbinder {
  private AskPriceActivity target;

  /**
   * Kept so unbind can remove the ivAdd listener; view2131297099 does the same for tvPush.
   */
  private View view2131296565;

  private View view2131297099;

  @UiThread
  public AskPriceActivity_ViewBinding(AskPriceActivity target) {
    // Searches the whole window, so the views must be part of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskPriceActivity_ViewBinding(final AskPriceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is not in source or the view has another type, rather
    // than leaving a null field.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", TextView.class);
    target.etExpirePrice = Utils.findRequiredViewAsType(source, R.id.etExpirePrice, "field 'etExpirePrice'", TextView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'selectImage'");
    view2131296565 = view;
    // The debouncing listener drops a tap that arrives right after another, so a double tap does
    // not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPush, "method 'pushAskPrice'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushAskPrice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskPriceActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etNum = null;
    target.etPrice = null;
    target.etExpirePrice = null;
    target.llImages = null;

    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
  }
}
