/*
 * Binds the activity's three view fields by id and routes clicks on the cancel view to the
 * activity's onClick. unbind nulls those fields and detaches the listener, and it may run only
 * once.
 */
package com.go2.a3e3e.ui.activity.b1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class SearchThinkActivity_ViewBinding implements Unbinder {
  private SearchThinkActivity target;

  private View cancelView;

  @UiThread
  public SearchThinkActivity_ViewBinding(SearchThinkActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchThinkActivity_ViewBinding(final SearchThinkActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the given field description if the id is missing or has the
    // wrong type.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener filters repeated clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchThinkActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etInput = null;
    target.mRecyclerView = null;
    target.progressBar = null;

    // Detaching the listener drops its reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
