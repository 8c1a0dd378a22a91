/*
 * Connects ProductSettingMenuDialog's view fields and click handler to views found under a root.
 * Both RecyclerViews are looked up as required views, and the cancel view forwards debounced
 * clicks to onclick. unbind clears these references and the listener, and may run only once.
 */
package com.go2.a3e3e.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;

public class ProductSettingMenuDialog_ViewBinding implements Unbinder {
    private ProductSettingMenuDialog target;

    private View view2131296981;

    @UiThread
    public ProductSettingMenuDialog_ViewBinding(ProductSettingMenuDialog target) {
        // Without an explicit root it searches the dialog window's decor view, so the content view
        // must already hold these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSettingMenuDialog_ViewBinding(final ProductSettingMenuDialog target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The cancel view is kept in a field so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onclick'");
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSettingMenuDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView2 = null;
        target.mRecyclerView = null;

        view2131296981.setOnClickListener(null);
        view2131296981 = null;
    }
}
