/*
 * ButterKnife binding that writes ShopAuthActivity's list into its field and nulls it on unbind.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

/**
 * Binds ShopAuthActivity's list by id; the lookup is required, so a missing id throws here.
 */
public class ShopAuthActivity_ViewBinding implements Unbinder {
    private ShopAuthActivity target;

    @UiThread
    public ShopAuthActivity_ViewBinding(ShopAuthActivity target) {
        // The default source is the window's decor view, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopAuthActivity_ViewBinding(ShopAuthActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws at the check above.
        this.target = null;

        target.mRecyclerView = null;
    }
}
