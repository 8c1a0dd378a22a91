/*
 * Runs a screen that shows a fixed header list (mMyB2Adapter) followed by a paged grid of
 * recommended products (mAdapter), and turns taps on them into navigation. Call initData once
 * before any taps arrive, because it installs the click listeners on both adapters.
 * modifyPersonHead and getRecommendProducts send model requests on an IO thread and retry them on
 * failure. Their results come back on the main thread, tied to the view's lifecycle, and are shown
 * as toasts or adapter updates. The page field is shared by refresh and load-more calls and is
 * stepped back whenever a load-more brings nothing.
 */
package com.nordelia.e3e3.module.b2.presenter;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b2.BindingShopActivity;
import com.go2.a3e3e.ui.activity.b2.ChooseProductActivity;
import com.go2.a3e3e.ui.activity.b2.DownProductListActivity;
import com.go2.a3e3e.ui.activity.b2.PublishProductListActivity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.ProductNew;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.module.b2.contract.MyB2Contract;
import com.nordelia.e3e3.module.b2.ui.adapter.MyB2Adapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class MyB2Presenter extends BasePresenter<MyB2Contract.Model, MyB2Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    MyB2Adapter mMyB2Adapter;
    @Inject
    GridAdapter mAdapter;

    /**
     * The recommended-products page last requested. A refresh sets it to 1, each load-more adds 1,
     * and a load-more that fails or returns no products subtracts the 1 again.
     */
    private int page;

    @Inject
    public MyB2Presenter(MyB2Contract.Model model, MyB2Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * Installs the click handlers; without this call, taps on header items and grid products do
     * nothing.
     */
    public void initData(){
        // Header child views map to actions by view id. The six platform rows pass a fixed
        // platform key to EUtils.startPublishProductList, and the other rows start activities
        // directly. Ids not listed are ignored.
        mMyB2Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.llVdian:
                    EUtils.startPublishProductList(mApplication, "vdian");
                    break;
                case R.id.llTaoBao:
                    EUtils.startPublishProductList(mApplication, "taobao");
                    break;
                case R.id.llMogujie:
                    EUtils.startPublishProductList(mApplication, "mogujie");
                    break;
                case R.id.llAli:
                    EUtils.startPublishProductList(mApplication, "ali");
                    break;
                case R.id.llWexin:
                    EUtils.startPublishProductList(mApplication, "weixin");
                    break;
                case R.id.llWexinSns:
                    EUtils.startPublishProductList(mApplication, "weixin_sns");
                    break;
                case R.id.llSelectOrder:
                    ActivityUtils.startActivity(ChooseProductActivity.class);
                    break;
                case R.id.llDown:
                    ActivityUtils.startActivity(DownProductListActivity.class);
                    break;
                case R.id.llPublish:
                    ActivityUtils.startActivity(PublishProductListActivity.class);
                    break;
                case R.id.llShopStore:
                    ActivityUtils.startActivity(BindingShopActivity.class);
                    break;
                case R.id.tvCustomer:
                    EUtils.callCustomer(mApplication);
                    break;
            }
        });
        // The grid's click position is counted across the header items too. Subtracting the header
        // count gives the product index; with 2 header items, position 5 opens grid item 3.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductNew item = mAdapter.getItem(position - mMyB2Adapter.getItemCount());
            CommonUtils.startProductInfo(mApplication,item.getProductId(),"account");
            Log.e("----------我的-推荐货源上新","我的-推荐货源上新");
        });
    }

    /**
     * Sends the new head image to the model and toasts the outcome. RetryWithDelay(2, 3)
     * resubscribes up to twice, 3 seconds apart, before the error consumer runs.
     */
    public void modifyPersonHead(String img){
        mModel.modifyPersonHead(img)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<HttpResult1>() {
                    @Override
                    public void accept(HttpResult1 result) throws Exception {
                        // The loading dialog is dismissed whatever the result.
                        LoadingDialog.dismiss();
                        // On failure, the server message from result.getMsg() is passed to the
                        // toast together with the fixed failure text.
                        if (result.isSuccess()) {
                            EUtils.errorToast(null,"修改头像成功");
                        }else {
                            EUtils.errorToast(result.getMsg(),"修改头像失败");
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A failure that remains after the retries also closes the loading dialog,
                        // so it never stays on screen.
                        LoadingDialog.dismiss();
                        EUtils.errorToast(null,"修改头像失败");
                    }
                });
    }
    /**
     * Loads page 1 when isRefresh is true; otherwise it loads the page after the current one. Each
     * call updates the shared page counter before the request is made.
     */
    public void getRecommendProducts(final boolean isRefresh){
        if (isRefresh){
            page = 1;
        }else {
            page++;
        }
        mModel.getRecommendProducts(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after both success and error, so the view's refresh or load-more
                    // indicator always stops.
                    if (isRefresh){
                        mRootView.finishRefresh();
                    }else {
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))      //使用 Rxlifecycle
                .subscribe(new Consumer<HttpResult1<ProductWapper>>() {
                    @Override
                    public void accept(HttpResult1<ProductWapper> result) throws Exception {
                        ProductWapper wapper = result.getData();
                        // A result counts as data only when it succeeds, has a wrapper and holds a
                        // non-empty product list; every other case falls through to the failure
                        // branch.
                        if (result.isSuccess() && wapper != null){
                            List<ProductNew> productsList = wapper.getProducts();
                            if (productsList != null && !productsList.isEmpty()){
                                // A refresh replaces the whole grid. A load-more appends and
                                // notifies just the new range, starting at the old item count;
                                // with 20 items and 10 new ones, that is positions 20 to 29.
                                if (isRefresh){
                                    mAdapter.replaceAll(productsList);
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    int pos = mAdapter.getItemCount();
                                    mAdapter.addAll(productsList);
                                    mAdapter.notifyItemRangeInserted(pos, productsList.size());
                                }
                                // Returns here so that a successful load skips the failure
                                // handling below.
                                return;
                            }
                        }

                        //获取数据失败逻辑
                        if (isRefresh){
                            // A failed or empty refresh leaves the grid empty rather than showing
                            // stale products.
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // Undoes the increment so the next load-more asks for the same page
                            // again; page 4 that returns nothing goes back to 3.
                            page--;
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A network error rolls the page back the same way, but only for
                        // load-more. A failed refresh keeps page 1 and leaves the grid as it was.
                        if (!isRefresh){
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
