/*
 * Shows the latest messages in a pull-to-refresh list and switches a status view between loading,
 * content, empty and error states. Injection fills mPresenter and mAdapter, then initData wires
 * the list, the refresh and retry listeners, and starts the first load through the presenter. The
 * first load and retries show the loading screen first, while pull-to-refresh reloads without it
 * and leaves the current rows visible. Each state method returns early when the fragment is
 * detached or its views were unbound, since those calls can come after the view is gone.
 */
package com.nordelia.e3e3.module.b1.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.module.b1.contract.LastMessageB1Contract;
import com.nordelia.e3e3.module.b1.di.component.DaggerLastMessageB1Component;
import com.nordelia.e3e3.module.b1.di.module.LastMessageB1Module;
import com.nordelia.e3e3.module.b1.presenter.LastMessageB1Presenter;
import com.nordelia.e3e3.module.b1.ui.adapter.LastMessageB1Adapter;
import com.nordelia.e3e3.module.comm.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * ================================================
 * Description:
 * 最新动态
 * <p>
 * ================================================
 */
public class LastMessageB1Fragment extends BaseFragment<LastMessageB1Presenter> implements LastMessageB1Contract.View, OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    @Inject
    LastMessageB1Adapter mAdapter;

    public static LastMessageB1Fragment newInstance() {
        return new LastMessageB1Fragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the module's view, then injects it;
        // mPresenter and mAdapter stay null until this runs.
        DaggerLastMessageB1Component
                .builder()
                .appComponent(appComponent)
                .lastMessageB1Module(new LastMessageB1Module(this))
                .build()
                .inject(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar by the status bar height so its content is not drawn under the status
        // bar.
        ImmersionBar.with(this).titleBar(toolbar).init();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_last_message_b1, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list and its adapter are set up before retry starts the first request, so the
        // results have an adapter to fill.
        initRecyclerView();

        mRefreshLayout.setOnRefreshListener(this);
        mMultipleStatusView.setOnRetryClickListener(v -> retry());

        mPresenter.initData();
        // Unlike onRefresh, the first load goes through retry so the loading screen shows.
        retry();
    }

    private void retry() {
        showLoading();
        mPresenter.getLastNotice();
    }

    private void initRecyclerView() {
        // VirtualLayoutManager lets each sub-adapter lay out its rows with its own LayoutHelper;
        // mAdapter is the only sub-adapter here.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getAppContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // With false, DelegateAdapter keeps each sub-adapter's view types apart instead of
        // treating them as shared.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        delegateAdapter.addAdapter(mAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // isAdded is false once the fragment has left its activity, and returning then avoids
        // touching a detached view hierarchy.
        if (!isAdded())
            return;
        // The view binding nulls this field on unbind, so this check covers calls made after the
        // view is destroyed.
        if (mMultipleStatusView != null)
            mMultipleStatusView.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (TextUtils.isEmpty(message))
            return;
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here before any start is attempted.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showError() {
        if (!isAdded())
            return;
        if (mMultipleStatusView != null)
            mMultipleStatusView.showError();
    }

    @Override
    public void showEmpty() {
        if (!isAdded())
            return;
        if (mMultipleStatusView != null)
            mMultipleStatusView.showEmpty();
    }

    @Override
    public void showContent() {
        if (!isAdded())
            return;
        if (mMultipleStatusView != null)
            mMultipleStatusView.showContent();
    }

    @Override
    public void finishRefresh() {
        if (!isAdded())
            return;
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads without showLoading, so the list stays visible under the refresh header until
        // finishRefresh closes it.
        mPresenter.getLastNotice();
    }
}
