/*
 * Drives a paged product search: searchProductList fetches one page for the keyword, sort, price
 * and attribute parameters, then fills, extends or clears whichever adapter the grid flag selects,
 * and tells the view which state to show. init must run before any search. A filter event replaces
 * the price and attribute parameters and restarts from page 1. The shared page counter steps back
 * when a load-more brings nothing or fails.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.e3e3.entity.ProductNew;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.module.comm.contract.SearchProductResultContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class SearchProductResultPresenter extends BasePresenter<SearchProductResultContract.Model, SearchProductResultContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    GridAdapter mGridAdapter;
    @Inject
    ListAdapter mListAdapter;

    private String keyWordParam;
    private String mSortParam;
    /**
     * Both null until a filter event sets them; each event overwrites both, so a bundle missing
     * one of the keys resets that filter to null.
     */
    private String priceParam;
    private String attrsParam;
    private boolean isGrid = true;
    /**
     * productFilter ignores events whose type key differs from this value.
     */
    private String filterType = "type_filter_search";

    /**
     * 1-based number of the last requested page.
     */
    private int page;

    @Inject
    public SearchProductResultPresenter(SearchProductResultContract.Model model, SearchProductResultContract.View rootView) {
        super(model, rootView);
        this.mSortParam = "defaultSort";
    }

    /**
     * Sets the keyword and attaches the click listener to both adapters. This cannot happen in the
     * constructor, because the adapters are injected only after the constructor returns.
     */
    public void init(String keyWord) {
        this.keyWordParam = keyWord;
        mGridAdapter.setOnItemClickListener(onItemClickListener);
        mListAdapter.setOnItemClickListener(onItemClickListener);
    }

    public String getSortParam() {
        return mSortParam;
    }

    public void setSortParam(String sortParam) {
        this.mSortParam = sortParam;
    }

    /**
     * Example: after pages 1 and 2, a load-more requests page 3; if that yields no products or
     * fails, page returns to 2 so the next attempt asks for page 3 again.
     */
    public void searchProductList(final boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
        } else {
            this.page++;
        }
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // adapter and view calls below must happen; the subscription is bound to the view
        // lifecycle.
        mModel.searchProductList(page, keyWordParam, mSortParam, priceParam, attrsParam).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so the indicator that matches this
                    // call closes in each of those cases.
                    if (isRefresh) {
                        mRootView.finishRefresh();
                    } else {
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    ProductWapper productWapper = result.getData();
                    if (result.isSuccess() && productWapper != null) {
                        List<ProductNew> products = productWapper.getProducts();
                        if (products != null && !products.isEmpty()) {
                            if (isRefresh) {
                                getAdapter().setNewData(products);
                                getAdapter().notifyDataSetChanged();
                                setNoMoreData(productWapper.getTotalCount());
                                mRootView.showContent();
                            } else {
                                // Taken before addAll: with 20 rows and 10 new products, the
                                // insert notice covers positions 20 to 29.
                                int lastIndex = getAdapter().getItemCount();
                                getAdapter().addAll(products);
                                getAdapter().notifyItemRangeInserted(lastIndex, products.size());
                                setNoMoreData(productWapper.getTotalCount());
                            }
                        } else {
                            // Success already held on this path, so a refresh that returns no
                            // products shows the empty state.
                            if (isRefresh) {
                                getAdapter().clear();
                                getAdapter().notifyDataSetChanged();
                                if (result.isSuccess()) {
                                    mRootView.showEmpty();
                                } else {
                                    mRootView.showError();
                                }
                            } else {
                                page--;
                            }
                        }
                    } else {
                        // Failure or null data: a refresh clears the list and picks the empty or
                        // error state by the success flag, while a load-more rolls page back.
                        if (isRefresh) {
                            getAdapter().clear();
                            getAdapter().notifyDataSetChanged();
                            if (result.isSuccess()) {
                                mRootView.showEmpty();
                            } else {
                                mRootView.showError();
                            }
                        } else {
                            page--;
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Stream errors: a refresh empties the list and shows the error state,
                        // while a load-more only rolls page back.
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
     * Example: a total of 45 with 40 rows gives false; after 5 more rows arrive, 45 >= 45 gives
     * true.
     */
    private void setNoMoreData(int total) {
        int count = getAdapter().getItemCount();
        if (count >= total) {
            mRootView.setNoMoreData(true);
        } else {
            mRootView.setNoMoreData(false);
        }
    }

    /**
     * Reads the item from the adapter that is current at tap time and opens its details with
     * "search" as the source.
     */
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        ProductNew product = (ProductNew) getAdapter().getItem(position);
        CommonUtils.startProductInfo(mApplication, product.getProductId(), "search");
        Log.e("--------------搜索", "搜索");
    };

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    private BaseRecyclerAdapter getAdapter() {
        return isGrid ? mGridAdapter : mListAdapter;
    }

    /**
     * A missing or different type key returns early. Otherwise both filters are replaced, the
     * loading view shows and a page-1 search starts.
     */
    @Subscriber(tag = "tag_filter_product_result")
    public void productFilter(Bundle bundle) {
        String type = bundle.getString("key_filter_type");
        if (this.filterType != null && !this.filterType.equals(type)) {
            return;
        }
        priceParam = bundle.getString("key_price");
        attrsParam = bundle.getString("key_attrs");
        mRootView.showLoading();
        searchProductList(true);
    }

    @Override
    public void onDestroy() {
        // Empties both adapters before dropping them and the injected helpers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;

        mGridAdapter.clear();
        mListAdapter.clear();
        mGridAdapter = null;
        mListAdapter = null;
    }
}
