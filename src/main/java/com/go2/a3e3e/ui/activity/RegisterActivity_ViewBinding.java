/*
 * Binds RegisterActivity's fields and click handlers to its views, and unbind undoes every
 * binding. Each button view is stored so its listener can be removed later. The listeners forward
 * clicks to the activity's annotated methods.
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

import com.go2.a3e3e.R;

/**
 * Keeps the target and the clickable views from construction until unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these fields holds a clicked view only so that unbind can detach its listener.
   */
  private View view2131296352;

  private View view2131296661;

  private View view2131296668;

  private View view2131296350;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing or the view has a different
    // type, so layout changes surface at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerification'", EditText.class);
    target.etPws = Utils.findRequiredViewAsType(source, R.id.et_pws, "field 'etPws'", EditText.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.mCountdownView, "field 'mCountdownView'", CountdownView.class);
    // One lookup serves both the verificationCode field and the getVerificationCode click.
    view = Utils.findRequiredView(source, R.id.btn_verification_code, "field 'verificationCode' and method 'getVerificationCode'");
    target.verificationCode = Utils.castView(view, R.id.btn_verification_code, "field 'verificationCode'", TextView.class);
    view2131296352 = view;
    // The listener is debounced, so a rapid double tap does not open two captcha dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    target.tvRegisterTip = Utils.findRequiredViewAsType(source, R.id.tvRegisterTip, "field 'tvRegisterTip'", TextView.class);
    // The login and protocol rows both call onClick with the clicked view, and the activity tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.llLogin, "method 'onClick'");
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llProtocol, "method 'onClick'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'btnRegister'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister();
      }
    });
  }

  /**
   * A second call throws because target is already null; otherwise the fields are nulled and all
   * four listeners removed, so the views no longer refer to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerification = null;
    target.etPws = null;
    target.mCountdownView = null;
    target.verificationCode = null;
    target.tvRegisterTip = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
