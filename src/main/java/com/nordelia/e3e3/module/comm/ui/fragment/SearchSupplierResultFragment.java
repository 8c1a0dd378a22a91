/*
 * Shows the suppliers that match a search keyword in a pageable list with pull-to-refresh,
 * load-more, sort tabs, a sort popup and a back-to-top button. Injection in setupFragmentComponent
 * must run before initData, because initData uses the presenter and the adapter. initData gives
 * the keyword and a default sort to the presenter, calls its init, and then starts the first load.
 * The presenter holds the current sort and calls back into the status methods here. The sort tabs
 * and the popup share sortTabList: tab 0 stands for whichever popup option was last chosen.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.commonsdk.ui.AbsFragment;
import com.nordelia.e3e3.R;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.nordelia.e3e3.common.TabUtils;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierResultContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerSearchSupplierResultComponent;
import com.nordelia.e3e3.module.comm.di.module.SearchSupplierResultModule;
import com.nordelia.e3e3.module.comm.presenter.SearchSupplierResultPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description 搜索供应商结果 fragment
 */

public class SearchSupplierResultFragment extends AbsFragment<SearchSupplierResultPresenter> implements SearchSupplierResultContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    /**
     * Hidden or shown by the scroll listener from initRecyclerView; a click scrolls back to the
     * first item.
     */
    @BindView(R.id.ivBackTop)
    View ivBackTop;

    /**
     * Injected item adapter; initRecyclerView wraps it in a DelegateAdapter before it is attached.
     */
    @Inject
    SupplierAdapter mAdapter;
    /**
     * Rebuilt on each showSortPopwind call; popup item clicks dismiss it through this field.
     */
    private CustomPopWindow sortPopWind;
    /**
     * The same list object given to mCommonTabLayout; slot 0 is replaced by the chosen popup
     * option, so the first tab shows that sort.
     */
    private ArrayList sortTabList;
    /**
     * Assigned after the scroll listener is added, but the listener only reads it once scrolling
     * starts, which needs the layout manager to be set.
     */
    private VirtualLayoutManager layoutManager;

    /**
     * Stores the keyword under "key_keyword", the key initData reads back; a null keyword is
     * stored and passed on as it is.
     */
    public static SearchSupplierResultFragment newInstance(String keyWord) {
        SearchSupplierResultFragment fragment = new SearchSupplierResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_keyword", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Supplies mPresenter and mAdapter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchSupplierResultComponent.builder()
                .appComponent(appComponent)
                .searchSupplierResultModule(new SearchSupplierResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.service_search_supplier_result_fragment, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments exist only if the fragment was built with newInstance or was given arguments
        // some other way.
        String keyWord = getArguments().getString("key_keyword");

        // Must run before mPresenter.init and retry, because it sets the default sort from the
        // first tab and the first request uses that sort.
        initSortView();

        initRecyclerView();

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mMultipleStatusView.setOnRetryClickListener(v -> retry());
        mPresenter.setKeyWordParam(keyWord);

        mPresenter.init();
        retry();
    }

    /**
     * Switches the page to its full loading state and then asks for the list with true, the same
     * flag onRefresh passes; onLoadMore passes false.
     */
    private void retry() {
        showLoading();
        mPresenter.getSupplierList(true);
    }

    private void initRecyclerView() {
        // Read once; later rotation or resizing does not change the threshold.
        int screenHeight = ScreenUtils.getScreenHeight();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Distance scrolled from the top of the list; for example, with a screen height of
                // 1920 and an offset of 2000 the button appears, and at 1500 it hides.
                int offsetY = layoutManager.getOffsetToStart();

                // show the back-to-top button once scrolled past one screen height
                if (offsetY >= screenHeight) {
                    // Visibility is only set when it changes, so the view is not touched on every
                    // scroll event.
                    if (ivBackTop.getVisibility() != View.VISIBLE) {
                        ivBackTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivBackTop.getVisibility() != View.GONE) {
                        ivBackTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        layoutManager = new VirtualLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(layoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        delegateAdapter.addAdapter(mAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }


    private void initSortView() {
        ArrayList<TabEntity> tabEntities = TabUtils.genMerchantSortTab();
        // The first generated tab is the default sort; an empty list would throw here.
        TabEntity select = tabEntities.get(0);
        sortTabList = tabEntities;

        mPresenter.setSortParam(select.getValue());
        mCommonTabLayout.setTabData(tabEntities);

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Sort changes are ignored while any load, refresh or load-more is running, and
                // the tab of the current sort is marked again.
                if (isLoading()) {
                    // By now the tab layout has already moved its selection, so the tab matching
                    // the presenter's unchanged sort is selected again.
                    TabUtils.selectTabOfValue(mCommonTabLayout, tabEntities, mPresenter.getSortParam());
                    return;
                }

                TabEntity selectTab = tabEntities.get(position);
                mPresenter.setSortParam(selectTab.getValue());
                retry();
            }

            @Override
            public void onTabReselect(int position) {
                // Only tab 0 is backed by the popup; reselecting any other tab does nothing.
                if (position == 0) {
                    if (isLoading()) {
                        return;
                    }
                    showSortPopwind(mCommonTabLayout);
                }
            }
        });
    }

    /**
     * Builds one row per popup option, drops the popup below the given view, and flips tab 0's
     * arrow up while it is open.
     */
    private void showSortPopwind(View view) {
        ViewGroup rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.common_pop_sort, null);
        List<TabEntity> popTabList = TabUtils.genMerchantSortPopTab();
        for (int i = 0; i < popTabList.size(); i++) {
            TabEntity sortEntity = popTabList.get(i);
            View inflate = getLayoutInflater().inflate(R.layout.common_pop_sort_item, rootView, false);
            TextView tvName = inflate.findViewById(R.id.tvName);
            ImageView ivImage = inflate.findViewById(R.id.ivImage);

            if (sortEntity.getValue().equals(mPresenter.getSortParam())) {
                ivImage.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the rows stay aligned.
                ivImage.setVisibility(View.INVISIBLE);
            }

            tvName.setText(sortEntity.getTabTitle());
            inflate.setTag(sortEntity);
            inflate.setOnClickListener(v -> {
                // Dismissing first lets the dismiss listener turn the arrow back down, even when
                // the same option is picked again.
                sortPopWind.onDismiss();
                TabEntity tag = (TabEntity) inflate.getTag();
                // Picking the option that is already active changes nothing and starts no reload.
                if (mPresenter.getSortParam().equals(tag.getValue())) {
                    return;
                }
                // Tab 0 now carries the chosen option, so its title and sort value follow the
                // popup choice.
                sortTabList.set(0, sortEntity);
                mPresenter.setSortParam(sortEntity.getValue());

                // Re-applies the tab data so the new title of tab 0 is shown.
                dealCommonTabLayout(false);
                retry();
            });
            rootView.addView(inflate);
        }

        sortPopWind = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(rootView)
                .size(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> dealCommonTabLayout(false))
                .create()
                .showAsDropDown(view);
        // Shows the arrow as pointing up while the popup is open; the dismiss listener turns it
        // back down.
        dealCommonTabLayout(true);
    }

    /**
     * Changes only tab 0's selected icon, then calls setTabData again, because changing the entity
     * alone does not redraw the tab; the cast is needed because sortTabList is a raw list.
     */
    private void dealCommonTabLayout(boolean isOpen) {
        if (isOpen) {
            ((TabEntity) sortTabList.get(0)).setSelectedIcon(R.drawable.arrow_up_yellow_solid);
            mCommonTabLayout.setTabData(sortTabList);
        } else {
            ((TabEntity) sortTabList.get(0)).setSelectedIcon(R.drawable.arrow_down_yellow_solid);
            mCommonTabLayout.setTabData(sortTabList);
        }
    }

    @Override
    public void showLoading() {
        // Presenter callbacks can arrive after the fragment is detached or before its views are
        // bound, so both states are checked.
        if (isAdded() && mMultipleStatusView != null) {
            mMultipleStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (TextUtils.isEmpty(message)) {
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

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page.
        mPresenter.getSupplierList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getSupplierList(true);
    }

    @Override
    public void showError() {
        if (isAdded() && mMultipleStatusView != null) {
            mMultipleStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (isAdded() && mMultipleStatusView != null) {
            mMultipleStatusView.showEmpty();
        }
    }

    @Override
    public void showContent() {
        if (isAdded() && mMultipleStatusView != null) {
            mMultipleStatusView.showContent();
        }
    }

    @Override
    public void finishRefresh() {
        if (isAdded() && mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (isAdded() && mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * True while a full-page load, pull-to-refresh or load-more is running; sort changes are
     * blocked while it is true.
     */
    @Override
    public boolean isLoading() {
        // view status 1 is the loading state
        return mMultipleStatusView.getViewStatus() == 1 ||
                mRefreshLayout.getState() == RefreshState.Refreshing ||
                mRefreshLayout.getState() == RefreshState.Loading;
    }

    @OnClick(R.id.ivBackTop)
    public void clickBackTop() {
        // The smooth scroll triggers onScrolled, which hides the button again once the offset
        // drops below one screen height.
        mRecyclerView.smoothScrollToPosition(0);
    }

}
