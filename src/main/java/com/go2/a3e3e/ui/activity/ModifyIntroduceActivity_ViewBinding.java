/*
 * ButterKnife binding for ModifyIntroduceActivity. It finds the text field and the counter, and
 * sends clicks on the save view to target.save() through a debouncing listener. unbind nulls the
 * fields and removes that listener.
 */
package com.go2.a3e3e.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class ModifyIntroduceActivity_ViewBinding implements Unbinder {
  private ModifyIntroduceActivity target;

  /**
   * Kept so unbind can remove the click listener, whose anonymous class holds the activity.
   */
  private View viewTvSave;

  @UiThread
  public ModifyIntroduceActivity_ViewBinding(ModifyIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyIntroduceActivity_ViewBinding(final ModifyIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'save'");
    viewTvSave = view;
    // ButterKnife's debouncing listener ignores a click that follows the previous one too closely,
    // so a quick double tap runs save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.tvCount = null;

    // Removing the listener drops the anonymous class's reference to target.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
