/*
 * Runs a supplier list screen that has a horizontal category strip, a sort tab bar with a
 * drop-down of extra sort choices, and a pull-to-refresh list with a back-to-top button. Setup
 * wires the views, stores the first sort tab's value in the presenter and then starts a full-page
 * load. Every sort change writes the new value into the presenter and reloads. The presenter
 * reports back through the show, finish and isLoading methods, and isLoading blocks sort changes
 * while any request is running. The tab bar and the drop-down share one tab list, and a drop-down
 * choice replaces that list's first entry.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.nordelia.e3e3.common.TabUtils;
import com.nordelia.e3e3.module.comm.contract.SupplierListContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerSupplierListComponent;
import com.nordelia.e3e3.module.comm.di.module.SupplierListModule;
import com.nordelia.e3e3.module.comm.presenter.SupplierListPresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SupplierListActivity extends AbsActivity<SupplierListPresenter> implements SupplierListContract.View, OnRefreshLoadMoreListener{
    @Inject
    SupplierAdapter mAdapter;
    @Inject
    SupplierTypeAdapter mTypeAdapter;

    @BindView(R.id.categoryRecycler)
    RecyclerView categoryRecycler;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.ivBackTop)
    View ivBackTop;

    /**
     * Holds the most recently shown drop-down so that its row click handlers can dismiss it; a new
     * window is built on every open.
     */
    private CustomPopWindow sortPopWind;
    /**
     * This is the same list object that the tab bar shows. Entry 0 is replaced by the drop-down
     * choice, so the first tab carries the last chosen extra sort.
     */
    private ArrayList sortTabList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSupplierListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .supplierListModule(new SupplierListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.service_merchant_list_activity;
    }

    @Override
    public void initDataExt(Bundle savedInstanceState) {
        // The adapters are attached and the default sort value is stored before mPresenter.init()
        // and the first retry(), so the first request already carries the first tab's sort.
        initCategoryRecyclerView();
        initSortView();
        initRecyclerView();

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The retry button of the error or empty state reruns the same full-page load.
        mMultipleStatusView.setOnRetryClickListener(v -> retry());

        mPresenter.init();

        retry();
    }

    private void initCategoryRecyclerView() {
        // The DelegateAdapter holds only mTypeAdapter and lays it out horizontally.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL);
        categoryRecycler.setLayoutManager(layoutManager);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);

        List<DelegateAdapter.Adapter>  list = new ArrayList<>();
        list.add(mTypeAdapter);
        delegateAdapter.setAdapters(list);
        categoryRecycler.setAdapter(delegateAdapter);
    }

    public void initSortView() {
        // Entry 0 of the generated tabs gives the default sort and is the entry that a drop-down
        // pick later replaces.
        final ArrayList list = TabUtils.genMerchantSortTab();
        TabEntity entity = (TabEntity) list.get(0);
        sortTabList = list;
        mPresenter.setSortParam(entity.getValue());
        mCommonTabLayout.setTabData(list);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap during a load leaves the sort param unchanged, so it still matches the
                // request in flight.
                if (isLoading()) {
                    // Move the indicator back to the tab of the sort that is still applied.
                    TabUtils.selectTabOfValue(mCommonTabLayout, list, mPresenter.getSortParam());
                    return;
                }
                // list is the same object as sortTabList, so after a drop-down pick, position 0
                // returns the picked entity and reapplies its sort.
                TabEntity entity = (TabEntity) list.get(position);
                mPresenter.setSortParam(entity.getValue());
                retry();
            }

            @Override
            public void onTabReselect(int position) {
                // Only a second tap on the already selected first tab opens the drop-down;
                // reselecting any other tab does nothing.
                if(position == 0) {
                    if (isLoading()) {
                        return;
                    }
                    showSortPopwind(mCommonTabLayout);
                }
            }
        });
    }

    private void showSortPopwind(View view) {
        ViewGroup lay = (ViewGroup) getLayoutInflater().inflate(R.layout.common_pop_sort, null);
        final List<TabEntity> popTabs = TabUtils.genMerchantSortPopTab();
        for (int i = 0; i < popTabs.size(); i++) {
            final TabEntity entity = popTabs.get(i);
            final View itemView = getLayoutInflater().inflate(R.layout.common_pop_sort_item, lay, false);
            final TextView nameView = itemView.findViewById(R.id.tvName);
            final ImageView checkImage = itemView.findViewById(R.id.ivImage);
            // The check mark appears on the row whose value equals the current sort; INVISIBLE
            // keeps the row's layout space, so titles stay aligned.
            if(entity.getValue().equals(mPresenter.getSortParam())) {
                checkImage.setVisibility(View.VISIBLE);
            } else {
                checkImage.setVisibility(View.INVISIBLE);
            }
            nameView.setText(entity.getTabTitle());
            itemView.setTag(entity);
            itemView.setOnClickListener(v -> {
                // The window is closed on every row click, even when the choice is unchanged and
                // the handler returns without reloading.
                sortPopWind.onDismiss();
                TabEntity curEntity = (TabEntity) itemView.getTag();
                if(mPresenter.getSortParam().equals(curEntity.getValue())) {
                    return;
                }
                // Replacing entry 0 gives the first tab the chosen sort's title;
                // dealCommonTabLayout(false) then re-sets the tab data so the new title and the
                // down arrow appear.
                sortTabList.set(0, entity);
                mPresenter.setSortParam(entity.getValue());
                dealCommonTabLayout(false);
                retry();
            });

            lay.addView(itemView);
        }
        // The window spans the full screen width and wraps its rows in height; the dismiss
        // listener turns the arrow back down however the window closes.
        sortPopWind = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(lay)
                .size(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> dealCommonTabLayout(false))
                .create()
                .showAsDropDown(view);

        // The first tab shows an up arrow while the drop-down is open.
        dealCommonTabLayout(true);
    }

    /**
     * Only tab 0 carries the arrow. setSelectedIcon changes the entity in place, and setTabData is
     * called again so the tab bar redraws with the new icon.
     */
    private void dealCommonTabLayout(boolean selected) {
        if (selected) {
            TabEntity curEntity = (TabEntity) sortTabList.get(0);
            curEntity.setSelectedIcon(R.drawable.arrow_up_yellow_solid);
            mCommonTabLayout.setTabData(sortTabList);
        } else {
            TabEntity curEntity = (TabEntity) sortTabList.get(0);
            curEntity.setSelectedIcon(R.drawable.arrow_down_yellow_solid);
            mCommonTabLayout.setTabData(sortTabList);
        }
    }

    private void initRecyclerView() {
        // The threshold is one screen height: on a screen 1920 px tall, a scroll offset of 2000
        // shows the button and an offset of 1500 hides it.
        final int hideHeifht = ScreenUtils.getScreenHeight();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offSetToStart = layoutManager.getOffsetToStart();
                if (offSetToStart >= hideHeifht) {
                    // The current visibility is compared first so that the many scroll events do
                    // not set the same state again.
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
        mRecyclerView.setLayoutManager(layoutManager);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        delegateAdapter.addAdapter(mAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @OnClick(R.id.tvSearch)
    public void clickSearch() {
        ActivityUtils.startActivity(SearchSupplierHistoryActivity.class);
    }

    @OnClick(R.id.ivBackTop)
    public void clickBackTop() {
        // Once the list scrolls back under the threshold, the scroll listener hides the button
        // again.
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Used at start, from the retry button and after every sort change. It shows the full-page
     * loading state and passes true, as pull-to-refresh does, while load-more passes false.
     */
    private void retry() {
        showLoading();
        mPresenter.getSupplierList(true);
    }

    @Override
    public void showLoading() {
        // The activity may be finishing when the presenter answers, and unbind sets the bound
        // views to null, so each view callback checks both before touching a view.
        if (!isFinishing() && mMultipleStatusView != null) {
            mMultipleStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // TextUtils.isEmpty also covers null, so null and empty messages are dropped without a
        // toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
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

    @Override
    public boolean isLoading() {
        // view status 1 is the loading state
        return mMultipleStatusView.getViewStatus() == 1
                || mRefreshLayout.getState() == RefreshState.Refreshing
                || mRefreshLayout.getState() == RefreshState.Loading;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Unlike retry(), this shows no full-page loading view; only the refresh layout's own
        // state shows the load.
        mPresenter.getSupplierList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getSupplierList(true);
    }
}
