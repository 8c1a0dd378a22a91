/*
 * Product list screen with a horizontal category strip, a product list that switches between grid
 * and list layouts, "newest" and sort tabs, and a right-side filter drawer that hosts a child
 * filter fragment. setupFragmentComponent injects the presenter and three adapters that initData
 * and the click handlers rely on. initData wires the views and starts the presenter's setup and
 * category request; the first product search starts in onLazyInitView through retry. Sort and
 * newest taps change the presenter's sort parameter and then call retry. The presenter reports
 * back through the View callbacks, which do nothing once the fragment is detached, and isLoading
 * blocks new taps while a request runs.
 */
package com.nordelia.e3e3.module.comm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.factory.SortFactory;
import com.nordelia.e3e3.entity.local.Sort;
import com.nordelia.e3e3.module.comm.contract.CategoryProductContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerCategoryProductComponent;
import com.nordelia.e3e3.module.comm.di.module.CategoryProductModule;
import com.nordelia.e3e3.module.comm.presenter.CategoryProductPresenter;
import com.nordelia.e3e3.module.comm.ui.activity.SearchProductHistoryActivity;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductCategoryAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * description:商品列表首页
 */

public class CategoryProductFragment extends BaseFragment<CategoryProductPresenter> implements CategoryProductContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSearch)
    RoundTextView tvSearch;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.categoryRecycler)
    RecyclerView categoryRecycler;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.flNew)
    FrameLayout flNew;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.flSort)
    FrameLayout flSort;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.flSwitch)
    FrameLayout flSwitch;
    @BindView(R.id.flFilter)
    FrameLayout flFilter;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    /**
     * Back-to-top button, shown by the scroll listener only after the list has scrolled at least
     * one screen height.
     */
    @BindView(R.id.ivBackTop)
    View ivBackTop;

    /**
     * The grid and list adapters hold the same products at different times; the switch handler
     * moves the items from one to the other, so only the attached adapter is filled.
     */
    @Inject
    GridAdapter mGridAdapter;
    @Inject
    ListAdapter mListAdapter;
    @Inject
    ProductCategoryAdapter mCategoryAdapter;

    /**
     * Options for the sort popup; each option's value is what gets passed to the presenter as the
     * sort parameter.
     */
    private List<Sort> mSortList = SortFactory.genProductSorts();
    /**
     * Delegate adapter of the product list; it holds either mGridAdapter or mListAdapter, and the
     * switch button swaps them.
     */
    private DelegateAdapter mDelegateAdapter;

    public static CategoryProductFragment newInstance() {
        return new CategoryProductFragment();
    }

    /**
     * Builds the component from the app component and a module holding this view, then injects
     * mPresenter and the adapters; initData and every handler depend on these fields.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCategoryProductComponent
                .builder()
                .appComponent(appComponent)
                .categoryProductModule(new CategoryProductModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // titleBar makes ImmersionBar place the toolbar below the status bar, since the immersive
        // bar draws content behind it.
        ImmersionBar.with(this)//
                .titleBar(toolbar)//
                .init();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_product, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Closing the filter drawer hides the soft keyboard so it does not stay up over the
        // product list.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                KeyboardUtils.hideSoftInput(getActivity());
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        initCategoryRecyclerView();
        initRecyclerView();
        // The filter fragment is loaded only when no child of that class exists yet, so a restored
        // fragment does not get a second copy.
        FirstHandAttrFilterFragment attrFilterFragment = findChildFragment(FirstHandAttrFilterFragment.class);
        if (attrFilterFragment == null) {
            loadRootFragment(R.id.fl_filter, FirstHandAttrFilterFragment.newInstance("gold", "type_filter_category"));
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mMultipleStatusView.setOnRetryClickListener(view -> retry());
        // The sort tab's tag remembers the last sort value picked from the popup; it starts as
        // "defaultSort" and is compared with the presenter's parameter on each tap.
        flSort.setTag("defaultSort");
        // Presenter setup and the category request start here; products are loaded later, in
        // onLazyInitView.
        mPresenter.initData();
        mPresenter.getProductCategories();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 懒加载完成后载入数据
        retry();
    }

    private void initCategoryRecyclerView() {
        // The category strip scrolls horizontally, with mCategoryAdapter as its only delegate.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getAppContext(), VirtualLayoutManager.HORIZONTAL);
        categoryRecycler.setLayoutManager(layoutManager);
        DelegateAdapter adapter = new DelegateAdapter(layoutManager, false);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        adapters.add(mCategoryAdapter);
        adapter.setAdapters(adapters);
        categoryRecycler.setAdapter(adapter);
    }

    private void initRecyclerView() {
        // Screen height is read once and serves as the distance that toggles the back-to-top
        // button.
        final int screenHeight = ScreenUtils.getScreenHeight();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getAppContext());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a 1920 px screen, an offset of 2000 shows the button and 1500
                // hides it; visibility is checked first to avoid a redundant set on every scroll
                // event.
                int offset = layoutManager.getOffsetToStart();
                if (offset >= screenHeight) {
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
        adapters.add(mGridAdapter);
        mDelegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    /**
     * Switches the status view to loading and requests the first page; used for the initial load,
     * the retry button and every sort change.
     */
    private void retry() {
        showLoading();
        mPresenter.searchProducts(true);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Presenter callbacks can arrive after the fragment is detached or its views are unbound,
        // so each status method checks isAdded and the view first.
        if (isAdded() && mMultipleStatusView != null) {
            mMultipleStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are ignored, so no blank toast appears.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before ActivityUtils starts the activity.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    @OnClick({R.id.flNew, R.id.flSort, R.id.flSwitch, R.id.ivBackTop, R.id.flFilter, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flFilter:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.flNew:
                // Sort and layout taps are ignored while a request is running, so a second search
                // cannot start on top of the first.
                if (isLoading()) return;
                // Choosing "newest" greys the sort tab and resets its arrow, highlighting only the
                // newest tab.
                tvSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray_solid, 0);
                tvSort.setTextColor(ContextCompat.getColor(getAppContext(), R.color.c666666));
                tvNew.setTextColor(ContextCompat.getColor(getAppContext(), R.color.cfd7816));
                mPresenter.setSortParam("newestSort");
                retry();
                break;
            case R.id.flSort:
                if (isLoading()) return;
                // Worked case: after a tap on "newest" the parameter is "newestSort" and the tag
                // is "defaultSort", so this tap restores "defaultSort" and reloads without a
                // popup; a second tap finds both equal and opens the popup.
                String tag = (String) flSort.getTag();
                if (tag.equals(mPresenter.getSortParam())) {
                    showSortPopwind(view);
                } else {
                    tvSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_yellow_solid, 0);
                    tvSort.setTextColor(ContextCompat.getColor(getAppContext(), R.color.cfd7816));
                    tvNew.setTextColor(ContextCompat.getColor(getAppContext(), R.color.c666666));
                    mPresenter.setSortParam(tag);
                    retry();
                }
                break;
            case R.id.flSwitch:
                if (isLoading()) return;
                // The items move to the other adapter and then the delegates are swapped, so the
                // products stay on screen without a new request.
                if (mPresenter.isGrid()) {
                    ivSwitch.setImageResource(R.mipmap.ic_list);
                    mPresenter.setGrid(false);
                    mListAdapter.replaceAll(mGridAdapter.getAll());
                    mGridAdapter.clear();
                    mDelegateAdapter.removeAdapter(mGridAdapter);
                    mDelegateAdapter.addAdapter(mListAdapter);
                } else {
                    ivSwitch.setImageResource(R.mipmap.ic_grid);
                    mPresenter.setGrid(true);
                    mGridAdapter.replaceAll(mListAdapter.getAll());
                    mListAdapter.clear();
                    mDelegateAdapter.removeAdapter(mListAdapter);
                    mDelegateAdapter.addAdapter(mGridAdapter);
                }
                // Setting the same delegate adapter again makes the RecyclerView drop its current
                // rows and lay them out with the new adapter.
                mRecyclerView.setAdapter(mDelegateAdapter);
                break;
            case R.id.ivBackTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.tvSearch:
                // The search box is a plain button that opens the search history screen.
                ActivityUtils.startActivity(SearchProductHistoryActivity.class);
                break;
        }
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more passes false, unlike retry and refresh, which pass true.
        mPresenter.searchProducts(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh passes true like retry but leaves the status view alone, since the refresh
        // header already shows progress.
        mPresenter.searchProducts(true);
    }

    @Override
    public boolean isLoading() {
        // status 1 is the loading state of MultipleStatusView
        return mMultipleStatusView.getViewStatus() == 1 || mRefreshLayout.getState() == RefreshState.Refreshing || mRefreshLayout.getState() == RefreshState.Loading;
    }

    /**
     * Kept so each popup item's click listener can dismiss the popup; the listener reads the field
     * at click time, after it has been assigned.
     */
    private CustomPopWindow sortPopWind;

    private void showSortPopwind(View anchorView) {
        // The popup is rebuilt on every open from mSortList, so its check marks follow the current
        // sort parameter.
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.common_pop_sort, null);
        for (Sort sort : mSortList) {
            View item = getLayoutInflater().inflate(R.layout.common_pop_sort_item, view, false);
            TextView tvName = item.findViewById(R.id.tvName);
            ImageView ivImage = item.findViewById(R.id.ivImage);
            // Only the current option shows the check; INVISIBLE keeps the icon's space so the
            // names stay aligned.
            if (sort.getValue().equals(mPresenter.getSortParam())) {
                ivImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.INVISIBLE);
            }
            tvName.setText(sort.getName());
            item.setTag(sort);
            item.setOnClickListener(v -> {
                // The popup closes first; a tap on the option already in use stops here without
                // reloading.
                sortPopWind.onDismiss();
                Sort sortTag = (Sort) item.getTag();
                String sortParam = mPresenter.getSortParam();
                if (sortParam.equals(sortTag.getValue())) return;
                tvSort.setText(sortTag.getName());
                tvSort.setTextColor(ContextCompat.getColor(getAppContext(), R.color.cfd7816));
                // The chosen value goes into the tab's tag as well as the presenter, so later taps
                // on the sort tab compare against it.
                flSort.setTag(sortTag.getValue());
                mPresenter.setSortParam(sortTag.getValue());
                retry();
            });
            view.addView(item);
        }
        // The popup spans the screen width below the sort tab, and dismissing it turns the tab
        // arrow back to pointing down.
        sortPopWind = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view).size(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> tvSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_yellow_solid, 0))
                .create()
                .showAsDropDown(anchorView);
        // The arrow points up while the popup is open.
        tvSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_yellow_solid, 0);
    }

    /**
     * EventBus subscriber: any post with this tag toggles the right-side filter drawer, the same
     * way the filter tab does.
     */
    @Subscriber(tag = "tag_toggle_drawer")
    public void toggleDrawerLayout(Object o) {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
}
