/*
 * Connects ForgetPwdActivity's annotated fields and click handlers to views inside a root view,
 * and releases them again. The constructor fills each field and attaches click listeners that call
 * getVerificationCode and btnConfirm. unbind reverses this and may run only once.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Kept so that unbind can detach the listener on the code-request button.
   */
  private View view7f09005f;

  /**
   * Kept so that unbind can detach the listener on the confirm button.
   */
  private View view7f0902e1;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the activity's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, so the layout must contain each
    // bound view.
    target.evOldTel = Utils.findRequiredViewAsType(source, R.id.evOldTel, "field 'evOldTel'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.etNewCode, "field 'etNewCode'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'etConfirmPwd'", EditText.class);
    target.cdvSecond = Utils.findRequiredViewAsType(source, R.id.cdvSecond, "field 'cdvSecond'", CountdownView.class);
    // One lookup serves both the verificationCode field and the getVerificationCode click handler.
    view = Utils.findRequiredView(source, R.id.btn_sms_security, "field 'verificationCode' and method 'getVerificationCode'");
    target.verificationCode = Utils.castView(view, R.id.btn_sms_security, "field 'verificationCode'", TextView.class);
    view7f09005f = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, which keeps a
    // double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'btnConfirm'");
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evOldTel = null;
    target.etNewCode = null;
    target.newPwd = null;
    target.etConfirmPwd = null;
    target.cdvSecond = null;
    target.verificationCode = null;

    // Removes the listeners so the views no longer call into the activity.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
  }
}
