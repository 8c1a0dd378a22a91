/*
 * Loads a paged product list from the model and shows it in either a grid adapter or a list
 * adapter, reloading from page one whenever a matching filter event arrives. getProductList reads
 * shared state (the page counter and the sort, type, attribute, tag and price parameters) that the
 * setters and productFilter change. getAdapter picks the adapter from isGrid on each call, so
 * setGrid takes effect for the next update, including one from a request still in flight. initData
 * must run before items are clicked so both adapters route clicks to the shared listener.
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
import com.nordelia.e3e3.entity.ProductNew;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.module.comm.contract.FirstHandProductContract;
import com.nordelia.e3e3.module.comm.ui.adapter.ListAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class FirstHandProductPresenter extends BasePresenter<FirstHandProductContract.Model, FirstHandProductContract.View> {
    /**
     * Page counter, which is 1 after a refresh and goes up by one per load-more; it is stepped
     * back when a load-more returns nothing or fails.
     */
    private int page;
    private String typeParam;
    /**
     * Starts as "defaultSort"; setSortParam can make it null, in which case getSortParam returns
     * an empty string but requests still send null.
     */
    private String sortParam = "defaultSort";
    private String attrParam;
    private String priceRangeParam;
    private String tagsParam;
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
    /**
     * Chooses which adapter getAdapter returns; true selects the grid adapter.
     */
    private boolean isGrid = true;
    /**
     * When set, filter events whose filter type differs are ignored; when null, every filter event
     * is accepted.
     */
    private String filterType;

    @Inject
    public FirstHandProductPresenter(FirstHandProductContract.Model model, FirstHandProductContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Gives both adapters the same click listener, so item clicks behave the same in grid and list
     * modes.
     */
    public void initData(){
        mListAdapter.setOnItemClickListener(onItemClickListener);
        mGridAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * A refresh sets page to 1 and a load-more increments it before the request. Example: refresh
     * gives page 1, load-more asks for page 2, and if page 2 comes back empty the counter drops
     * back to 1, so the next load-more asks for page 2 again.
     */
    public void getProductList(boolean isRefresh){
        if(isRefresh){
            page = 1;
        }else{
            page++;
        }

        // The request runs on the io scheduler and the result is handled on the main thread; the
        // disposable is registered with addDispose so it can be disposed with the presenter.
        mModel.getProductList(page,sortParam,typeParam,attrParam,tagsParam,priceRangeParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(isRefresh){
                        mRootView.finishRefresh();
                    }else{
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    ProductWapper data = result.getData();
                    // Failure, null data, a null list and an empty list are all handled here as no
                    // data.
                    if (!result.isSuccess() || data == null || data.getProducts() == null || data.getProducts().isEmpty()) {
                        if (isRefresh) {
                            // A refresh with no data clears the old rows, then shows the empty
                            // view when the call succeeded and the error view otherwise.
                            getAdapter().clear();
                            getAdapter().notifyDataSetChanged();
                            if (result.isSuccess()) {
                                mRootView.showEmpty();
                            } else {
                                mRootView.showError();
                            }
                        } else {
                            // Undo the increment so the page that returned nothing is asked for
                            // again on the next load-more.
                            page--;
                        }
                        return;
                    }

                    List<ProductNew> newData = data.getProducts();
                    if (isRefresh) {
                        getAdapter().setNewData(newData);
                        getAdapter().notifyDataSetChanged();
                        mRootView.showContent();
                    } else {
                        // Appends after the current rows and notifies only the new range. Example:
                        // with 20 rows and 10 new products, rows 20 to 29 are reported as
                        // inserted.
                        int start = getAdapter().getItemCount();
                        getAdapter().addAll(newData);
                        getAdapter().notifyItemRangeInserted(start, newData.size());
                    }
                }, new OnErrorConsumer(mErrorHandler){

                    // Reached after the retries run out; a refresh clears the list and shows the
                    // error view, while a load-more only steps the page back.
                    @Override
                    public void onError(Throwable e) {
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
     * Reads the item from whichever adapter is current, not from the adapter passed in, and opens
     * product details with the current type parameter.
     */
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {

            Object item = getAdapter().getItem(position);
            // Nothing happens when no item is found for the position.
            if(item == null){
                return;
            }

            // Cast assumes the adapter holds only ProductNew items.
            ProductNew pn = (ProductNew) item;
            CommonUtils.startProductInfo(mApplication, pn.getProductId(), typeParam);
            Log.e("-------------三日新款", "三日新款"+"-"+"七日人气"+"-"+"金牌网供");
        }
    };

    /**
     * Handles filter results posted under this tag and starts a fresh load from page 1 with the
     * new parameters.
     */
    @Subscriber(tag = "tag_filter_product_result")
    public void productFilter(Bundle bundle){
        String ft = bundle.getString("key_filter_type");
        String type = bundle.getString("key_type");
        // Stops here when this presenter has a filter type and the event's "key_filter_type" is
        // different or missing.
        if(filterType != null && !filterType.equals(ft)){
            return;
        }

        // The "gold" type replaces only the tags parameter and any other type replaces only the
        // attribute parameter, so the other of the two keeps its earlier value.
        if("gold".equals(type)){
            tagsParam = bundle.getString("key_tags");
        }else{
            attrParam = bundle.getString("key_attrs");
        }

        // The price range is replaced on every accepted event, and becomes null when the bundle
        // has no "key_price".
        priceRangeParam = bundle.getString("key_price");
        mRootView.showLoading();
        getProductList(true);
    }

    /**
     * Resolved on every call, so switching isGrid between a request and its response sends the
     * response to the newly chosen adapter.
     */
    private BaseRecyclerAdapter getAdapter(){
        return isGrid ? mGridAdapter : mListAdapter;
    }

    public String getTypeParam() {
        return typeParam;
    }

    public void setTypeParam(String typeParam) {
        this.typeParam = typeParam;
    }

    public String getSortParam() {
        // Hides a null sort from callers as an empty string without changing the stored value.
        return sortParam == null?"":sortParam;
    }

    public void setSortParam(String sortParam) {
        this.sortParam = sortParam;
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    public void setFilterType(String filterType){
        this.filterType = filterType;
    }

    /**
     * Clears both adapters before dropping them, then nulls the injected references, so none of
     * them may be used after this runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mGridAdapter.clear();
        this.mListAdapter.clear();
        this.mGridAdapter = null;
        this.mListAdapter = null;
    }


}
