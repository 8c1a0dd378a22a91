/*
 * Binds the fragment's text box, flow layout and count label to their views, and sends clicks on
 * the add and save views to the fragment's single onClick. unbind reverses every binding and may
 * run only once.
 */
package com.go2.a3e3e.ui.fragment.b1.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.nex3z.flowlayout.FlowLayout;

public class PublishDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses it to detect a second call.
   */
  private PublishDetailFragment target;

  private View ivAddView;
  private View tvSaveView;

  @UiThread
  public PublishDetailFragment_ViewBinding(final PublishDetailFragment target, View source) {
    this.target = target;

    View view;
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
    target.flowAttach = Utils.findRequiredViewAsType(source, R.id.flowAttach, "field 'flowAttach'", FlowLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onClick'");
    ivAddView = view;
    // Clicks go through a debouncing listener before reaching the fragment's onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDetailFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfo = null;
    target.flowAttach = null;
    target.tvCount = null;

    // Listeners are removed so the views stop pointing back at the fragment after unbinding.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
