/*
 * Connects the activity's annotated view fields and click handlers to the views found under a root
 * view, and undoes this in unbind. Each view that gets a click listener is also kept in a field of
 * its own, so unbind can detach the listener later. Views without a handler are only looked up and
 * type-checked. unbind may run only once, because it clears target and throws on a second call.
 */
package com.go2.a3e3e.ui.activity.b1.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class PublishCategoryInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private PublishCategoryInfoActivity target;

  /**
   * These fields hold the views that received click listeners, one for each bound handler, and are
   * kept only so unbind can remove those listeners.
   */
  private View view2131296565;

  private View view2131296808;

  private View view2131296810;

  private View view2131296999;

  private View view2131296993;

  private View view2131296809;

  private View view2131296820;

  @UiThread
  public PublishCategoryInfoActivity_ViewBinding(PublishCategoryInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCategoryInfoActivity_ViewBinding(final PublishCategoryInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not present in the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.rlFenlei, "field 'rlFenlei' and method 'onClick'");
    target.rlFenlei = Utils.castView(view, R.id.rlFenlei, "field 'rlFenlei'", RelativeLayout.class);
    view2131296810 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // rlFenlei, rlDetail and ivAdd all go to the same onClick, which tells them apart by view
        // id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDetail, "field 'rlDetail' and method 'onClick'");
    target.rlDetail = Utils.castView(view, R.id.rlDetail, "field 'rlDetail'", RelativeLayout.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views have no click handler, so each needs only a lookup and a type check.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'tvDistrict'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tvInputTitle, "field 'tvInputTitle'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.etZujin = Utils.findRequiredViewAsType(source, R.id.etZujin, "field 'etZujin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDanwei, "field 'tvDanwei' and method 'showDanwei'");
    target.tvDanwei = Utils.castView(view, R.id.tvDanwei, "field 'tvDanwei'", TextView.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDanwei();
      }
    });
    target.flChecked = Utils.findRequiredViewAsType(source, R.id.flChecked, "field 'flChecked'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvConfirm is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'pushInfo'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pushInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDistrict, "method 'showDistrict'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDistrict();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTime, "method 'showExpire'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showExpire();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCategoryInfoActivity target = this.target;
    // Guards against a second unbind, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views.
    target.rlFenlei = null;
    target.rlDetail = null;
    target.tvCategory = null;
    target.tvDistrict = null;
    target.etAddress = null;
    target.tvInputTitle = null;
    target.etContact = null;
    target.etPhone = null;
    target.tvTime = null;
    target.etZujin = null;
    target.tvDanwei = null;
    target.flChecked = null;
    target.ivAdd = null;

    // Removing each listener breaks the link from the view back to target through the click
    // callback.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
  }
}
