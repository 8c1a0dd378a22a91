/*
 * Runs the supplier list screen: init sets click handlers on the supplier adapter and the type tab
 * adapter, then loads the types and marks the first one as checked. Tapping a different type
 * stores its params in extParams, shows loading and reloads from page one. getSupplierList
 * requests one page built from page, pageSize, extParams and sortParam on an io thread and applies
 * it on the main thread, replacing the list on refresh or appending on load-more. The adapters
 * must be injected before init, and setSortParam only takes effect on the next getSupplierList
 * call.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;
import android.util.Log;

import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.Supplier;
import com.nordelia.e3e3.entity.SupplierType;
import com.nordelia.e3e3.entity.wapper.SupplierWapper;
import com.nordelia.e3e3.module.comm.contract.SupplierListContract;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 厂商列表的逻辑处理层
 * <p>
 * ================================================
 */
@ActivityScope
public class SupplierListPresenter extends BasePresenter<SupplierListContract.Model, SupplierListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    SupplierAdapter mAdapter;
    @Inject
    SupplierTypeAdapter mTypeAdapter;
    /**
     * Last requested page, counted from 1; zero until the first load.
     */
    private int page;
    private int pageSize = 20;
    /**
     * String form of the checked type's params, set only when a type is tapped, so loads made
     * before any tap send null.
     */
    private String extParams;
    private String sortParam;

    @Inject
    public SupplierListPresenter(SupplierListContract.Model model, SupplierListContract.View rootView) {
        super(model, rootView);
    }

    public void init() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Supplier supplier = mAdapter.getItem(position);
            EUtils.startStoreHome(mApplication, supplier.getUserId());
        });

        mAdapter.setOnClickListener(view -> {
            // The clicked view's tag must hold a ThreeMaxHotProduct, otherwise the cast throws.
            Supplier.ThreeMaxHotProduct product = (Supplier.ThreeMaxHotProduct) view.getTag();
            CommonUtils.startProductInfo(mApplication, product.getProductId(), "index-supplier");
            Log.e("-------------厂商列表","厂商列表");
        });

        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are dropped while the view reports loading, which keeps a second refresh from
            // starting on top of a pending one.
            if (mRootView.isLoading()) {
                return;
            }
            SupplierType supplierType = mTypeAdapter.getItem(position);
            // Tapping the already checked type does nothing; types are matched by title, so two
            // types with equal titles count as the same.
            if (mTypeAdapter.getCheckSupplierType() != null && mTypeAdapter.getCheckSupplierType().getTitle().equals(supplierType.getTitle())) {
                return;
            }
            mTypeAdapter.setCheckSupplierType(supplierType);
            mTypeAdapter.notifyDataSetChanged();
            extParams = supplierType.getParams().toString();
            mRootView.showLoading();
            getSupplierList(true);
        });
        getSupplierTypes();
    }

    private void getSupplierTypes() {
        mModel.getSupplierTypes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    if (result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                        // Only a successful, non-empty result replaces the tabs, and its first
                        // type becomes the checked one; otherwise the tabs stay as they were.
                        mTypeAdapter.setCheckSupplierType(result.getData().get(0));
                        mTypeAdapter.setNewData(result.getData());
                        mTypeAdapter.notifyDataSetChanged();
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public void getSupplierList(boolean isRefresh) {
        // Refresh restarts at page 1 and load-more moves on one page. Example: refresh gives 1,
        // load-more gives 2; if page 2 comes back empty, the else branches below drop page back to
        // 1, so the next load-more asks for page 2 again.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        mModel.getSupplierList(page, pageSize, extParams, sortParam)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh) {
                        mRootView.finishRefresh();
                    } else {
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    SupplierWapper supplierWapper = result.getData();
                    // Counts as data only when the call succeeded and the wrapper holds a
                    // non-null, non-empty supplier list.
                    if (result.isSuccess() && supplierWapper != null && supplierWapper.getSuppliers() != null && !supplierWapper.getSuppliers().isEmpty()) {
                        if (isRefresh) {
                            mAdapter.setNewData(supplierWapper.getSuppliers());
                            mAdapter.notifyDataSetChanged();
                            mRootView.showContent();
                        } else {
                            // Size is taken before addAll so the inserted range starts at the old
                            // end; with 20 items and 20 new ones the range covers positions 20 to
                            // 39.
                            int beforeSize = mAdapter.getItemCount();
                            mAdapter.addAll(supplierWapper.getSuppliers());
                            mAdapter.notifyItemRangeInserted(beforeSize, supplierWapper.getSuppliers().size());
                        }
                    } else {
                        if (isRefresh) {
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                            // A successful empty refresh shows the empty state and a failed one
                            // shows the error state, with the list cleared in both cases.
                            if (result.isSuccess()) {
                                mRootView.showEmpty();
                            } else {
                                mRootView.showError();
                            }
                        } else {
                            // Undoes the increment from the start of this call so the same page is
                            // requested on the next load-more.
                            page--;
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // An error thrown by the request is handled like a failed result: cleared
                        // list and error view on refresh, page rolled back on load-more.
                        if (isRefresh) {
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                            mRootView.showError();
                        } else {
                            page--;
                        }
                    }
                });
    }

    public void setSortParam(String sortParam) {
        this.sortParam = sortParam;
    }

    public String getSortParam() {
        return sortParam;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references after the base class cleanup; the supplier list is cleared before its
        // adapter reference is dropped.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        mAdapter.clear();
        mAdapter = null;
    }
}
