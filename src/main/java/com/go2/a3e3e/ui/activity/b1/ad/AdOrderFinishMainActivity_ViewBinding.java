/*
 * Binds AdOrderFinishMainActivity's views from a root view, by default the window's decor view. It
 * assigns the tab strip and pager fields and sends tvOrderList clicks to the activity's onClick.
 * unbind clears those fields and the click listener and may run only once.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.go2.a3e3e.R;

public class AdOrderFinishMainActivity_ViewBinding implements Unbinder {
  private AdOrderFinishMainActivity target;

  private View view2131297071;

  @UiThread
  public AdOrderFinishMainActivity_ViewBinding(AdOrderFinishMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdOrderFinishMainActivity_ViewBinding(final AdOrderFinishMainActivity target, View source) {
    this.target = target;

    View view;
    target.slidTabLayout = Utils.findRequiredViewAsType(source, R.id.slidTabLayout, "field 'slidTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvOrderList, "method 'onClick'");
    view2131297071 = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick.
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
    AdOrderFinishMainActivity target = this.target;
    // A second unbind throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
  }
}
