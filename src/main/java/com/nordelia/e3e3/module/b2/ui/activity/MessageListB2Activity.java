/*
 * Shows a paged list of messages whose toolbar title and message type come from extras on the
 * launching Intent. Dagger first supplies the presenter and the list adapter. initDataExt then
 * sets the title, wires the list, the refresh layout and the retry button, passes the type to the
 * presenter, and asks for the first page. From then on the presenter drives the screen through the
 * show* and finish* callbacks. Pull-to-refresh and retry request the list with true (from the
 * start); load-more requests it with false.
 */
package com.nordelia.e3e3.module.b2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.module.b2.contract.MessageListB2Contract;
import com.nordelia.e3e3.module.b2.di.component.DaggerMessageListB2Component;
import com.nordelia.e3e3.module.b2.di.module.MessageListB2Module;
import com.nordelia.e3e3.module.b2.presenter.MessageListB2Presenter;
import com.nordelia.e3e3.module.b2.ui.adapter.MessageListB2Adapter;

import javax.inject.Inject;

/**
 * 我的消息
 */
public class MessageListB2Activity extends AbsActivity<MessageListB2Presenter> implements MessageListB2Contract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.public_toolbar_title)
    TextView public_toolbar_title;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    /**
     * Intent extra key; its string value becomes the toolbar title in initDataExt.
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * Intent extra key; its string value is passed to mPresenter.init before the first request.
     */
    public static final String KEY_TYPE = "key_type";
    /**
     * Set by the members injector; initRecyclerView adds it to the DelegateAdapter, so injection
     * must have run before initDataExt.
     */
    @Inject
    MessageListB2Adapter mAdapter;

    /**
     * Builds the component with a module that receives this activity as the view, then injects
     * mPresenter and mAdapter into it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageListB2Component
                .builder()
                .appComponent(appComponent)
                .messageListB2Module(new MessageListB2Module(this))
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource id, not an inflated view; the bound fields come from this
     * layout.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.main_message_detail;
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        public_toolbar_title.setText(getIntent().getStringExtra(KEY_TITLE));
        initRecyclerView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mMultipleStatusView.setOnRetryClickListener(view -> {
            retry();
        });
        // The type is handed over before retry so that the first getMessageList call already has
        // it.
        mPresenter.init(getIntent().getStringExtra(KEY_TYPE));
        retry();
    }

    /**
     * Shared by first load and the retry button: it puts the status view into loading state, then
     * requests the list from the start.
     */
    private void retry() {
        showLoading();
        mPresenter.getMessageList(true);
    }

    /**
     * VirtualLayoutManager lays out items through each sub-adapter's LayoutHelper. mAdapter is the
     * only sub-adapter, so its LinearLayoutHelper sets the spacing. The false flag tells
     * DelegateAdapter that sub-adapters may reuse view type numbers.
     */
    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        delegateAdapter.addAdapter(mAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void showLoading() {
        // Guarding on isFinishing and on a null field makes a callback that arrives while closing,
        // or after unbind has nulled the fields, do nothing.
        if (!isFinishing() && null != mMultipleStatusView) {
            mMultipleStatusView.showLoading();
        }
    }

    /**
     * Left empty because leaving the loading state is handled by showContent, showEmpty or
     * showError.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null or empty message shows no toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent instead of passing it on.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showError() {
        if (!isFinishing() && null != mMultipleStatusView) {
            mMultipleStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (!isFinishing() && null != mMultipleStatusView) {
            mMultipleStatusView.showEmpty();
        }
    }

    @Override
    public void showContent() {
        if (!isFinishing() && null != mMultipleStatusView) {
            mMultipleStatusView.showContent();
        }
    }

    @Override
    public void finishRefresh() {
        if (!isFinishing() && null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (!isFinishing() && null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Asks for the next page (false). The refresh layout shows its own footer, so the status view
     * is not switched to loading.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMessageList(false);
    }

    /**
     * Reloads from the start like retry, but without the full-screen loading state.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMessageList(true);
    }
}
