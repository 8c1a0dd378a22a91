package com.go2.a3e3e.ui.fragment.b1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.go2.a3e3e.R;

/**
 * Connects MyFragment1B to its inflated layout. The constructor finds the tab bar and pager by id
 * and stores them in the fragment's fields, throwing if a view is missing or has the wrong type.
 * It wires the settings, QR code and chat views to the fragment's onClick through
 * DebouncingOnClickListener and keeps its own references to those three views so unbind can remove
 * their listeners. unbind must run only once: it nulls target first, so a second call throws
 * IllegalStateException, and it then clears the fragment's view fields and every click listener.
 */
public class MyFragment1B_ViewBinding implements Unbinder {
  private MyFragment1B target;

  private View tvSettingView;
  private View flQRCodeView;
  private View flChatView;

  @UiThread
  public MyFragment1B_ViewBinding(final MyFragment1B target, View source) {
    this.target = target;

    View view;
    target.mSegmentTab = Utils.findRequiredViewAsType(source, R.id.mSegmentTab, "field 'mSegmentTab'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flQRCode, "method 'onClick'");
    flQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flChat, "method 'onClick'");
    flChatView = view;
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
    MyFragment1B target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentTab = null;
    target.mViewPager = null;

    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    flQRCodeView.setOnClickListener(null);
    flQRCodeView = null;
    flChatView.setOnClickListener(null);
    flChatView = null;
  }
}
