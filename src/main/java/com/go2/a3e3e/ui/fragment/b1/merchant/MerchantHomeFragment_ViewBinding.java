/*
 * Connects MerchantHomeFragment to its layout: the constructor fills the refresh layout, list and
 * no-data text, then gives the store news, store introduction and call views their own debouncing
 * listeners that forward to target.onClick. Those three views are not fragment fields, so they are
 * kept here for unbind. unbind nulls the fields, detaches each listener and may run only once.
 */
package com.go2.a3e3e.ui.fragment.b1.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.go2.a3e3e.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 绑定 MerchantHomeFragment 的下拉刷新、列表、无数据提示，以及底部“店铺介绍/店铺动态/电话”三个点击（都交给 onClick）
 */
public class MerchantHomeFragment_ViewBinding implements Unbinder {
    private MerchantHomeFragment target;
    /**
     * Hold the click-only views so their listeners can be removed in unbind.
     */
    private View tvStoreNewsView;
    private View tvStoreIntroduceView;
    private View flCallView;

    @UiThread
    public MerchantHomeFragment_ViewBinding(final MerchantHomeFragment target, View source) {
        this.target = target;
        // Cast to the RefreshLayout interface, so any layout class implementing it can sit under
        // this id.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        View view;
        // The description names only the method, yet the lookup still throws if the id is absent,
        // even though no field is set.
        view = Utils.findRequiredView(source, R.id.tvStoreNews, "method 'onClick'");
        tvStoreNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStoreIntroduce, "method 'onClick'");
        tvStoreIntroduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_call, "method 'onClick'");
        flCallView = view;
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
        MerchantHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.tvNoData = null;

        // Each listener captures target; removing them stops these views from keeping the fragment
        // reachable.
        tvStoreNewsView.setOnClickListener(null);
        tvStoreNewsView = null;
        tvStoreIntroduceView.setOnClickListener(null);
        tvStoreIntroduceView = null;
        flCallView.setOnClickListener(null);
        flCallView = null;
    }
}
