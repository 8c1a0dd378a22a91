/*
 * Binds LoginActivity's views from a view tree and routes their clicks to its methods, then undoes
 * all of it in unbind. The constructor looks up each required view by id, assigns it to the
 * activity's fields, and attaches debouncing click listeners to the login, password-visibility,
 * register and forgot-password views. It keeps those four clicked views in its own fields so
 * unbind can detach their listeners. unbind may run only once.
 */
package com.go2.a3e3e.ui.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the login view so unbind can clear its click listener; the other three view fields below
   * serve the same purpose for their own views.
   */
  private View view2131297045;

  private View view2131296513;

  private View view2131297109;

  private View view2131297028;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.ivPwdVisible = Utils.findRequiredViewAsType(source, R.id.ivPwdVisible, "field 'ivPwdVisible'", ImageView.class);
    // tvLogin is looked up once and used both as a field and as a click target; the description
    // string names both uses so a missing-view error reports them.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'btnLogin'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin();
      }
    });
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.rl_bottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    view = Utils.findRequiredView(source, R.id.flPwdVisible, "method 'btnSwitchPwd'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSwitchPwd();
      }
    });
    // Register and forgot-password share target.onClick, which receives the clicked view p0 so it
    // can tell them apart.
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onClick'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.ivPwdVisible = null;
    target.tvLogin = null;
    target.llContent = null;
    target.rl_bottom = null;

    // Listeners are detached before the references are dropped so the views no longer hold
    // callbacks into the activity.
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
  }
}
