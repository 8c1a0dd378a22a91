/*
 * Connects ProductChannelListFragment's layout to its fields and click handler. The constructor
 * looks up the recycler, reset and confirm views by id, where a missing view makes Utils throw. It
 * routes clicks on the reset and confirm views to target.onClick through debouncing listeners.
 * unbind reverses every assignment and may run only once.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class ProductChannelListFragment_ViewBinding implements Unbinder {
	private ProductChannelListFragment target;

	/**
	 * Both button views are kept so unbind can detach their listeners later.
	 */
	private View tvResetView;
	private View tvConfirmView;

    @UiThread
    public ProductChannelListFragment_ViewBinding(final ProductChannelListFragment target, View source) {
    	this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
		tvResetView = view;
		// DebouncingOnClickListener drops a click that follows too closely after another, so one
		// tap cannot post confirm twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
		tvConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

    @Override
    @CallSuper
    public void unbind() {
    	ProductChannelListFragment target = this.target;
    	// A second unbind finds target already null and throws.
    	if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mRecyclerView = null;

		// Clearing the listeners drops the anonymous classes that hold the fragment.
		tvResetView.setOnClickListener(null);
		tvResetView = null;
		tvConfirmView.setOnClickListener(null);
		tvConfirmView = null;
	}
}
