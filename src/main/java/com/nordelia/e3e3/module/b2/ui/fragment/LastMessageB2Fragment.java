/*
 * Shows a list of the latest B2 messages in a RecyclerView, with pull-to-refresh and a
 * MultipleStatusView that switches between loading, error, empty and content states. Dagger
 * supplies the presenter and list adapter in setupFragmentComponent, and the bound views come from
 * the layout inflated in initView. initData then wires the list and listeners and starts the first
 * request. The presenter reports back through the Contract.View callbacks here, which switch the
 * status view or end the refresh animation. Each of those callbacks first checks isAdded and a
 * non-null view, so a reply that arrives after the fragment is detached or its views are unbound
 * does nothing.
 */
package com.nordelia.e3e3.module.b2.ui.fragment;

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
import com.nordelia.e3e3.module.b2.contract.LastMessageB2Contract;
import com.nordelia.e3e3.module.b2.di.component.DaggerLastMessageB2Component;
import com.nordelia.e3e3.module.b2.di.module.LastMessageB2Module;
import com.nordelia.e3e3.module.b2.presenter.LastMessageB2Presenter;
import com.nordelia.e3e3.module.b2.ui.adapter.LastMessageB2Adapter;
import com.nordelia.e3e3.module.comm.ui.base.BaseFragment;

import javax.inject.Inject;

public class LastMessageB2Fragment extends BaseFragment<LastMessageB2Presenter> implements LastMessageB2Contract.View, OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    /**
     * The DelegateAdapter in initRecyclerView wraps this adapter, so it must already be injected
     * when initData runs.
     */
    @Inject
    LastMessageB2Adapter mAdapter;

    public static LastMessageB2Fragment newInstance() {
        return new LastMessageB2Fragment();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar adjusts the toolbar for the status bar height so the toolbar is not drawn
        // under it.
        ImmersionBar.with(this).titleBar(toolbar).init();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLastMessageB2Component.builder()
                .appComponent(appComponent)
                .lastMessageB2Module(new LastMessageB2Module(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_last_message_b2, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        mRefreshLayout.setOnRefreshListener(this);
        // Tapping retry on the error or empty screen goes back through retry(), which shows the
        // loading state again before it re-requests.
        mMultipleStatusView.setOnRetryClickListener(v -> retry());
        mPresenter.initData();
        // The first load goes through retry() so the loading state is shown. Pull-to-refresh in
        // onRefresh skips that step and relies on the refresh header instead.
        retry();
    }

    private void retry() {
        showLoading();
        mPresenter.getB2LastMessage();
    }


    private void initRecyclerView() {
        VirtualLayoutManager manager = new VirtualLayoutManager(getAppContext());
        mRecyclerView.setLayoutManager(manager);
        // DelegateAdapter is built on the same VirtualLayoutManager the RecyclerView uses, because
        // it lays out its sub-adapters through that manager.
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        delegateAdapter.addAdapter(mAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // TextUtils.isEmpty is true for both null and "", so a blank message never produces a
        // toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading() {
        // isAdded guards against presenter callbacks after detach, and the null check covers the
        // time after unbinding has cleared mMultipleStatusView.
        if (isAdded() && null != mMultipleStatusView) {
            mMultipleStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showError() {
        if (isAdded() && null != mMultipleStatusView) {
            mMultipleStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (isAdded() && null != mMultipleStatusView) {
            mMultipleStatusView.showEmpty();
        }
    }

    @Override
    public void showContent() {
        if (isAdded() && null != mMultipleStatusView) {
            mMultipleStatusView.showContent();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void finishRefresh() {
        if (isAdded() && null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-requests without switching the status view to loading. The presenter's call
        // to finishRefresh is what stops the header.
        mPresenter.getB2LastMessage();
    }

}
