/*
 * Shows a list of messages for one type named in the launching Intent, with pull-to-refresh,
 * load-more and a retry button. setupActivityComponent injects the presenter and the row adapter.
 * initDataExt then sets the title, wires the RecyclerView, registers the listeners, hands the type
 * to the presenter and starts the first load. The presenter answers through the View callbacks,
 * which switch MultipleStatusView between loading, error, empty and content and end the refresh or
 * load-more animation. getMessageList gets true for the first load, retries and pull-to-refresh,
 * and false only for load-more.
 */
package com.nordelia.e3e3.module.b1.ui.activity;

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
import com.nordelia.e3e3.module.b1.contract.MessageListB1Contract;
import com.nordelia.e3e3.module.b1.di.component.DaggerMessageListB1Component;
import com.nordelia.e3e3.module.b1.di.module.MessageListB1Module;
import com.nordelia.e3e3.module.b1.presenter.MessageListB1Presenter;
import com.nordelia.e3e3.module.b1.ui.adapter.MessageListB1Adapter;

import javax.inject.Inject;

public class MessageListB1Activity extends AbsActivity<MessageListB1Presenter> implements MessageListB1Contract.View, OnRefreshLoadMoreListener {
    /**
     * Intent extra keys read in initDataExt: KEY_TITLE fills the toolbar title and KEY_TYPE goes
     * to the presenter before any load.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_TYPE = "key_type";

    /**
     * Set by injection and added to the DelegateAdapter in initRecyclerView, so injection must
     * have run before initDataExt.
     */
    @Inject
    MessageListB1Adapter mAdapter;
    @BindView(R.id.public_toolbar_title)
    TextView public_toolbar_title;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;

    /**
     * Builds this screen's Dagger component with the activity as the View of MessageListB1Module
     * and injects mPresenter and mAdapter into it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageListB1Component
                .builder()
                .appComponent(appComponent)
                .messageListB1Module(new MessageListB1Module(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_list_b1; //设置布局, 必须返回要加载布局的 id
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        public_toolbar_title.setText(getIntent().getStringExtra(KEY_TITLE));
        initRecyclerView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mMultipleStatusView.setOnRetryClickListener(v -> retry());

        // setType runs before initData and before the first retry, so the presenter already holds
        // the type from the Intent when getMessageList is first called.
        mPresenter.setType(getIntent().getStringExtra(KEY_TYPE));
        mPresenter.initData();

        retry();
    }

    /**
     * Used for the first load and by the error view's retry button: it shows the loading state
     * first, then requests the list with true.
     */
    private void retry() {
        showLoading();
        mPresenter.getMessageList(true);
    }

    /**
     * mAdapter is the only sub-adapter of the DelegateAdapter, which is laid out by a
     * VirtualLayoutManager attached to the same RecyclerView.
     */
    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);

        delegateAdapter.addAdapter(mAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * This method and the other state methods check isFinishing and null. A presenter callback
     * that arrives while the activity is finishing, or after unbind has cleared the view fields,
     * then returns without touching any view.
     */
    @Override
    public void showLoading() {
        if (!isFinishing() && mMultipleStatusView != null) {
            mMultipleStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Null or empty messages are dropped, so no blank toast is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        if(TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showError() {
        if (!isFinishing() && mMultipleStatusView != null) {
            mMultipleStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (!isFinishing() && mMultipleStatusView != null) {
            mMultipleStatusView.showEmpty();
        }
    }

    @Override
    public void showContent() {
        if (!isFinishing() && mMultipleStatusView != null) {
            mMultipleStatusView.showContent();
        }
    }

    @Override
    public void finishRefresh() {
        if (!isFinishing() && mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (!isFinishing() && mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Unlike retry, neither listener shows the loading state, so the current content stays visible
     * under the refresh header or footer.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMessageList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMessageList(true);
    }
}
