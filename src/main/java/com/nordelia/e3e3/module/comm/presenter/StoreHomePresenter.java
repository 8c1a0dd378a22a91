/*
 * Drives a supplier's store home screen: it attaches tap handlers to the header and filter
 * adapters, fetches supplier details, follows or unfollows the supplier, and loads the supplier's
 * products page by page into either a grid or a list adapter. Filter taps change the shared query
 * state (channel, sort, category) and call getSupplierProducts with a refresh, which resets page
 * to 1, while load-more calls advance it. Each request runs on an IO thread, delivers on the main
 * thread and is bound to the view's lifecycle. setSupplierUserId should be called before any
 * request, and initData before the user can tap, because the listeners are attached only there.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;
import android.util.Log;
import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.EUtils;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.nordelia.e3e3.entity.ProductNew;
import com.nordelia.e3e3.entity.local.SupplierProductCategory;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.module.comm.contract.StoreHomeContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierFilterAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.supplierhome.SupplierHeaderAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class StoreHomePresenter extends BasePresenter<StoreHomeContract.Model, StoreHomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    SupplierHeaderAdapter mHeaderAdapter;
    @Inject
    SupplierFilterAdapter mFilterAdapter;
    @Inject
    GridAdapter mGridAdapter;
    @Inject
    ListAdapter mListAdapter;

    /**
     * Page number sent to the model: set to 1 on refresh, raised by one for each load-more, and
     * lowered again when that load-more brings nothing, so the same page number is asked for next
     * time.
     */
    private int page;
    /**
     * Chooses which adapter getAdapter returns, and so which one receives product data and item
     * clicks; the screen starts in grid mode.
     */
    private boolean isGrid = true;
    private String supplierUserId;
    /**
     * Channel value taken from the selected tab; it stays null until a channel tab is selected and
     * is passed to the model as it is.
     */
    private String channelParam;
    /**
     * Active sort key; this class itself uses "weight", "newest" and "profit", and setSortParam
     * can store any other value.
     */
    private String sortParam = "weight";
    /**
     * Category filter; the default "all" equals the id of the first entry that getSupplierProducts
     * inserts into mCategoryList.
     */
    private String categoryIdParam = "all";

    /**
     * Categories for the category picker, taken once from the first refresh whose data holds a
     * non-empty category list and then kept.
     */
    private List<SupplierProductCategory> mCategoryList;

    /**
     * Last sort chosen inside the comprehensive sort group; it is copied back into sortParam when
     * the user returns to that group from newest or profit.
     */
    private String commSortValue = "weight";

    @Inject
    public StoreHomePresenter(StoreHomeContract.Model model, StoreHomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Registers every tap handler on the injected adapters, so it must run after injection and
     * before the screen accepts taps.
     */
    public void initData() {
        mHeaderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvFollow) {//关注
                if (!AppConfig.get().isLogin()) {
                    mRootView.showMessage("您还未登录");
                } else {
                    // Only getSupplierInfo sets the supplier, so a tap before that request
                    // succeeds shows a message instead of toggling.
                    if (mHeaderAdapter.getSupplier() == null) {
                        mRootView.showMessage("还未获取到厂商信息");
                        return;
                    }
                    // The loaded supplier's follow flag decides which request is sent; the request
                    // handlers flip the flag only after a successful result.
                    if (mHeaderAdapter.getSupplier().isFollow()) {//已关注
                        cancelSupplierFollow();
                    } else {//未关注
                        addSupplierFollow();
                    }
                }
            }
        });

        mFilterAdapter.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {//渠道切换
                // Taps are ignored while the view reports a load in progress, so a second refresh
                // does not start on top of the first.
                if (mRootView.isLoading()) {
                    return;
                }
                // Tab positions line up with getChannelTabs, whose items are cast to TabEntity to
                // read the channel value.
                TabEntity select = (TabEntity) mFilterAdapter.getChannelTabs().get(position);
                channelParam = select.getValue();

                mRootView.showLoading();
                getSupplierProducts(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mFilterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mRootView.isLoading()) {
                return;
            }
            if (view.getId() == R.id.llCategory) {//点击类目
                // With no categories loaded there is nothing to pick from, so the tap does
                // nothing.
                if (mCategoryList == null || mCategoryList.isEmpty()){
                    return;
                }

                mRootView.showCategoryPopWind(view);
            } else if (view.getId() == R.id.llSort) {//点击综合
                mFilterAdapter.setSelectCategory(false);
                mFilterAdapter.setSelectUpTime(false);
                mFilterAdapter.setSelectProfit(false);

                // Coming from newest or profit, the tap re-enters the comprehensive group with the
                // last value chosen there. For example, sortParam "profit" with commSortValue
                // "weight" becomes sortParam "weight" and reloads from page 1. If the group is
                // already active, the tap opens the sort popup instead.
                if ("newest".equals(sortParam) || "profit".equals(sortParam)) {
                    mFilterAdapter.setSelectSort(true);
                    mFilterAdapter.notifyDataSetChanged();

                    sortParam = commSortValue;
                    mRootView.showLoading();
                    getSupplierProducts(true);
                }else {
                    mRootView.showSortPopWind(view);
                }
            } else if (view.getId() == R.id.llSortUpTime) {//点击上新时间
                // Tapping the sort that is already active returns early, so the same list is not
                // reloaded.
                if ("newest".equals(sortParam)) {
                    return;
                }
                mFilterAdapter.setSelectCategory(false);
                mFilterAdapter.setSelectSort(false);
                mFilterAdapter.setSelectUpTime(true);
                mFilterAdapter.setSelectProfit(false);

                mFilterAdapter.notifyDataSetChanged();
                sortParam = "newest";

                mRootView.showLoading();
                getSupplierProducts(true);
            } else if (view.getId() == R.id.llSortProfit) {//点击毛利排序
                if ("profit".equals(sortParam)) {
                    return;
                }
                mFilterAdapter.setSelectCategory(false);
                mFilterAdapter.setSelectSort(false);
                mFilterAdapter.setSelectUpTime(false);
                mFilterAdapter.setSelectProfit(true);

                mFilterAdapter.notifyDataSetChanged();
                sortParam = "profit";

                mRootView.showLoading();
                getSupplierProducts(true);
            } else if (view.getId() == R.id.llSwitch) {//切换布局
                // Flipping isGrid also changes the adapter that getAdapter returns; only the
                // view's layout is switched and no request is made.
                if (isGrid) {
                    isGrid = false;
                } else {
                    isGrid = true;
                }
                mFilterAdapter.setGrid(isGrid);
                mFilterAdapter.notifyDataSetChanged();

                mRootView.switchLayout(isGrid);
            }
        });

        // One listener serves both adapters because it always reads from whichever adapter
        // getAdapter returns.
        mListAdapter.setOnItemClickListener(onItemClickListener);
        mGridAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Opens the product screen for the clicked product, passing its id and the source tag
     * "supplier". For example, with one header row and one filter row, a click at position 4 reads
     * item 4 - 1 - 1 = 2 of the current product adapter; a null item is ignored.
     */
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
            // positions include the header and filter rows
            Object item = getAdapter().getItem(position - mHeaderAdapter.getItemCount() - mFilterAdapter.getItemCount());
            if (item == null){
                return;
            }
            ProductNew pn = (ProductNew) item;
            CommonUtils.startProductInfo(mApplication, pn.getProductId(), "supplier");

            Log.e("----------店铺主页","店铺主页");
        }
    };

    /**
     * Asks the model to follow the current supplier and shows a progress indicator around the
     * request. On success it marks the loaded supplier as followed and redraws header row 0;
     * otherwise it shows the server message or a fixed failure text.
     */
    public void addSupplierFollow() {
        // RetryWithDelay(2, 3) resubscribes a failed request before the error reaches the error
        // consumer, so the failure toast appears only after the retries run out.
        mModel.addSupplierFollow(supplierUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> {
                    // This doOnSubscribe sits above subscribeOn(mainThread), so the block,
                    // including showProgress, runs on the main thread, while subscribeOn(io)
                    // further up moves the request itself to an IO thread.
                    addDispose(disposable);
                    mRootView.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal alike, which pairs each
                    // showProgress with one closeProgress.
                    mRootView.closeProgress();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<HttpResult1>() {
                    @Override
                    public void accept(HttpResult1 result) {
                        if (result.isSuccess()) {
                            EUtils.errorToast(null, "添加关注成功");
                            // Relies on the supplier loaded by getSupplierInfo, which the follow
                            // tap checks before calling this method.
                            mHeaderAdapter.getSupplier().setFollow(true);
                            mHeaderAdapter.notifyItemChanged(0);
                        } else {
                            EUtils.errorToast(result.getMsg(), "添加关注失败");
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        EUtils.errorToast(null, "添加关注失败");
                    }
                });
    }

    /**
     * Follows the same threading, retry and progress steps as addSupplierFollow, but sets the
     * follow flag to false on success.
     */
    public void cancelSupplierFollow() {
        mModel.cancelSupplierFollow(supplierUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    mRootView.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.closeProgress();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<HttpResult1>() {
                    @Override
                    public void accept(HttpResult1 result) {
                        if (result.isSuccess()) {
                            mHeaderAdapter.getSupplier().setFollow(false);
                            mHeaderAdapter.notifyItemChanged(0);
                            EUtils.errorToast(null, "取消关注成功");
                        } else {
                            EUtils.errorToast(result.getMsg(), "取消关注失败");
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        EUtils.errorToast(null, "取消关注失败");
                    }
                });
    }

    /**
     * Loads supplier details into the header adapter without a progress indicator; an unsuccessful
     * result or an error leaves the header unchanged.
     */
    public void getSupplierInfo() {
        mModel.getSupplierInfo(supplierUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        mHeaderAdapter.setSupplier(result.getData());
                        mHeaderAdapter.notifyDataSetChanged();
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Fetches one page of products using the current channel, sort and category. A refresh
     * replaces the adapter content or shows the empty or error view, and a load-more appends. For
     * example, at page 3 a load-more requests page 4; if it returns no products or fails, page
     * drops back to 3, so the next load-more asks for 4 again.
     */
    public void getSupplierProducts(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        mModel.getSupplierProducts(page, supplierUserId, channelParam, sortParam, categoryIdParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The same flag that chose the page decides whether the view's refresh
                    // indicator or its load-more indicator is stopped.
                    if (isRefresh) {
                        mRootView.finishRefresh();
                    } else {
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    ProductWapper data = result.getData();

                    // Categories are taken only on a refresh with non-null data and only while
                    // none are held, whether or not isSuccess is true.
                    if (isRefresh && data != null){
                        if (mCategoryList == null || mCategoryList.isEmpty()) {
                            this.mCategoryList = data.getCategories();

                            if (this.mCategoryList != null && !this.mCategoryList.isEmpty()) {
                                // Puts an "all" entry at index 0 whose id equals the default
                                // categoryIdParam, so picking it restores the default filter
                                // value.
                                SupplierProductCategory category = new SupplierProductCategory();
                                category.setTitle("全部");
                                category.setId("all");
                                this.mCategoryList.add(0, category);

                                mFilterAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    if (result.isSuccess()&&data != null) {
                        List<ProductNew> products = data.getProducts();
                        if (products != null && !products.isEmpty()) {
                            if (isRefresh) {
                                getAdapter().setNewData(products);
                                getAdapter().notifyDataSetChanged();
                                mRootView.showContent();
                            } else {
                                // The count is read before addAll, so it is the first new
                                // position; for example, 20 items plus 10 new ones notify
                                // positions 20 to 29.
                                int insert = getAdapter().getItemCount();
                                getAdapter().addAll(products);
                                getAdapter().notifyItemRangeInserted(insert, products.size());
                            }
                        }else {
                            // A refresh with no products clears the adapter; a load-more with none
                            // only undoes the page increment.
                            if (isRefresh) {
                                getAdapter().clear();
                                getAdapter().notifyDataSetChanged();
                                if (result.isSuccess()){
                                    mRootView.showEmpty();
                                }else {
                                    mRootView.showError();
                                }
                            } else {
                                page--;
                            }
                        }
                    } else {
                        // Reached when the result is unsuccessful or carries no data. A refresh
                        // shows the empty view for a successful result with null data and the
                        // error view otherwise.
                        if (isRefresh) {
                            getAdapter().clear();
                            getAdapter().notifyDataSetChanged();
                            if (result.isSuccess()){
                                mRootView.showEmpty();
                            }else {
                                mRootView.showError();
                            }
                        } else {
                            page--;
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // On an error that outlasts the retries, a refresh clears the list and
                        // shows the error view, while a load-more only rolls back page.
                        if (isRefresh) {
                            getAdapter().clear();
                            getAdapter().notifyDataSetChanged();
                            mRootView.showError();
                        } else {
                            page--;
                        }
                    }
                });
    }

    /**
     * Every product read, write and click lookup goes through this choice, so switching isGrid
     * redirects all of them.
     */
    private BaseRecyclerAdapter getAdapter() {
        return isGrid ? mGridAdapter : mListAdapter;
    }

    public void setSupplierUserId(String supplierUserId) {
        this.supplierUserId = supplierUserId;
    }

    /**
     * Stores the value that the llSort tap restores when it leaves newest or profit.
     */
    public void setCommSortValue(String commSortValue) {
        this.commSortValue = commSortValue;
    }

    public String getSortParam() {
        return sortParam;
    }

    public void setSortParam(String sortParam) {
        this.sortParam = sortParam;
    }

    /**
     * Returns the held list itself, including the "all" entry at index 0 once categories have been
     * loaded.
     */
    public List<SupplierProductCategory> getCategoryList() {
        return mCategoryList;
    }

    public String getCategoryIdParam() {
        return categoryIdParam;
    }

    public void setCategoryIdParam(String categoryIdParam) {
        this.categoryIdParam = categoryIdParam;
    }

    @Override
    public void onDestroy() {
        // super runs first, then the injected app-wide objects are cleared; any later call that
        // reads them finds null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
