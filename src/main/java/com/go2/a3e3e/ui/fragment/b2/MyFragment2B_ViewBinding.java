/*
 * Binds MyFragment2B's view fields from a source view and routes clicks on tvSetting and ivChat to
 * the fragment's onClick; unbind undoes all of it. The constructor runs on the UI thread after the
 * layout exists, and each lookup throws if its id is absent or has the wrong type. unbind works
 * once, because it clears target and a second call throws IllegalStateException.
 */
package com.go2.a3e3e.ui.fragment.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyFragment2B_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards, which marks the bindings as cleared.
   */
  private MyFragment2B target;

  private View tvSettingView;
  private View ivChatView;

  @UiThread
  public MyFragment2B_ViewBinding(final MyFragment2B target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvAccountPrice = Utils.findRequiredViewAsType(source, R.id.tvAccountPrice, "field 'tvAccountPrice'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tvMarquee, "field 'tvMarquee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onClick'");
    tvSettingView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them, so quick
    // double taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "method 'onClick'");
    ivChatView = view;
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
    MyFragment2B target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvAccountPrice = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvMarquee = null;

    // Listeners are removed so these views stop holding references back to the fragment.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
  }
}
