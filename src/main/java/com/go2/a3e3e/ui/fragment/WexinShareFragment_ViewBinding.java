/*
 * Attaches the image grid of a WexinShareFragment to its field and links the save and share labels
 * to the saveImage and shareSns methods. The constructor resolves each required view from source
 * and installs debouncing click listeners. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind nulls the fragment field and the listeners, and throws if called
 * twice.
 */
package com.go2.a3e3e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class WexinShareFragment_ViewBinding implements Unbinder {
  private WexinShareFragment target;

  /**
   * Holds the save label so unbind can remove its listener.
   */
  private View view7f09035f;

  /**
   * Holds the share label so unbind can remove its listener.
   */
  private View view7f090365;

  @UiThread
  public WexinShareFragment_ViewBinding(final WexinShareFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSaveImage, "method 'saveImage'");
    view7f09035f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // saveImage takes no arguments, so the clicked view is not passed on.
        target.saveImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareSns, "method 'shareSns'");
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSns();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WexinShareFragment target = this.target;
    // A null target means unbind has already run; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
  }
}
