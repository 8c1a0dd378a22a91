/*
 * Binds SettingPayPwdActivity's fields to views in its layout through ButterKnife and sends taps
 * on the SMS code text to clickGetSmsCode. unbind sets the fields and the listener to null and may
 * be called only once.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelia.e3e3.R;

public class SettingPayPwdActivity_ViewBinding implements Unbinder {
  private SettingPayPwdActivity target;

  /**
   * The SMS code view, kept so unbind can remove its click listener.
   */
  private View view2131297127;

  @UiThread
  public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdActivity_ViewBinding(final SettingPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.etPayPwd, "field 'etPayPwd'", EditText.class);
    target.etConfirmPayPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPayPwd, "field 'etConfirmPayPwd'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    // One lookup serves both the field and the click handler; it throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvSmsCode, "field 'tvSmsCode' and method 'clickGetSmsCode'");
    // castView throws, naming the field, if the view found is not a TextView.
    target.tvSmsCode = Utils.castView(view, R.id.tvSmsCode, "field 'tvSmsCode'", TextView.class);
    view2131297127 = view;
    // Debounced, so a quick double tap does not request two SMS codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetSmsCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPwdActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPayPwd = null;
    target.etConfirmPayPwd = null;
    target.tvMobile = null;
    target.etSmsCode = null;
    // Once this is null, the activity's countdown callbacks skip the view instead of failing.
    target.tvSmsCode = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
