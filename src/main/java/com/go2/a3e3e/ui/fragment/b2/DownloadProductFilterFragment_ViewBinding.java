/*
 * Connects the filter fragment's views and click handlers from a root view. It assigns the input,
 * the three date texts and the state flow layout to the fragment's fields, and routes clicks on
 * the year, month, day, reset and confirm views to btnYear, btnMonth, btnDay, btnReset and
 * btnConfirm. Each listener is a DebouncingOnClickListener, which ignores further clicks on any
 * debounced view until the main thread runs its queued re-enable step. The clicked views are kept
 * in fields so unbind can detach their listeners; unbind also sets the fragment's fields to null
 * and throws IllegalStateException if called twice.
 */
package com.go2.a3e3e.ui.fragment.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.R;
import com.go2.a3e3e.ui.widgets.autoflowlayout.AutoFlowLayout;

public class DownloadProductFilterFragment_ViewBinding implements Unbinder {
  private DownloadProductFilterFragment target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them; the reset and
   * confirm views are stored nowhere else.
   */
  private View view2131297169;

  private View view2131297055;

  private View view2131297001;

  private View view2131297113;

  private View view2131296993;

  @UiThread
  public DownloadProductFilterFragment_ViewBinding(final DownloadProductFilterFragment target,
      View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'btnYear'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", RoundTextView.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'btnMonth'");
    target.tvMonth = Utils.castView(view, R.id.tvMonth, "field 'tvMonth'", RoundTextView.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDay, "field 'tvDay' and method 'btnDay'");
    target.tvDay = Utils.castView(view, R.id.tvDay, "field 'tvDay'", RoundTextView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDay();
      }
    });
    target.mStateFlowLayout = Utils.findRequiredViewAsType(source, R.id.mStateFlowLayout, "field 'mStateFlowLayout'", AutoFlowLayout.class);
    // Reset and confirm have no field on the fragment, so only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'btnReset'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'btnConfirm'");
    view2131296993 = view;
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
    DownloadProductFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views so a second unbind fails at the check above.
    this.target = null;

    target.etInput = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.mStateFlowLayout = null;

    // Detaching each listener drops its reference to the fragment.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
  }
}
