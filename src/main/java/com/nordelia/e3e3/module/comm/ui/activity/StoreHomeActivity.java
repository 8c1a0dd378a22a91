/*
 * Shows one supplier's store page: a header, a filter bar and a product list that can be shown as
 * a grid or a list, fed by a presenter that loads supplier info and pages of products. initDataExt
 * reads the supplier id from the launching intent, hands it to the presenter, builds the recycler
 * view and then starts the first load. Pull-to-refresh, load-more, the retry button and sort or
 * category picks all end in the presenter's getSupplierProducts. The presenter reports back
 * through the view methods here, which switch the status view between loading, content, empty and
 * error and close the refresh indicators. The sort and category pickers are pop-up windows, and a
 * choice in either updates both the filter bar and the presenter's query parameters before
 * reloading.
 */
package com.nordelia.e3e3.module.comm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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
import com.go2.a3e3e.ui.activity.MerchantDynamicActivity;
import com.go2.a3e3e.ui.activity.b1.MerchantInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.common.TabUtils;
import com.nordelia.e3e3.common.factory.SortFactory;
import com.nordelia.e3e3.entity.local.Sort;
import com.nordelia.e3e3.entity.local.SupplierProductCategory;
import com.nordelia.e3e3.module.comm.contract.StoreHomeContract;
import com.nordelia.e3e3.module.comm.di.component.DaggerStoreHomeComponent;
import com.nordelia.e3e3.module.comm.di.module.StoreHomeModule;
import com.nordelia.e3e3.module.comm.presenter.StoreHomePresenter;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierFilterAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Implements the contract view so the presenter can drive the screen, and the refresh listener so
 * the refresh layout calls onRefresh and onLoadMore on this activity directly.
 */
public class StoreHomeActivity extends AbsActivity<StoreHomePresenter> implements StoreHomeContract.View, OnRefreshLoadMoreListener {


