/*
 * Assigns ProductDownLogFragment1B's recycler and pull-to-refresh fields from the inflated view,
 * and Utils throws if either id is missing or has the wrong type. unbind nulls both fields and
 * throws if it is called a second time. Nothing here sets listeners, since the fragment wires its
 * handlers itself.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.go2.ptr.PtrClassicFrameLayout;

public class ProductDownLogFragment1B_ViewBinding implements Unbinder {
	private ProductDownLogFragment1B target;

	@UiThread
    public ProductDownLogFragment1B_ViewBinding(ProductDownLogFragment1B target, View source) {
    	this.target = target;

		// Both lookups must succeed before the fragment's initView and registerListener use these
		// fields.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
	}

    @Override
    @CallSuper
    public void unbind() {
    	ProductDownLogFragment1B target = this.target;
    	if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mRecyclerView = null;
		// After this the fragment's view fields are null, so its list code must not run past
		// unbind.
		target.mPtrClassicFrameLayout = null;
	}
}
