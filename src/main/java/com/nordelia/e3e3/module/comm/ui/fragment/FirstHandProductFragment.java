/*
 * Shows a paged product list that the user can reload, page through, re-sort, switch between grid
 * and list layouts, and scroll back to the top of. The fragment collects the type and filter
 * arguments and hands them, with the sort and layout choices, to the injected presenter. The
 * presenter calls back through the view methods to move the status view between loading, content,
 * empty and error, and to end the pull-refresh or load-more gesture. Taps on the sort, newest and
 * layout controls are ignored while isLoading reports a load in progress.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.commonsdk.ui.AbsFragment;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.factory.SortFactory;
import com.nordelia.e3e3.entity.local.Sort;
import com.nordelia.e3e3.module.comm.contract.FirstHandProductContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerFirstHandProductComponent;
import com.nordelia.e3e3.module.comm.di.module.FirstHandProductModule;
import com.nordelia.e3e3.module.comm.presenter.FirstHandProductPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class FirstHandProductFragment extends AbsFragment<FirstHandProductPresenter> implements FirstHandProductContract.View, OnRefreshLoadMoreListener {

    /**
     * Argument key for the type string. The filter type uses the literal "key_filter_type", so
     * newInstance and initData must keep both keys in step.
     */
    private static final String KEY_TYPE = "key_type";

    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.flSort)
    FrameLayout flSort;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.flNew)
    FrameLayout flNew;
    @Inject
    GridAdapter mGridAdapter;
    @Inject
    ListAdapter mListAdapter;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.flSwitch)
    FrameLayout flSwitch;
    @BindView(R.id.flFilter)
    FrameLayout flFilter;
    @BindView(R.id.ivBackTop)
    View ivBackTop;

    /**
     * Wraps the grid or list adapter for the VirtualLayoutManager; onViewClicked swaps which one
     * it holds.
     */
    private DelegateAdapter mDelegateAdapter;
    private CustomPopWindow sortPopWind;
    /**
     * Sort choices offered by the sort popup; each Sort's value is what is passed to the presenter
     * as the sort parameter.
     */
    private List<Sort> mSortList = SortFactory.genProductSorts();

    /**
     * Create instances here: initData reads both arguments back from the bundle, and
     * getArguments() is null for a fragment that never had arguments set.
     */
    public static FirstHandProductFragment newInstance(String typeParam, String typeFilter) {
        FirstHandProductFragment fragment = new FirstHandProductFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, typeParam);
        args.putString("key_filter_type", typeFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFirstHandProductComponent
                .builder()
                .appComponent(appComponent)
                .firstHandProductModule(new FirstHandProductModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_firsthand_product, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String type = getArguments().getString(KEY_TYPE);
        String filterType = getArguments().getString("key_filter_type");
        initRecyclerView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The retry button on the error or empty view runs the full reload, including showing the
        // loading state again.
        mMultipleStatusView.setOnRetryClickListener(v -> retry());
        // The tag on flSort holds the sort value that a tap on it applies. It starts as
        // "defaultSort" and is replaced by whatever the popup selects, so a tap either re-applies
        // that remembered sort after "newest" or, if it is already active, opens the popup.
        flSort.setTag("defaultSort");
        mPresenter.setTypeParam(type);
        mPresenter.setFilterType(filterType);
        // Only presenter setup happens here; the first product request is made from
        // onLazyInitView.
        mPresenter.initData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // retry needs the type and filter parameters that initData passes to the presenter.
        retry();
    }

    private void initRecyclerView() {
        // The back-to-top button appears once the content has scrolled at least one screen height.
        // With a screen height of 1920, an offset of 2000 shows it and an offset of 1500 hides it.
        final int screenHeight = ScreenUtils.getScreenHeight();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = layoutManager.getOffsetToStart();
                if (offset >= screenHeight) {
                    // The visibility checks avoid setting the same visibility again on every
                    // scroll event.
                    if (ivBackTop.getVisibility() != View.VISIBLE)
                        ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    if (ivBackTop.getVisibility() != View.GONE)
                        ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // Only the grid adapter is attached at start; the list adapter is added when flSwitch
        // toggles to list.
        adapters.add(mGridAdapter);
        mDelegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    /**
     * Shared by the first load, the retry button, a sort change and "newest". It shows the loading
     * state, then requests the list with true, the same flag onRefresh uses; onLoadMore passes
     * false.
     */
    private void retry() {
        showLoading();
        mPresenter.getProductList(true);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Presenter callbacks can arrive after the fragment is detached or its views are unbound,
        // so each status and refresh method checks isAdded and a non-null view first.
        if (isAdded() && mMultipleStatusView != null) mMultipleStatusView.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped rather than shown as a blank toast.
        if (TextUtils.isEmpty(message)) return;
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
    public void showError() {
        if (isAdded() && mMultipleStatusView != null) mMultipleStatusView.showError();
    }

    @Override
    public void showEmpty() {
        if (isAdded() && mMultipleStatusView != null) mMultipleStatusView.showEmpty();
    }

    @Override
    public void showContent() {
        if (isAdded() && mMultipleStatusView != null) mMultipleStatusView.showContent();
    }

    @Override
    public void finishRefresh() {
        if (isAdded() && mRefreshLayout != null) mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        if (isAdded() && mRefreshLayout != null) mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.getProductList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getProductList(true);
    }

    @OnClick({R.id.flFilter, R.id.flNew, R.id.flSort, R.id.flSwitch, R.id.ivBackTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flNew: {
                // Ignoring the tap while a load runs keeps a second request with changed
                // parameters from starting over a pending one.
                if (isLoading()) return;
                // "newest" greys the sort label and its arrow and highlights tvNew. The label text
                // keeps the last popup choice, so returning to it needs no re-selection.
                tvSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray_solid, 0);
                tvSort.setTextColor(ContextCompat.getColor(getAppContext(), R.color.c666666));
                tvNew.setTextColor(ContextCompat.getColor(getAppContext(), R.color.cfd7816));
                mPresenter.setSortParam("newestSort");
                retry();
            }
            break;
            case R.id.flSort: {
                if (isLoading()) return;
                // If the value stored on flSort is already the presenter's sort, the tap opens the
                // popup. Otherwise, for example after "newestSort" was chosen, the tap switches
                // back to the stored value and reloads.
                String sortParam = (String) flSort.getTag();
                if (sortParam.equals(mPresenter.getSortParam())) {
                    showSortPopwind(view);
                } else {
                    tvSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_yellow_solid, 0);
                    tvSort.setTextColor(ContextCompat.getColor(getAppContext(), R.color.cfd7816));
                    tvNew.setTextColor(ContextCompat.getColor(getAppContext(), R.color.c666666));
                    mPresenter.setSortParam(sortParam);
                    retry();
                }
            }
            break;
            case R.id.flSwitch: {
                if (isLoading()) return;
                // The presenter's flag records the current layout. Each branch flips the flag,
                // changes the icon, hands the current items to the other adapter, empties the old
                // one and swaps it inside the DelegateAdapter.
                if (mPresenter.isGrid()) {
                    ivSwitch.setImageResource(R.mipmap.ic_list);
                    mPresenter.setGrid(false);
                    //切换布局 Grid-->List
                    mListAdapter.replaceAll(mGridAdapter.getAll());
                    mGridAdapter.clear();
                    mDelegateAdapter.removeAdapter(mGridAdapter);
                    mDelegateAdapter.addAdapter(mListAdapter);
                    // Setting the same DelegateAdapter again makes the RecyclerView drop its
                    // current views and bind them afresh for the new adapter.
                    mRecyclerView.setAdapter(mDelegateAdapter);
                } else {
                    ivSwitch.setImageResource(R.mipmap.ic_grid);
                    mPresenter.setGrid(true);
                    //切换布局 List-->Grid
                    mGridAdapter.replaceAll(mListAdapter.getAll());
                    mListAdapter.clear();
                    mDelegateAdapter.removeAdapter(mListAdapter);
                    mDelegateAdapter.addAdapter(mGridAdapter);
                    mRecyclerView.setAdapter(mDelegateAdapter);
                }
            }
            break;
            case R.id.ivBackTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.flFilter:
                // Posts an empty object under the "tag_toggle_drawer" tag; subscribers registered
                // for that tag on the default bus react to it.
                EventBus.getDefault().post(new Object(), "tag_toggle_drawer");
                break;
            default:
                break;
        }
    }

    // status 1 of MultipleStatusView is the loading state
    private boolean isLoading() {
        // Beyond that status, a pull-refresh or load-more in progress also counts as loading.
        return mMultipleStatusView.getViewStatus() == 1
                || mRefreshLayout.getState() == RefreshState.Refreshing
                || mRefreshLayout.getState() == RefreshState.Loading;
    }

    private void showSortPopwind(View v) {
        // The popup is rebuilt each time it opens, with one row per entry of mSortList, so the
        // check mark always follows the current sort.
        ViewGroup contentView = (ViewGroup) getLayoutInflater().inflate(R.layout.common_pop_sort, null);
        for (Sort sort : mSortList) {
            View item = getLayoutInflater().inflate(R.layout.common_pop_sort_item, contentView, false);
            TextView tvName = item.findViewById(R.id.tvName);
            ImageView ivImage = item.findViewById(R.id.ivImage);
            if (sort.getValue().equals(mPresenter.getSortParam())) ivImage.setVisibility(View.VISIBLE);
            else ivImage.setVisibility(View.INVISIBLE);
            tvName.setText(sort.getName());
            item.setTag(sort);
            // Picking the active sort only closes the popup. Any other choice updates the label,
            // the flSort tag and the presenter, then reloads.
            item.setOnClickListener(view -> {
                sortPopWind.onDismiss();
                Sort item1 = (Sort) item.getTag();
                if (mPresenter.getSortParam().equals(item1.getValue())) return;
                tvSort.setText(item1.getName());
                tvSort.setTextColor(ContextCompat.getColor(getAppContext(), R.color.cfd7816));
                // Storing the value on flSort lets a later tap on it restore this sort after
                // "newest".
                flSort.setTag(item1.getValue());
                mPresenter.setSortParam(item1.getValue());
                retry();
            });
            contentView.addView(item);
        }
        sortPopWind = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> {
                    tvSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_yellow_solid, 0);
                })
                .create()
                .showAsDropDown(v);
        tvSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_yellow_solid, 0);
    }
}
