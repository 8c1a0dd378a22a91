/*
 * Shows the home screen: a pull-to-refresh list built from seven injected adapters, which a
 * vlayout DelegateAdapter stacks as sections, plus a search box and a back-to-top button.
 * setupFragmentComponent injects the presenter and the adapters. initData then uses them to build
 * the list, register this fragment as the refresh and load-more listener, and ask the presenter
 * for the first data. Pull-down and pull-up gestures become presenter requests, and the presenter
 * answers through HomeContract.View callbacks such as finishRefresh, finishLoadMore and onSuccess.
 * A scroll listener shows or hides ivBackTop based on how far the list has scrolled.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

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
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.ui.dialog.OnLineTransactionDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.module.comm.contract.HomeContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerHomeComponent;
import com.nordelia.e3e3.module.comm.di.module.HomeModule;
import com.nordelia.e3e3.module.comm.presenter.HomePresenter;
import com.nordelia.e3e3.module.comm.ui.activity.SearchProductHistoryActivity;
import com.nordelia.e3e3.module.comm.ui.adapter.home.BannerAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.HotSearchAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.MenuAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.RecommendBarAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.SubRecommendAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.TopProductAdapter;
import com.nordelia.e3e3.module.comm.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tvSearch)
    RoundTextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The section adapters are set by HomeFragment_MembersInjector. initRecyclerView stacks them
     * top to bottom in this order: banner, menu, top product, recommend bar, sub recommend, hot
     * search, recommend grid.
     */
    @Inject
    BannerAdapter mBannerAdapter;
    @Inject
    MenuAdapter mMenuAdapter;
    @Inject
    TopProductAdapter mTopProductAdapter;
    @Inject
    RecommendBarAdapter mRecommendBarAdapter;
    @Inject
    SubRecommendAdapter mSubRecommendAdapter;
    @Inject
    HotSearchAdapter mHotSearchAdapter;
    @Inject
    GridAdapter mRecommendAdapter;
    /**
     * Hidden until the list has scrolled at least one screen height; tapping it scrolls back to
     * position 0.
     */
    @BindView(R.id.ivBackTop)
    View ivBackTop;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Passing the toolbar as the title bar lets ImmersionBar keep it clear of the status bar.
        ImmersionBar.with(this).titleBar(toolbar).init();
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a HomeModule that holds this view, then injects
        // mPresenter and the seven adapters. initData uses all of them, so this injection must
        // have run before it.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The list and its adapters are set up before the presenter is asked for data, so results
        // have somewhere to go when they arrive.
        initRecyclerView();

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mPresenter.initData();
    }

    @Override
    public void onSuccess() {
        // Opens an OnLineTransactionDialog with showOnLine(true) when the presenter reports
        // success; MyContainerFragment makes the same call after a login.
        new OnLineTransactionDialog(getActivity()).showOnLine(true);
    }

    private void initRecyclerView() {
        // Screen height is read once and used as the threshold. With a 1920 px screen, an offset
        // of 2000 shows ivBackTop and an offset of 1500 hides it.
        final int height = ScreenUtils.getScreenHeight();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the distance the content has scrolled from its start, recomputed on
                // every scroll event.
                float offset = layoutManager.getOffsetToStart();

                if (offset>=height){
                    // Visibility is changed only when it differs, so the many scroll events don't
                    // set the same value again and again.
                    if (ivBackTop.getVisibility()!=View.VISIBLE){
                        ivBackTop.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (ivBackTop.getVisibility()!= View.GONE){
                        ivBackTop.setVisibility(View.GONE);
                    }
                }
            }

        });
        mRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        List<DelegateAdapter.Adapter> adapters=new ArrayList<>();
        adapters.add(mBannerAdapter);
        adapters.add(mMenuAdapter);
        adapters.add(mTopProductAdapter);
        adapters.add(mRecommendBarAdapter);
        adapters.add(mSubRecommendAdapter);
        adapters.add(mHotSearchAdapter);
        adapters.add(mRecommendAdapter);
        // The list order fixes the order of the sections on screen; adding, removing or reordering
        // an adapter here moves its section.
        delegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {

    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(@NonNull String message) {
        // TextUtils.isEmpty is true for both null and the empty string, so neither shows a toast
        // despite the @NonNull contract.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    /**
     * 跳转页面
     *
     * @param intent 跳转意图 不能为 {@code null}
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here, before any activity is started.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.tvSearch, R.id.ivBackTop})
    public void onViewClicked(View view) {
        // Only the two ids wired as click targets in HomeFragment_ViewBinding reach this method;
        // any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tvSearch:
                ActivityUtils.startActivity(SearchProductHistoryActivity.class);
                break;
            case R.id.ivBackTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more asks only for the next recommended products, passing false, whereas onRefresh
        // passes true.
        mPresenter.getRecommendProducts(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads the banner, the hot top section and the recommended products, the last
        // of these with true.
        mPresenter.getBanner();
        mPresenter.getHotTop();
        mPresenter.getRecommendProducts(true);
    }

    @Override
    public void finishRefresh() {
        // HomeFragment_ViewBinding.unbind sets mRefreshLayout to null. A presenter callback that
        // arrives after the views are unbound therefore returns here instead of throwing a
        // NullPointerException.
        if(mRefreshLayout==null) return;
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        // Same guard as finishRefresh, for the load-more indicator.
        if(mRefreshLayout==null) return;
        mRefreshLayout.finishLoadMore();
    }
}
