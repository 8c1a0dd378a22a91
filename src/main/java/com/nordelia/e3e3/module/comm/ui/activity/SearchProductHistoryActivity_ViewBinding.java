/*
 * Binds the views of SearchProductHistoryActivity by looking up each required view by id and
 * storing it in the matching field. It also attaches a click handler on the cancel view that calls
 * btnFinish. unbind reverses this by nulling the fields and detaching the handler.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelia.commonres.view.SquareGridLayout;
import com.nordelia.e3e3.R;

public class SearchProductHistoryActivity_ViewBinding implements Unbinder {
  private SearchProductHistoryActivity target;

  private View tvCancel;

  @UiThread
  public SearchProductHistoryActivity_ViewBinding(SearchProductHistoryActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductHistoryActivity_ViewBinding(final SearchProductHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llHistory = Utils.findRequiredView(source, R.id.llHistory, "field 'llHistory'");
    target.llHotSearch = Utils.findRequiredView(source, R.id.llHotSearch, "field 'llHotSearch'");
    target.gridHistory = Utils.findRequiredViewAsType(source, R.id.gridHistory, "field 'gridHistory'", SquareGridLayout.class);
    target.gridHotSearch = Utils.findRequiredViewAsType(source, R.id.gridHotSearch, "field 'gridHotSearch'", SquareGridLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'btnFinish'");
    tvCancel = view;
    // The debouncing listener drops rapid repeat taps, so btnFinish is not run twice for one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llHistory = null;
    target.llHotSearch = null;
    target.gridHistory = null;
    target.gridHotSearch = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
