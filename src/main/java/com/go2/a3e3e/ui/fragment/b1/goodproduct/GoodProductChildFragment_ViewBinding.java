/*
 * Connects GoodProductChildFragment to its layout: the constructor fills the list, refresh frame
 * and three filter rows, and gives the price, kind and style buttons each a debouncing listener
 * that calls target.onClick. The button views are also kept here, so unbind can null the
 * fragment's fields and then still detach those listeners; unbind may run only once.
 */
package com.go2.a3e3e.ui.fragment.b1.goodproduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.flyco.roundview.RoundTextView;
import com.go2.ptr.PtrClassicFrameLayout;

/**
 * Binds GoodProductChildFragment's list and its three filter buttons; the buttons all call onClick.
 */
public class GoodProductChildFragment_ViewBinding implements Unbinder {
    private GoodProductChildFragment target;
    /**
     * Private copies of the three clickable buttons; the fragment's matching fields are already
     * nulled when unbind uses these.
     */
    private View rtKindView;
    private View rtStyleView;
    private View rtPriceView;

    @UiThread
    public GoodProductChildFragment_ViewBinding(final GoodProductChildFragment target, View source) {
        this.target = target;
        View view;
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up as View.class, so rlPrice, rlkind and rlStyle accept any widget type under
        // their ids.
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rlPrice, "field 'rlPrice'", View.class);
        // Found untyped first since the view is both a field and a click source; castView then
        // requires a RoundTextView.
        view = Utils.findRequiredView(source, R.id.rtPrice, "field 'rtPrice' and method 'onClick'");
        target.rtPrice = Utils.castView(view, R.id.rtPrice, "field 'rtPrice'", RoundTextView.class);
        rtPriceView = view;
        // Each button gets its own listener, all forwarding the clicked view, so onClick has to
        // tell price, kind and style apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlkind = Utils.findRequiredViewAsType(source, R.id.rlkind, "field 'rlkind'", View.class);
        view = Utils.findRequiredView(source, R.id.rtKind, "field 'rtKind' and method 'onClick'");
        target.rtKind = Utils.castView(view, R.id.rtKind, "field 'rtKind'", RoundTextView.class);
        rtKindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlStyle = Utils.findRequiredViewAsType(source, R.id.rlStyle, "field 'rlStyle'", View.class);
        view = Utils.findRequiredView(source, R.id.rtStyle, "field 'rtStyle' and method 'onClick'");
        target.rtStyle = Utils.castView(view, R.id.rtStyle, "field 'rtStyle'", RoundTextView.class);
        rtStyleView = view;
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
        GoodProductChildFragment target = this.target;
        // A repeated unbind throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrClassicFrameLayout = null;
        target.mRecyclerView = null;
        target.rlPrice = null;
        target.rtPrice = null;
        target.rlkind = null;
        target.rtKind = null;
        target.rlStyle = null;
        target.rtStyle = null;

        // Detached in kind, style, price order; each listener holds target, so leaving it set
        // would keep the fragment reachable from these views.
        rtKindView.setOnClickListener(null);
        rtKindView = null;
        rtStyleView.setOnClickListener(null);
        rtStyleView = null;
        rtPriceView.setOnClickListener(null);
        rtPriceView = null;
    }
}
