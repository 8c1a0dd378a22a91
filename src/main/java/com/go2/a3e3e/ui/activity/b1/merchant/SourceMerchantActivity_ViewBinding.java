/*
 * Connects SourceMerchantActivity to its layout. It finds the header, expand label, address text,
 * tab strip and pager by id, and sends taps on the address, back, search, chat and expand views to
 * the activity's single onClick. Each clickable view is also kept in a field of its own, so unbind
 * can remove its listener after clearing the activity's fields.
 */
package com.go2.a3e3e.ui.activity.b1.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.go2.a3e3e.R;

public class SourceMerchantActivity_ViewBinding implements Unbinder {
    private SourceMerchantActivity target;
    private View tvAddressView;
    private View flBackView;
    private View flSearchView;
    private View flChatView;
    private View flExpandView;

    @UiThread
    public SourceMerchantActivity_ViewBinding(SourceMerchantActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SourceMerchantActivity_ViewBinding(final SourceMerchantActivity target, View source) {
        this.target = target;
        target.rl_header = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
        target.tv_expand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tv_expand'", TextView.class);
        View view;
        // tvAddress is both a bound field and a click target. It is found once, then cast to
        // TextView, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        // Debouncing ignores a repeat tap that arrives before the previous tap's reset, so a
        // double tap cannot, for example, finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.slidTabLayout = Utils.findRequiredViewAsType(source, R.id.slidTabLayout, "field 'slidTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // flBack, flSearch, flChat and flExpand are needed only for clicks, so nothing is written
        // to the activity for them.
        view = Utils.findRequiredView(source, R.id.flBack, "method 'onClick'");
        flBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flSearch, "method 'onClick'");
        flSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flChat, "method 'onClick'");
        flChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flExpand, "method 'onClick'");
        flExpandView = view;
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
        SourceMerchantActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_header = null;
        target.tv_expand = null;
        target.tvAddress = null;
        target.slidTabLayout = null;
        target.mViewPager = null;

        // Each stored view drops its listener, so no view keeps a path back to the activity after
        // unbinding.
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        flBackView.setOnClickListener(null);
        flBackView = null;
        flSearchView.setOnClickListener(null);
        flSearchView = null;
        flChatView.setOnClickListener(null);
        flChatView = null;
        flExpandView.setOnClickListener(null);
        flExpandView = null;
    }
}
