/*
 * Binds the input field and the counter of PublishStoreNoticeActivity by id. It also makes a tap
 * on tvPush call pushNotice. unbind nulls the fields and removes the click listener.
 */
package com.go2.a3e3e.ui.activity.b1.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class PublishStoreNoticeActivity_ViewBinding implements Unbinder {
  private PublishStoreNoticeActivity target;

  /**
   * Keeps the tvPush view so that unbind can remove the listener set on it.
   */
  private View view2131297099;

  @UiThread
  public PublishStoreNoticeActivity_ViewBinding(PublishStoreNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishStoreNoticeActivity_ViewBinding(final PublishStoreNoticeActivity target, View source) {
    this.target = target;

    target.etServicePromise = Utils.findRequiredViewAsType(source, R.id.et_service_promise, "field 'etServicePromise'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view2131297099 = Utils.findRequiredView(source, R.id.tvPush, "method 'pushNotice'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not post the
    // notice twice.
    view2131297099.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target is captured as final here, so the listener calls pushNotice on the same
        // activity instance that was bound.
        target.pushNotice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishStoreNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etServicePromise = null;
    target.tvCount = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity through its captured target.
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
  }
}
