/*
 * Connects the fragment's fields to the views inside its inflated layout and routes taps on the
 * sort, newest, switch, filter and back-to-top views to onViewClicked. The constructor looks up
 * every view by id, casting it where the field type is narrower than View, and keeps its own
 * reference to each clickable view. unbind clears the fragment's fields and detaches those
 * listeners, and may run only once per binding.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;

public class FirstHandProductFragment_ViewBinding implements Unbinder {
  private FirstHandProductFragment target;

  /**
   * The binding keeps its own references to the clickable views so that unbind can remove their
   * listeners after the fragment's fields are already null.
   */
  private View viewFlSwitch;

  private View viewFlNew;

  private View viewFlSort;

  private View viewFlFilter;

  private View viewIvBackTop;

  @UiThread
  public FirstHandProductFragment_ViewBinding(final FirstHandProductFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    // Each clickable view is looked up once, cast into its field, remembered here and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.flSort, "field 'flSort' and method 'onViewClicked'");
    target.flSort = Utils.castView(view, R.id.flSort, "field 'flSort'", FrameLayout.class);
    viewFlSort = view;
    // The debouncing listener drops further taps on any debounced view until the main thread has
    // run the re-enable step posted with the first tap, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flNew, "field 'flNew' and method 'onViewClicked'");
    target.flNew = Utils.castView(view, R.id.flNew, "field 'flNew'", FrameLayout.class);
    viewFlNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flSwitch, "field 'flSwitch' and method 'onViewClicked'");
    target.flSwitch = Utils.castView(view, R.id.flSwitch, "field 'flSwitch'", FrameLayout.class);
    viewFlSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFilter, "field 'flFilter' and method 'onViewClicked'");
    target.flFilter = Utils.castView(view, R.id.flFilter, "field 'flFilter'", FrameLayout.class);
    viewFlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'onViewClicked'");
    // ivBackTop is declared as a plain View, so no cast is needed.
    target.ivBackTop = view;
    viewIvBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstHandProductFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks, such as mMultipleStatusView != null, see
    // that the views are gone.
    target.mMultipleStatusView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvSort = null;
    target.flSort = null;
    target.tvNew = null;
    target.flNew = null;
    target.ivSwitch = null;
    target.flSwitch = null;
    target.flFilter = null;
    target.ivBackTop = null;

    // Listeners are removed through the kept references because the fragment's fields were cleared
    // above.
    viewFlSort.setOnClickListener(null);
    viewFlSort = null;
    viewFlNew.setOnClickListener(null);
    viewFlNew = null;
    viewFlSwitch.setOnClickListener(null);
    viewFlSwitch = null;
    viewFlFilter.setOnClickListener(null);
    viewFlFilter = null;
    viewIvBackTop.setOnClickListener(null);
    viewIvBackTop = null;
  }
}
