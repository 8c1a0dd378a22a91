/*
 * Wires a ServiceFragment to its layout: it assigns the header view, tab layout and ViewPager
 * fields, and routes clicks on the search and chat views to the fragment's onClick. The two
 * clickable views are kept in fields so unbind can detach their listeners. Lookups fail with an
 * exception naming the field or method when an id is absent.
 */
package com.go2.a3e3e.ui.fragment.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.go2.a3e3e.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    private ServiceFragment target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View viewFlSearch;
    private View viewFlChat;

    @UiThread
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
        this.target = target;

        // rl_header needs no cast, so it uses the plain View lookup.
        target.rl_header = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
        target.slidTabLayout = Utils.findRequiredViewAsType(source, R.id.slidTabLayout, "field 'slidTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.flSearch, "method 'onClick'");
        viewFlSearch = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Both views share the fragment's single onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.flChat, "method 'onClick'");
        viewFlChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceFragment target = this.target;
        // Only the first unbind succeeds; a repeat call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_header = null;
        target.slidTabLayout = null;
        target.mViewPager = null;

        // Clearing the listeners stops the anonymous listeners, which capture target, from keeping
        // the fragment reachable through these views.
        viewFlSearch.setOnClickListener(null);
        viewFlSearch = null;
        viewFlChat.setOnClickListener(null);
        viewFlChat = null;
    }
}
