/*
 * Binds the settings layout to SettingActivity2B. Each required view is looked up by id in a
 * source view. Views that back fields are cast and stored into the activity, and click listeners
 * forward to the activity's handlers. The view references are kept so that unbind can detach every
 * listener and clear the activity's fields. A binding can be unbound only once.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.go2.a3e3e.R;
import com.nordelia.e3e3.widget.app.upload.UploadImageView;

public class SettingActivity2B_ViewBinding implements Unbinder {
  private SettingActivity2B target;

  private View viewUploadImageView;
  private View viewTvClear;
  private View viewTvChatKehu;
  private View viewTvAccountSafe;
  private View viewTvBindShop;
  private View viewTvAbout;
  private View viewTvExitLogin;

  @UiThread
  public SettingActivity2B_ViewBinding(SettingActivity2B target) {
    // With no source given, views are searched in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity2B_ViewBinding(final SettingActivity2B target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and its message names the field and method that
    // depend on that view.
    view = Utils.findRequiredView(source, R.id.uploadImageView, "field 'uploadImageView' and method 'onClick'");
    target.uploadImageView = Utils.castView(view, R.id.uploadImageView, "field 'uploadImageView'", UploadImageView.class);
    viewUploadImageView = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view, so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'btnClearCache'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", SuperTextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_kehu, "field 'tv_chat_kehu' and method 'btnCallMobile'");
    target.tv_chat_kehu = Utils.castView(view, R.id.tv_chat_kehu, "field 'tv_chat_kehu'", SuperTextView.class);
    viewTvChatKehu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCallMobile();
      }
    });
    // This view has no field, only a listener, so it is stored just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tvAccountSafe, "method 'onClick'");
    viewTvAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_shop, "method 'onClick'");
    viewTvBindShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExitLogin, "method 'btnExitLogin'");
    viewTvExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExitLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity2B target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.uploadImageView = null;
    target.tvName = null;
    target.tv_clear = null;
    target.tv_chat_kehu = null;

    // Each stored view loses its listener, because the listener captured the activity and would
    // otherwise keep referring to it.
    viewUploadImageView.setOnClickListener(null);
    viewUploadImageView = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvChatKehu.setOnClickListener(null);
    viewTvChatKehu = null;
    viewTvAccountSafe.setOnClickListener(null);
    viewTvAccountSafe = null;
    viewTvBindShop.setOnClickListener(null);
    viewTvBindShop = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvExitLogin.setOnClickListener(null);
    viewTvExitLogin = null;
  }
}
