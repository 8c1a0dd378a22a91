/*
 * Binds MyBalanceB1Activity's six views by id, sends taps on five of them to onViewClicked, and
 * undoes both in unbind. Each clickable view goes through the same steps: findRequiredView finds
 * it, castView gives it the field's type, a numbered field keeps it, and a
 * DebouncingOnClickListener is attached. tvBalance is only looked up and cast. The numbered fields
 * let unbind remove the listeners from the same view objects after the activity's own fields are
 * nulled.
 */
package com.nordelia.e3e3.module.b1.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.nordelia.e3e3.R;

public class MyBalanceB1Activity_ViewBinding implements Unbinder {
  private MyBalanceB1Activity target;

  /**
   * These five fields hold the clickable views. Each is paired with its view by the assignment
   * right after the cast in the constructor, not by the order in which the fields are declared.
   */
  private View view2131297076;

  private View view2131297035;

  private View view2131297156;

  private View view2131296977;

  private View view2131296987;

  /**
   * The one-argument form searches the whole window through its decor view.
   */
  @UiThread
  public MyBalanceB1Activity_ViewBinding(MyBalanceB1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceB1Activity_ViewBinding(MyBalanceB1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvBalanceDetail, "field 'tvBalanceDetail' and method 'onViewClicked'");
    target.tvBalanceDetail = Utils.castView(view, R.id.tvBalanceDetail, "field 'tvBalanceDetail'", TextView.class);
    view2131296977 = view;
    // The debouncing listener ignores a tap that follows another one too closely, then passes the
    // tapped view to onViewClicked. The activity's switch tells the rows apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvBalance has no click handler, so findRequiredViewAsType does the lookup and the cast in
    // one step.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOutBalance, "field 'tvOutBalance' and method 'onViewClicked'");
    target.tvOutBalance = Utils.castView(view, R.id.tvOutBalance, "field 'tvOutBalance'", SuperTextView.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInBalance, "field 'tvInBalance' and method 'onViewClicked'");
    target.tvInBalance = Utils.castView(view, R.id.tvInBalance, "field 'tvInBalance'", SuperTextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnSummaryAmount, "field 'tvUnSummaryAmount' and method 'onViewClicked'");
    target.tvUnSummaryAmount = Utils.castView(view, R.id.tvUnSummaryAmount, "field 'tvUnSummaryAmount'", SuperTextView.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChenxinAmount, "field 'tvChenxinAmount' and method 'onViewClicked'");
    target.tvChenxinAmount = Utils.castView(view, R.id.tvChenxinAmount, "field 'tvChenxinAmount'", SuperTextView.class);
    view2131296987 = view;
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
    MyBalanceB1Activity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of running the
    // teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceDetail = null;
    target.tvBalance = null;
    target.tvOutBalance = null;
    target.tvInBalance = null;
    target.tvUnSummaryAmount = null;
    target.tvChenxinAmount = null;

    // Listeners are removed through the stored views, because the target's fields were nulled just
    // above.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}
