/*
 * Finds NecessaryToolsActivity's five tool views under a root view, gives each a debouncing click
 * listener that forwards to target.onClick, and keeps each view in a field so unbind can detach
 * the listeners again.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class NecessaryToolsActivity_ViewBinding implements Unbinder {
  private NecessaryToolsActivity target;

  /**
   * Each of these five fields holds one bound view only so that unbind can remove its listener.
   */
  private View view2131296998;

  private View view2131297152;

  private View view2131297170;

  private View view2131297029;

  private View view2131297095;

  @UiThread
  public NecessaryToolsActivity_ViewBinding(NecessaryToolsActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NecessaryToolsActivity_ViewBinding(final NecessaryToolsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the "method 'onClick'" text names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.tvDaShuJu, "method 'onClick'");
    view2131296998 = view;
    // DebouncingOnClickListener passes on only the first of several clicks arriving together, so a
    // double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToolsBox, "method 'onClick'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZhiJi, "method 'onClick'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFreeRobot, "method 'onClick'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProfessionRobot, "method 'onClick'");
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the views' reference to the activity before the fields are
    // cleared.
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
