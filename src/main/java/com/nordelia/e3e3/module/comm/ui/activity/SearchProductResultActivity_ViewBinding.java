/*
 * Binds the drawer and keyword text fields of SearchProductResultActivity and hooks up two click
 * targets: the search bar calls btnClickSearchBar and the keyword row calls btnClickKeyWord. Both
 * views are kept in fields so unbind can detach their handlers.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelia.e3e3.R;

public class SearchProductResultActivity_ViewBinding implements Unbinder {
  private SearchProductResultActivity target;

  private View llSearchBar;

  private View llKeyWord;

  @UiThread
  public SearchProductResultActivity_ViewBinding(SearchProductResultActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductResultActivity_ViewBinding(final SearchProductResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the layout; the quoted text names the
    // field or method in the message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearchBar, "method 'btnClickSearchBar'");
    llSearchBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClickSearchBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.llKeyWord, "method 'btnClickKeyWord'");
    llKeyWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClickKeyWord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductResultActivity target = this.target;
    // Calling unbind twice throws, since the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.tvSearch = null;

    // Detaching the listeners drops their hold on the activity, which each anonymous handler
    // captured.
    llSearchBar.setOnClickListener(null);
    llSearchBar = null;
    llKeyWord.setOnClickListener(null);
    llKeyWord = null;
  }
}
