/*
 * Connects ChangePasswordActivity's three password fields and confirm button to its layout, and
 * routes confirm clicks to btnModifyPwd. The one-argument constructor searches from the window's
 * decor view. unbind releases the fields and the listener, and throws if called twice.
 */
package com.go2.a3e3e.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The click view is kept so unbind can remove its listener.
   */
  private View tvConfirmClickView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must define all four ids.
    target.etOriginalPwd = Utils.findRequiredViewAsType(source, R.id.etOriginalPwd, "field 'etOriginalPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'btnModifyPwd'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", RoundTextView.class);
    tvConfirmClickView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so one tap sends one password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnModifyPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOriginalPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.tvConfirm = null;

    // Removing the listener stops the view from calling btnModifyPwd after unbinding.
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
