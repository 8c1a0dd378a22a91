/*
 * Wires the attribute filter fragment to its layout. The constructor finds the two price inputs,
 * the list and the reset and confirm buttons by id and assigns them to the fragment's fields. Both
 * buttons route clicks to the fragment's onViewClicked. The button views are remembered here so
 * unbind can detach their listeners after clearing the fragment's fields. unbind throws if it is
 * called again on a binding that was already cleared.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelia.e3e3.R;

public class FirstHandAttrFilterFragment_ViewBinding implements Unbinder {
  private FirstHandAttrFilterFragment target;

  private View tvResetClickView;
  private View tvConfirmClickView;

  @UiThread
  public FirstHandAttrFilterFragment_ViewBinding(final FirstHandAttrFilterFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes findRequiredViewAsType throw at bind time,
    // with the quoted description in the message.
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.etMinPrice, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.etMaxPrice, "field 'etMaxPrice'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    // Both listeners call the same handler, which tells reset from confirm by the clicked view's
    // id. The listener captures the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstHandAttrFilterFragment target = this.target;
    // The target is nulled first, so a repeated unbind is rejected by the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.mRecyclerView = null;
    target.tvReset = null;
    target.tvConfirm = null;

    // Removing the listeners means the buttons no longer hold the fragment through the captured
    // reference.
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
