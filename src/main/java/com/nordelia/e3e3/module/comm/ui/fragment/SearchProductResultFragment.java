/*
 * Shows product search results for a keyword passed in the arguments, in either a grid or a list,
 * with sort tabs, a sort popup, pull-to-refresh and load-more paging. initData wires up the sort
 * tabs, the recycler view and the status view, hands the keyword to the presenter and starts the
 * first load through retry. The presenter then drives the screen through the contract callbacks
 * such as showContent, showEmpty, finishRefresh and setNoMoreData. The current sort value and the
 * grid/list mode live in the presenter, and the fragment reads them back when it picks tabs, popup
 * checkmarks and layouts. Tab changes, popup picks and layout switches are ignored while isLoading
 * reports a request in progress.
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
import com.nordelia.e3e3.module.comm.contract.SearchProductResultContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerSearchProductResultComponent;
import com.nordelia.e3e3.module.comm.di.module.SearchProductResultModule;
import com.nordelia.e3e3.module.comm.presenter.SearchProductResultPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 商品搜索的结果Fragment
 */
public class SearchProductResultFragment extends AbsFragment<SearchProductResultPresenter>
        implements SearchProductResultContract.View, OnRefreshLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the search keyword and initData reads it back.
     */
    private static final String KEY_KEYWORD = "key_keyword";

    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.ivSwitchLayout)
    ImageView ivSwitchLayout;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.ivBackTop)
    View ivBackTop;

    /**
     * Both adapters hold the same product items, but only one is attached to mDelegateAdapter at a
     * time, and btnSwitchLayout moves the loaded items between them.
     */
    @Inject
    GridAdapter mGridAdapter;
    @Inject
    ListAdapter mListAdapter;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Read by the scroll listener to measure the scroll distance; it is assigned in
     * initRecyclerView before the adapter is set, so it exists before any scrolling can happen.
     */
    private VirtualLayoutManager layoutManager;

    /**
     * Replaced on every showSortPopwind call; the row click handlers close the popup through this
     * field.
     */
    private CustomPopWindow sortPopWind;
    /**
     * The same list object that initSortView's tab listener reads, so replacing entry 0 after a
     * popup pick also changes what onTabSelect returns for position 0.
     */
    private ArrayList sortTabList;

    /**
     * The keyword travels in the arguments Bundle, which Android keeps when it re-creates the
     * fragment, so initData can still read it.
     */
    public static SearchProductResultFragment newInstance(String params) {
        SearchProductResultFragment fragment = new SearchProductResultFragment();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injects mPresenter, mGridAdapter and mListAdapter; none of them may be used before inject
     * runs, and initData depends on all three.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchProductResultComponent
                .builder()
                .appComponent(appComponent)
                .searchProductResultModule(new SearchProductResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_product_detail, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The order matters: initSortView sets the presenter's sort to the first tab's value, and init
     * hands over the keyword. Both happen before retry issues the first search, so that search
     * uses them. The adapters are attached in initRecyclerView before any results can arrive.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String keyword = getArguments().getString(KEY_KEYWORD);
        initSortView();
        initRecyclerView();
        mMultipleStatusView.setEmptyMsgTip("没有您想要的东西哦，换个词试试吧~");
        mMultipleStatusView.setOnRetryClickListener((view) -> {
            retry();
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mPresenter.init(keyword);
        retry();
    }

    /**
     * showLoading puts the status view into its loading state, so isLoading stays true until the
     * presenter shows content, empty or error. That blocks tab and layout changes while the search
     * runs. Passing true asks for the list from the start, the same as a pull-to-refresh; only
     * onLoadMore passes false.
     */
    private void retry() {
        showLoading();
        mPresenter.searchProductList(true);
    }

    private void initRecyclerView() {
        // The back-to-top button appears once the list has scrolled at least one screen height. On
        // a 1920-pixel-tall screen, an offset of 1920 shows it and an offset of 1919 hides it.
        int height = ScreenUtils.getScreenHeight();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = layoutManager.getOffsetToStart();
                if (total >= height) {
                    // Visibility is changed only when it differs from the target, so a stream of
                    // scroll events does not set it over and over.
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
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // Only the grid adapter is attached at first; showListLayout and showGridLayout later swap
        // it for the list adapter and back.
        adapters.add(mGridAdapter);
        mDelegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    /**
     * Clicking a different tab switches the sort and reloads. Clicking the first tab again while
     * it is already selected opens the sort popup instead.
     */
    public void initSortView() {
        final ArrayList list = TabUtils.genSearchProductSortTab();
        // The first tab's value becomes the presenter's starting sort.
        final TabEntity initEntity = (TabEntity) list.get(0);
        sortTabList = list;
        mPresenter.setSortParam(initEntity.getValue());
        mCommonTabLayout.setTabData(list);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (isLoading()) {
                    // Move the indicator back to the tab of the sort that is still applied.
                    TabUtils.selectTabOfValue(mCommonTabLayout, list, mPresenter.getSortParam());
                    return;
                }
                // position indexes sortTabList, so after a popup pick, position 0 yields the
                // chosen popup entry rather than the first tab's original entry.
                TabEntity entity = (TabEntity) list.get(position);
                mPresenter.setSortParam(entity.getValue());
                retry();
            }

            @Override
            public void onTabReselect(int position) {
                // Only the first tab carries extra sort options, so reselecting any other tab does
                // nothing.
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
     * The already loaded items move to the other adapter instead of being fetched again. The copy
     * is taken before clear(), because clearing first would leave nothing to move if getAll
     * returns the adapter's own list.
     */
    @OnClick(R.id.flSwitchLayout)
    public void btnSwitchLayout() {
        if (isLoading()) {
            return;
        }
        if (mPresenter.isGrid()) {
            ivSwitchLayout.setImageResource(R.mipmap.ic_list);
            mPresenter.setGrid(false);
            ArrayList arrayList = new ArrayList<>(mGridAdapter.getAll());
            mGridAdapter.clear();
            mListAdapter.addAll(arrayList);
            showListLayout();
        } else {
            ivSwitchLayout.setImageResource(R.mipmap.ic_grid);
            mPresenter.setGrid(true);
            ArrayList arrayList = new ArrayList<>(mListAdapter.getAll());
            mListAdapter.clear();
            mGridAdapter.addAll(arrayList);
            showGridLayout();
        }
    }

    @OnClick(R.id.flFilter)
    public void btnFilter(){
        // The fragment has no drawer of its own; whatever subscriber is registered for this tag on
        // the default bus reacts to the posted object.
        EventBus.getDefault().post(new Object(), "tag_toggle_drawer");
    }

    /**
     * Load-more asks for the next page and pull-to-refresh reloads from the start, both without
     * the full-screen loading state. The presenter ends them through finishLoadMore and
     * finishRefresh.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.searchProductList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.searchProductList(true);
    }

    /**
     * Setting the same DelegateAdapter on the RecyclerView again makes it drop its current item
     * views, so views laid out for one layout are not reused in the other.
     */
    private void showGridLayout() {
        mDelegateAdapter.removeAdapter(mListAdapter);
        mDelegateAdapter.addAdapter(mGridAdapter);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    private void showListLayout() {
        mDelegateAdapter.removeAdapter(mGridAdapter);
        mDelegateAdapter.addAdapter(mListAdapter);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    /**
     * These callbacks check isAdded and a non-null view because presenter results can arrive after
     * the fragment is detached or after unbind has set the view fields to null.
     */
    @Override
    public void showLoading() {
        if (isAdded() && mMultipleStatusView != null) {
            mMultipleStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null or empty message is dropped, so no blank toast appears.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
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
     * True during the full-screen load, a pull-to-refresh or a load-more. The tab, popup and
     * layout-switch handlers check it so the sort or layout cannot change mid-request.
     */
    @Override
    public boolean isLoading() {
        // view status 1 is the loading state
        return mMultipleStatusView.getViewStatus() == 1
                || mRefreshLayout.getState() == RefreshState.Refreshing
                || mRefreshLayout.getState() == RefreshState.Loading;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        if (isAdded() && mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(noMoreData);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Builds a new popup each time, with one row per popup sort option, and marks the row that
     * matches the current sort. Picking a different option puts it into the first tab, sets the
     * sort, restores the down arrow and reloads; picking the current option only closes the popup.
     */
    private void showSortPopwind(View view) {
        ViewGroup showView = (ViewGroup) getLayoutInflater().inflate(R.layout.common_pop_sort, null);
        final List<TabEntity> list = TabUtils.genSearchProductSortPopTab();
        for (int i = 0; i < list.size(); i++) {
            final TabEntity entity = list.get(i);
            View itemView = getLayoutInflater().inflate(R.layout.common_pop_sort_item, showView, false);
            TextView tvName = itemView.findViewById(R.id.tvName);
            ImageView ivImage = itemView.findViewById(R.id.ivImage);
            if (entity.getValue().equals(mPresenter.getSortParam())) {
                ivImage.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the image's space, so the row titles stay
                // aligned.
                ivImage.setVisibility(View.INVISIBLE);
            }
            tvName.setText(entity.getTabTitle());
            itemView.setTag(entity);
            itemView.setOnClickListener((v) -> {
                // The popup closes before the comparison, so it closes whether or not the sort
                // changes.
                sortPopWind.onDismiss();
                TabEntity tag = (TabEntity) itemView.getTag();
                if (mPresenter.getSortParam().equals(tag.getValue())) {
                    return;
                }
                // Replacing entry 0 makes the first tab show the chosen option's title and value,
                // and later taps on that tab use the new value.
                sortTabList.set(0, entity);
                mPresenter.setSortParam(entity.getValue());
                dealCommonTabLayout(false);
                retry();
            });
            showView.addView(itemView);
        }
        // The popup spans the full screen width, wraps its content height and drops below the
        // given view; closing it puts the tab arrow back to pointing down.
        sortPopWind = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(showView)
                .size(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> {
                    dealCommonTabLayout(false);
                })
                .create()
                .showAsDropDown(view);
        // Points the first tab's arrow up while the popup is open.
        dealCommonTabLayout(true);
    }

    /**
     * Changes only the first tab's selected icon, an up arrow while the popup is open and a down
     * arrow otherwise. It then passes the list to setTabData again so the tab layout redraws with
     * the new icon.
     */
    private void dealCommonTabLayout(boolean isPopUp) {
        if (isPopUp) {
            ((TabEntity) sortTabList.get(0)).setSelectedIcon(R.drawable.arrow_up_yellow_solid);
            mCommonTabLayout.setTabData(sortTabList);
        } else {
            ((TabEntity) sortTabList.get(0)).setSelectedIcon(R.drawable.arrow_down_yellow_solid);
            mCommonTabLayout.setTabData(sortTabList);
        }
    }

    @OnClick(R.id.ivBackTop)
    public void clickBackTop(){
        // As the offset falls below one screen height, the scroll listener hides the button again.
        mRecyclerView.smoothScrollToPosition(0);
    }
}
