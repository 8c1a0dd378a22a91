/*
 * Connects BindNewPhoneActivity's annotated fields to views in its layout and routes clicks on two
 * of them to the activity's handlers. The one-argument constructor searches from the window's
 * decor view, so it needs the content view to be set first. unbind clears the fields and
 * listeners, and calling it a second time throws.
 */
package com.go2.a3e3e.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.R;

public class BindNewPhoneActivity_ViewBinding implements Unbinder {
  private BindNewPhoneActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View tvSureClickView;

  private View verificationCodeClickView;

  @UiThread
  public BindNewPhoneActivity_ViewBinding(BindNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewPhoneActivity_ViewBinding(final BindNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout must contain all five ids.
    target.etNewTel = Utils.findRequiredViewAsType(source, R.id.etNewTel, "field 'etNewTel'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.etNewCode, "field 'etNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'bindMobile'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", RoundTextView.class);
    tvSureClickView = view;
    // A DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, which keeps a double tap from posting the bind twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindMobile();
      }
    });
    target.cdvSecond = Utils.findRequiredViewAsType(source, R.id.cdvSecond, "field 'cdvSecond'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.btn_sms_security, "field 'verificationCode' and method 'getVerificationCode'");
    target.verificationCode = Utils.castView(view, R.id.btn_sms_security, "field 'verificationCode'", TextView.class);
    verificationCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewPhoneActivity target = this.target;
    // Nulling target first makes a second unbind fail fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewTel = null;
    target.etNewCode = null;
    target.tvSure = null;
    target.cdvSecond = null;
    target.verificationCode = null;

    // Listeners are removed so the views stop calling into the activity once the bindings are
    // released.
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    verificationCodeClickView.setOnClickListener(null);
    verificationCodeClickView = null;
  }
}
