/*
 * Binds PublishProductFilterFragment's mRecyclerView and routes taps on tvReset and tvConfirm to
 * btnReset and btnConfirm through debouncing listeners. The constructor throws if a required view
 * is missing; unbind clears the field and listeners and throws IllegalStateException on a second
 * call.
 */
package com.go2.a3e3e.ui.fragment.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class PublishProductFilterFragment_ViewBinding implements Unbinder {
  private PublishProductFilterFragment target;

  private View tvResetView;
  private View tvConfirmView;

  @UiThread
  public PublishProductFilterFragment_ViewBinding(final PublishProductFilterFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'btnReset'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'btnConfirm'");
    tvConfirmView = view;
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
    // target is nulled first so a repeated unbind is detected, then each listener is detached so
    // the views no longer reach the fragment.
    PublishProductFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
