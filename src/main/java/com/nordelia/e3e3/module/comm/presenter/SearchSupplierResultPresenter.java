/*
 * Runs a paged supplier search list. Each call fetches one page from the model using the stored
 * sort and keyword values, then either replaces or appends to the injected adapter and tells the
 * view which state to show. The page counter is shared between calls: a refresh resets it, a
 * load-more advances it, and a load-more that brings nothing rolls it back. Call init once after
 * injection so that taps open the matching screens, and set the search values before fetching.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;
import android.util.Log;

import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.Supplier;
import com.nordelia.e3e3.entity.wapper.SupplierWapper;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierResultContract;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SearchSupplierResultPresenter extends BasePresenter<SearchSupplierResultContract.Model, SearchSupplierResultContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    SupplierAdapter mAdapter;

    private int pageSize = 20;
    /**
     * Holds 0 until the first fetch. A refresh sets it to 1 and each load-more adds one before the
     * request, so it always names the page last asked for.
     */
    private int page;
    private String sortParam;
    private String keyWordParam;

    @Inject
    public SearchSupplierResultPresenter(SearchSupplierResultContract.Model model, SearchSupplierResultContract.View rootView) {
        super(model, rootView);
    }

    public void init() {
        // Looks up the supplier by adapter position and opens the store home for its user id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Supplier item = mAdapter.getItem(position);
            EUtils.startStoreHome(mApplication, item.getUserId());
        });

        mAdapter.setOnClickListener((v) -> {
            // The clicked view's tag must hold a ThreeMaxHotProduct, or this cast fails. Its
            // product id chooses the product detail screen.
            Supplier.ThreeMaxHotProduct tag = (Supplier.ThreeMaxHotProduct) v.getTag();
            CommonUtils.startProductInfo(mApplication, tag.getProductId());
            Log.e("----------店铺搜索", "店铺搜索");
        });
    }

    /**
     * Passing true reloads from page 1 and replaces the list; passing false fetches the next page
     * and appends it. Example: after a refresh and two load-mores, page is 3. A failed or empty
     * fourth load sets it to 4 and then back to 3, so the next attempt asks for page 4 again.
     */
    public void getSupplierList(boolean pullToRefresh) {
        if (pullToRefresh) {
            page = 1;
        } else {
            ++page;
        }
        mModel.getSupplierList(page, pageSize, sortParam, keyWordParam)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pullToRefresh) {
                        mRootView.finishRefresh();
                    } else {
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 RxLifecycle,使 Disposable 和 Fragment 一起销毁
                .subscribe(result -> {
                    SupplierWapper data = result.getData();
                    if (result.isSuccess() && data != null && data.getSuppliers() != null && !data.getSuppliers().isEmpty()) {
                        if (pullToRefresh) {
                            mAdapter.setNewData(data.getSuppliers());
                            mAdapter.notifyDataSetChanged();
                            mRootView.showContent();
                        } else {
                            // The count is taken before appending, which gives the insert
                            // position. With 20 rows and 20 new suppliers, the view is told that
                            // 20 rows were inserted starting at index 20.
                            int rangeStart = mAdapter.getItemCount();
                            mAdapter.addAll(data.getSuppliers());
                            mAdapter.notifyItemRangeInserted(rangeStart, data.getSuppliers().size());
                        }
                    } else {
                        if (pullToRefresh) {
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                            // A successful reply with no suppliers means no matches and shows as
                            // empty; a failed reply shows the error state.
                            if (result.isSuccess()) {
                                mRootView.showEmpty();
                            } else {
                                mRootView.showError();
                            }
                        } else {
                            // Rolls back the earlier advance so the next load-more asks for the
                            // same page again, while the rows already shown stay.
                            --page;
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        if (pullToRefresh) {
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                            mRootView.showError();
                        } else {
                            --page;
                        }
                    }
                });
    }

    /**
     * The value is only stored, so nothing is refetched; call getSupplierList(true) afterwards to
     * apply it.
     */
    public void setSortParam(String sortParam) {
        this.sortParam = sortParam;
    }

    public void setKeyWordParam(String keyWordParam) {
        this.keyWordParam = keyWordParam;
    }

    public String getSortParam() {
        return sortParam;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
