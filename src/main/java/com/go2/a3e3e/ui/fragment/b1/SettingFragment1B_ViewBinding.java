package com.go2.a3e3e.ui.fragment.b1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.go2.a3e3e.R;

/**
 * Binds SettingFragment1B to its layout. For the cache and hotline rows, it finds each view once,
 * casts it to SuperTextView for the fragment's field and attaches its handler (clearCache or
 * callService). Four more rows go to onClick and the logout row to exitAccount, all through
 * DebouncingOnClickListener. A missing or wrongly typed view makes the constructor throw, and the
 * message names the field or method. All seven views are kept here so unbind can detach their
 * listeners. unbind nulls target first, so a second call throws IllegalStateException, and it then
 * clears both fragment fields.
 */
public class SettingFragment1B_ViewBinding implements Unbinder {
  private SettingFragment1B target;

  private View tv_clear_cacheView;
  private View tv_onlineView;
  private View tvPersonInfoView;
  private View tv_aboutView;
  private View tv_account_safeView;
  private View tv_store_infoView;
  private View tvExitLoginView;

  @UiThread
  public SettingFragment1B_ViewBinding(final SettingFragment1B target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tv_clear_cache' and method 'clearCache'");
    target.tv_clear_cache = Utils.castView(view, R.id.tv_clear_cache, "field 'tv_clear_cache'", SuperTextView.class);
    tv_clear_cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tv_online' and method 'callService'");
    target.tv_online = Utils.castView(view, R.id.tv_online, "field 'tv_online'", SuperTextView.class);
    tv_onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPersonInfo, "method 'onClick'");
    tvPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tv_aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_safe, "method 'onClick'");
    tv_account_safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_info, "method 'onClick'");
    tv_store_infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExitLogin, "method 'exitAccount'");
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment1B target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_clear_cache = null;
    target.tv_online = null;

    tv_clear_cacheView.setOnClickListener(null);
    tv_clear_cacheView = null;
    tv_onlineView.setOnClickListener(null);
    tv_onlineView = null;
    tvPersonInfoView.setOnClickListener(null);
    tvPersonInfoView = null;
    tv_aboutView.setOnClickListener(null);
    tv_aboutView = null;
    tv_account_safeView.setOnClickListener(null);
    tv_account_safeView = null;
    tv_store_infoView.setOnClickListener(null);
    tv_store_infoView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
  }
}
