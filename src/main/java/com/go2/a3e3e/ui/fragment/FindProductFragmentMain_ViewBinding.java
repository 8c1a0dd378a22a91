/*
 * Connects FindProductFragmentMain to its layout. It finds views by ID into the fragment's fields
 * and attaches debouncing click listeners that call btnSearch, btnBack, btnClickTitle and btnMenu.
 * flMenu is wired only for clicks and has no field. ivMenu, tvAddress and fake_status_bar are
 * fields with no listener. unbind sets every field to null and removes the four listeners. A
 * second call throws IllegalStateException, because target was cleared by the first.
 */
package com.go2.a3e3e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class FindProductFragmentMain_ViewBinding implements Unbinder {
  private FindProductFragmentMain target;

  /**
   * Each of these four View fields keeps a clicked view only so that unbind can detach its
   * listener later.
   */
  private View view2131296516;

  private View view2131296498;

  private View view2131297151;

  private View view2131296511;

  @UiThread
  public FindProductFragmentMain_ViewBinding(final FindProductFragmentMain target, View source) {
    this.target = target;

    View view;
    // One lookup both fills the flSearch field and attaches the click handler. The description
    // string names both, for the exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.flSearch, "field 'flSearch' and method 'btnSearch'");
    target.flSearch = view;
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.flBack, "field 'flBack' and method 'btnBack'");
    target.flBack = view;
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'btnClickTitle'");
    // The view found for the click listener is cast to TextView for the field. This fails with an
    // exception naming the field if the view has another type.
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClickTitle();
      }
    });
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    // flMenu is looked up only to attach btnMenu; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.flMenu, "method 'btnMenu'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindProductFragmentMain target = this.target;
    // The target is read into a local and then cleared, so any later unbind call fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSearch = null;
    target.flBack = null;
    target.ivMenu = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.fake_status_bar = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
