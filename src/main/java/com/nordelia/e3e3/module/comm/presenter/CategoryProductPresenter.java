/*
 * Drives a product listing screen made of a category list and a paged product list, which is shown
 * through either a grid adapter or a list adapter. The selected category, the sort, and the tags
 * and price range from filter events are kept in fields that every call to searchProducts sends to
 * the model. Tapping a category, receiving a filter event, or replacing the first category after a
 * search has run each restarts the search at page 1. The page counter is shared between refresh
 * and load-more, and a failed load-more puts it back. initData must run first so that category and
 * product taps are handled.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.e3e3.entity.ProductCategory;
import com.nordelia.e3e3.entity.ProductNew;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.module.comm.contract.CategoryProductContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.ProductCategoryAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.litepal.LitePal;
import org.simple.eventbus.Subscriber;

@FragmentScope
public class CategoryProductPresenter extends BasePresenter<CategoryProductContract.Model, CategoryProductContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    GridAdapter mGridAdapter;
    @Inject
    ListAdapter mListAdapter;
    @Inject
    ProductCategoryAdapter mCategoryAdapter;
    /**
     * Starts at 0 and stays there until the first search. A refresh sets it to 1 and each
     * load-more adds one. getProductCategories reads page > 0 to mean that a search has already
     * run.
     */
    private int page;
    /**
     * Sent as-is to the model. getSortParam returns "" in its place only if it is null.
     */
    private String sortParam = "defaultSort";
    private String categoryIdParam;
    /**
     * Chooses the adapter that getAdapter returns. setGrid only flips this flag, and the newly
     * chosen adapter keeps its old items until the next search fills it.
     */
    private boolean isGrid = true;

    /**
     * productFilter ignores events whose key_filter_type differs from this value. Nothing in this
     * class changes it.
     */
    private String filterType = "type_filter_category";
    /**
     * Stays null until a filter event arrives. An event without the key sets it back to null.
     */
    private String priceRangeParam;
    private String tagsParam;

    @Inject
    public CategoryProductPresenter(CategoryProductContract.Model model, CategoryProductContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Call once after injection and before the user can tap. Both product adapters share one
     * listener.
     */
    public void initData() {
        mCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are dropped while a load is shown, so a second refresh can't start on top of a
            // running one.
            if (mRootView.isLoading()) {
                return;
            }
            ProductCategory item = mCategoryAdapter.getItem(position);
            // Tapping the category that is already checked does nothing, because ids are compared
            // rather than objects.
            if (mCategoryAdapter.getCheckCategory() != null && mCategoryAdapter.getCheckCategory().getCategoryId().equals(item.getCategoryId())) {
                return;
            }

            mCategoryAdapter.setCheckCategory(item);
            mCategoryAdapter.notifyDataSetChanged();
            categoryIdParam = item.getCategoryId();

            // The refresh search started next ends the loading state through finishRefresh in its
            // doFinally.
            mRootView.showLoading();
            searchProducts(true);
        });


        mListAdapter.setOnItemClickListener(onItemClickListener);
        mGridAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void getProductCategories() {
        // Categories cached in the local database are shown at once. The network result below
        // replaces them only if it is non-empty. Both paths check the first entry and make it the
        // searched category; a search already run for another category is run again.
        List<ProductCategory> categoryList = LitePal.findAll(ProductCategory.class);
        if(categoryList!=null && !categoryList.isEmpty()){
            mCategoryAdapter.setCheckCategory(categoryList.get(0));
            categoryIdParam = categoryList.get(0).getCategoryId();
            mCategoryAdapter.setNewData(categoryList);
            mCategoryAdapter.notifyDataSetChanged();
        }

        // RetryWithDelay(2, 3) re-subscribes up to two more times with a delay between tries
        // before the error consumer sees the failure.
        mModel.getProductCategories()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> {
                    // Registering the subscription lets the base presenter dispose it during
                    // teardown.
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            String previousCategoryId = categoryIdParam;
                            mCategoryAdapter.setCheckCategory(result.getData().get(0));
                            categoryIdParam = result.getData().get(0).getCategoryId();
                            mCategoryAdapter.setNewData(result.getData());
                            mCategoryAdapter.notifyDataSetChanged();
                            // Example: the cache checked category A and a search set page to 1,
                            // then the network lists B first, so B is searched again from page 1.
                            // If A comes first again, no second request is made. If no search has
                            // run yet (page is 0), the caller must start one.
                            if (page > 0 && !categoryIdParam.equals(previousCategoryId)) {
                                mRootView.showLoading();
                                searchProducts(true);
                            }
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * A refresh restarts at page 1 and a load-more asks for the next page. Example: refresh gives
     * 1, two load-mores give 2 and then 3, and if page 3 comes back empty the counter drops to 2
     * so the next load-more asks for 3 again.
     */
    public void searchProducts(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        mModel.searchProducts(page, categoryIdParam, sortParam, tagsParam, priceRangeParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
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
                    ProductWapper wapper = result.getData();

                    if (result.isSuccess() && wapper != null) {
                        List<ProductNew> products = wapper.getProducts();
                        if (products!=null && !products.isEmpty()) {
                            if (isRefresh) {
                                getAdapter().setNewData(products);
                                getAdapter().notifyDataSetChanged();
                                mRootView.showContent();
                            } else {
                                // The old count is taken before addAll so the inserted range
                                // starts at the old end. Example: 20 items plus 10 new ones gives
                                // notifyItemRangeInserted(20, 10).
                                int lastItemPosition = getAdapter().getItemCount();
                                getAdapter().addAll(products);
                                getAdapter().notifyItemRangeInserted(lastItemPosition, products.size());
                            }
                            return;
                        }
                    }

                    // Reached on a failed result, a null wrapper, or an empty product list. A
                    // refresh clears the list and shows empty only if the request succeeded. A
                    // load-more only undoes the page increment.
                    if(isRefresh){
                        getAdapter().clear();
                        getAdapter().notifyDataSetChanged();
                        if (result.isSuccess()) {
                            mRootView.showEmpty();
                        }else {
                            mRootView.showError();
                        }
                    }else {
                        page--;
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable throwable) {
                        // A thrown error is handled like a failed result: a refresh clears the
                        // list and shows the error state, and a load-more gives back its page.
                        if(isRefresh){
                            getAdapter().clear();
                            getAdapter().notifyDataSetChanged();
                            mRootView.showError();
                        }else {
                            page--;
                        }

                    }
                });

    }

    /**
     * EventBus delivers filter results here as a Bundle carrying the filter type, the price range
     * and the tags.
     */
    @Subscriber(tag = "tag_filter_product_result")
    public void productFilter(Bundle map) {
        String filterType = map.getString("key_filter_type");
        // An event for another filter type is ignored, including one with no key_filter_type at
        // all.
        if (this.filterType != null && !this.filterType.equals(filterType)) {
            return;
        }

        priceRangeParam = map.getString("key_price");
        tagsParam = map.getString("key_tags");

        mRootView.showLoading();
        searchProducts(true);
    }

    /**
     * Every product read and write goes through here so that it reaches the adapter for the
     * current layout.
     */
    private BaseRecyclerAdapter getAdapter(){
        return isGrid?mGridAdapter:mListAdapter;
    }

    public String getSortParam(){
        return sortParam==null?"":sortParam;
    }

    public void setSortParam(String sortParam){
        this.sortParam = sortParam;
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped on teardown, while the three adapters stay assigned.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Looks the position up in getAdapter() rather than in the adapter argument, and ignores null
     * items. It passes the product id, the checked category's id and the current sort to
     * CommonUtils.startProductInfo.
     */
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
            Object pObj = getAdapter().getItem(position);
            if (pObj == null) {
                return;
            }
            ProductNew product = (ProductNew) pObj;
            CommonUtils.startProductInfo(mApplication, product.getProductId(),"8",mCategoryAdapter.getCheckCategory().getCategoryId(),sortParam);
            Log.e("------------分类","分类");
        }
    };
}