    /**
     * Intent extra key under which callers pass the supplier's user id; it is read once in
     * initDataExt.
     */
    public static final String KEY_SUPPLIER_USERID = "key_supplier_userid";
    /**
     * The most recently shown category pop-up, kept so that its row click listeners can dismiss
     * it.
     */
    private CustomPopWindow categoryPopWind;
    /**
     * Holds the header, filter and product adapters in that order; switchLayout swaps only the
     * product adapter at the end.
     */
    private DelegateAdapter mDelegateAdapter;
    /**
     * Sort choices offered in the sort pop-up, built once when the activity is created.
     */
    private List<Sort> mSortList = SortFactory.genSupplierHomeSorts();
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivBackTop)
    View ivBackTop;
    @BindView(R.id.llBottomBar)
    View llBottomBar;
    @BindView(R.id.tvLinkSupplier)
    TextView tvLinkSupplier;
    @BindView(R.id.tvStoreIntroduce)
    TextView tvStoreIntroduce;
    @BindView(R.id.tvStoreNews)
    TextView tvStoreNews;
    @Inject
    GridAdapter mGridAdapter;
    @Inject
    ListAdapter mListAdapter;
    @Inject
    SupplierHeaderAdapter mHeaderAdapter;
    @Inject
    SupplierFilterAdapter mFilterAdapter;
    @BindView(R.id.public_toolbar)
    Toolbar public_toolbar;
    /**
     * The most recently shown sort pop-up; its rows dismiss it through this field.
     */
    private CustomPopWindow sortPopWind;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Must run before any injected adapter or the presenter is used, since it fills those
        // fields on this activity.
        DaggerStoreHomeComponent
                .builder()
                .appComponent(appComponent)
                .storeHomeModule(new StoreHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id rather than a view, and the base class inflates it.
        return R.layout.activity_store_home;
    }

    @OnClick({R.id.tvStoreNews, R.id.tvStoreIntroduce, R.id.tvLinkSupplier, R.id.ivBackTop})
    public void onViewClicked(View v) {
        // Handles the four views listed in @OnClick; both store detail screens receive the same
        // supplier id, but under different extra keys.
        switch (v.getId()) {
            case R.id.tvStoreNews:
                //店铺动态
                Intent intent = new Intent(this, MerchantDynamicActivity.class);
                intent.putExtra("key_user_id", mSupplierUserId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tvStoreIntroduce:
                //店铺介绍
                Intent intent1 = new Intent(this, MerchantInfoActivity.class);
                intent1.putExtra("key_merchant_id", mSupplierUserId);
                ActivityUtils.startActivity(intent1);
                break;
            case R.id.tvLinkSupplier:
                //联系商家
                if (mHeaderAdapter.getSupplier() == null) {
                    return;
                }
                EUtils.callMobileMulti(this, mHeaderAdapter.getSupplier().getContact_phones());
                break;
            case R.id.ivBackTop:
                //回到顶部
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }
    /**
     * Load-more passes false, while refresh passes true, the same flag that retry uses.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getSupplierProducts(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getSupplierProducts(true);
    }

    @Override
    public boolean isLoading() {
        // Counts as loading when any one of three checks holds: the status view's status value, or
        // the refresh layout being mid refresh or mid load-more.
        return mMultipleStatusView.getViewStatus() == 1 || mRefreshLayout.getState() == RefreshState.Refreshing || mRefreshLayout.getState() == RefreshState.Loading;
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        // getStringExtra yields null when the extra is missing, and that null is passed on
        // unchanged to the presenter and to the channel tabs.
        mSupplierUserId = getIntent().getStringExtra(KEY_SUPPLIER_USERID);
        // The presenter needs the id before any of the requests below are made.
        mPresenter.setSupplierUserId(mSupplierUserId);
        // Creates mDelegateAdapter and the layout manager, which switchLayout and the product
        // results rely on.
        initRecyclerView();
        mFilterAdapter.setChannelTabs(TabUtils.genSupplierChannelTabs(mSupplierUserId));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mMultipleStatusView.setOnRetryClickListener(v -> retry());
        // Starts presenter setup, then supplier info (which the contact button waits for), then
        // the first product page; retry also puts the status view into its loading state.
        mPresenter.initData();
        mPresenter.getSupplierInfo();
        retry();
    }

    @Override
    public void switchLayout(boolean isGrid) {
        // Moves the current items from one product adapter to the other, empties the old one and
        // swaps it at the end of the delegate adapter, leaving the header and filter adapters in
        // place. The items are read from the old adapter before it is cleared, because clearing
        // first would leave nothing to copy. For example, 20 products in the list adapter become
        // 20 grid items, and the list adapter is left empty.
        if (isGrid) {
            mGridAdapter.replaceAll(mListAdapter.getAll());
            mListAdapter.clear();
            mDelegateAdapter.removeAdapter(mListAdapter);
            mDelegateAdapter.addAdapter(mGridAdapter);
            // Setting the delegate adapter again makes the recycler view drop its current rows and
            // lay them out anew with the swapped adapter.
            mRecyclerView.setAdapter(mDelegateAdapter);
        } else {
            mListAdapter.replaceAll(mGridAdapter.getAll());
            mGridAdapter.clear();
            mDelegateAdapter.removeAdapter(mGridAdapter);
            mDelegateAdapter.addAdapter(mListAdapter);
            mRecyclerView.setAdapter(mDelegateAdapter);
        }
    }

    private void initRecyclerView() {
        // The height is read once here, so a later change in screen height does not reach the
        // scroll listener.
        int mScreenHeight = ScreenUtils.getScreenHeight();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Past one screen height: show "back to top" and hide the bottom bar
                int offsetToStart = layoutManager.getOffsetToStart();
                if (offsetToStart >= mScreenHeight) {
                    // Visibility is set only when it differs, because onScrolled fires on every
                    // scroll step.
                    if (ivBackTop.getVisibility() != View.VISIBLE) {
                        ivBackTop.setVisibility(View.VISIBLE);
                    }
                    if (llBottomBar.getVisibility() != View.GONE)
                        llBottomBar.setVisibility(View.GONE);
                } else {
                    if (ivBackTop.getVisibility() != View.GONE) {
                        ivBackTop.setVisibility(View.GONE);
                    }
                    if (llBottomBar.getVisibility() != View.VISIBLE)
                        llBottomBar.setVisibility(View.VISIBLE);
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        adapters.add(mHeaderAdapter);
        adapters.add(mFilterAdapter);

        // The grid adapter is the starting product view, and switchLayout later swaps it for the
        // list adapter.
        adapters.add(mGridAdapter);
        mDelegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }

    /**
     * Shared by the first load, the status view's retry button and every sort or category change:
     * it shows the full-page loading state, then asks for products with the same flag that
     * pull-to-refresh uses.
     */
    private void retry() {
        showLoading();
        mPresenter.getSupplierProducts(true);
    }

    @Override
    public void showLoading() {
        // The bound views are set to null when ButterKnife unbinds, so each of these view methods
        // skips its work once the activity is finishing or the view is gone.
        if (!isFinishing()) {
            if (mMultipleStatusView != null) {
                mMultipleStatusView.showLoading();
            }
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // TextUtils.isEmpty covers both null and empty strings, so neither one produces a toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent instead of passing it on to the start call.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void showError() {
        if (!isFinishing()) {
            if (mMultipleStatusView != null) {
                mMultipleStatusView.showError();
            }
        }
    }

    @Override
    public void showEmpty() {
        if (!isFinishing()) {
            if (mMultipleStatusView != null) {
                mMultipleStatusView.showEmpty();
            }
        }
    }

    @Override
    public void showContent() {
        if (!isFinishing()) {
            if (mMultipleStatusView != null) {
                mMultipleStatusView.showContent();
            }
        }
    }

    @Override
    public void finishRefresh() {
        if (!isFinishing()) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void finishLoadMore() {
        if (!isFinishing()) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showProgress() {
        // No dialog is shown or dismissed once the activity is finishing.
        if (isFinishing()) return;
        LoadingDialog.show(this);
    }

    @Override
    public void closeProgress() {
        if (isFinishing()) return;
        LoadingDialog.dismiss();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSortPopWind(View v) {
        // A new pop-up is built on every call, with one row per sort in mSortList, and the result
        // replaces sortPopWind.
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.common_pop_sort, null);
        for (Sort sort : mSortList) {
            View itemView = getLayoutInflater().inflate(R.layout.common_pop_sort_item, viewGroup, false);
            TextView tvName = itemView.findViewById(R.id.tvName);
            ImageView ivImage = itemView.findViewById(R.id.ivImage);
            // Only the sort whose value equals the presenter's current sort parameter gets the
            // check mark; INVISIBLE rather than GONE keeps the icon's space, so all rows line up.
            if (sort.getValue().equals(mPresenter.getSortParam())) {
                ivImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.INVISIBLE);
            }
            tvName.setText(sort.getName());
            itemView.setTag(sort);
            // The listener reads sortPopWind only when tapped, and by then the pop-up built below
            // has been stored there.
            itemView.setOnClickListener(v1 -> {
                sortPopWind.onDismiss();
                Sort data = (Sort) itemView.getTag();
                // Picking the sort already in use just closes the pop-up, with no reload.
                if (mPresenter.getSortParam().equals(data.getValue())) {
                    return;
                }
                // Makes sort the only highlighted filter and shows the chosen sort's name on it.
                mFilterAdapter.setSelectCategory(false);
                mFilterAdapter.setSelectSort(true);
                mFilterAdapter.setSelectUpTime(false);
                mFilterAdapter.setSelectProfit(false);
                mFilterAdapter.setSortName(data.getName());
                mFilterAdapter.notifyDataSetChanged();
                // Both presenter sort fields get the same value before retry reloads the products.
                mPresenter.setCommSortValue(data.getValue());
                mPresenter.setSortParam(data.getValue());
                retry();
            });
            viewGroup.addView(itemView);
        }
        // Full screen width and content height, shown just below the tapped filter view.
        sortPopWind = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(viewGroup)
                .size(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(v);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single menu item's icon is replaced in code after inflating.
        getMenuInflater().inflate(R.menu.public_single_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.menuItem);
        menuItem.setIcon(R.mipmap.ic_more_funcation);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuItem) {
            View view = getLayoutInflater().inflate(R.layout.pop_store_home, null, false);
            TextView tvMessage = view.findViewById(R.id.tvMessage);
            TextView tvHome = view.findViewById(R.id.tvHome);
            // This entry needs a logged-in user; otherwise a toast is shown and nothing opens.
            tvMessage.setOnClickListener(v -> {
                if (!AppConfig.get().isLogin()) {
                    showMessage("您还未登录");
                    return;
                }
                // Both entries open MainActivity and then post an EventBus event whose payload is
                // a bare Object, so subscribers act on the tag alone.
                ActivityUtils.startActivity(MainActivity.class);
                EventBus.getDefault().post(new Object(), "tag_back_message");
            });
            tvHome.setOnClickListener(v -> {
                ActivityUtils.startActivity(MainActivity.class);
                EventBus.getDefault().post(new Object(), "tag_back_home");
            });
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .create();
            mCustomPopWindow.showAsDropDown(public_toolbar, 0, 0, 5);
        }
        // Calls through to the superclass for every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the latest toolbar pop-up; a new one is built on each menu tap.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Set in initDataExt and passed on to the presenter and to both store detail screens.
     */
    private String mSupplierUserId;
    @Override
    public void showCategoryPopWind(View v) {
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.common_pop_sort, null);
        // Builds rows the same way as the sort pop-up, but over the presenter's category list,
        // with the check mark matched by id against the current category parameter.
        for (SupplierProductCategory category : mPresenter.getCategoryList()) {
            View itemView = getLayoutInflater().inflate(R.layout.common_pop_sort_item, viewGroup, false);
            TextView tvName = itemView.findViewById(R.id.tvName);
            ImageView ivImage = itemView.findViewById(R.id.ivImage);
            if (category.getId().equals(mPresenter.getCategoryIdParam())) {
                ivImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.INVISIBLE);
            }
            tvName.setText(category.getTitle());
            itemView.setTag(category);
            itemView.setOnClickListener(v1 -> {
                categoryPopWind.onDismiss();
                SupplierProductCategory data = (SupplierProductCategory) itemView.getTag();
                // Tapping the current category closes the pop-up without reloading.
                if (mPresenter.getCategoryIdParam().equals(data.getId())) {
                    return;
                }
                // Makes category the only highlighted filter, and the chosen category is stored on
                // the filter adapter.
                mFilterAdapter.setSelectCategory(true);
                mFilterAdapter.setSelectSort(false);
                mFilterAdapter.setSelectUpTime(false);
                mFilterAdapter.setSelectProfit(false);
                mFilterAdapter.setSupplierProductCategory(data);
                mFilterAdapter.notifyDataSetChanged();
                // Only the category id parameter changes here, so the sort parameters stay as they
                // were for the reload.
                mPresenter.setCategoryIdParam(data.getId());
                retry();
            });
            viewGroup.addView(itemView);
        }
        categoryPopWind = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(viewGroup)
                .size(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(v);
    }
}
