/*
 * Runs a home screen made of several list adapters that share one scrolling list: banner, menu,
 * top products, recommend bar, sub-recommend, hot search and a recommendation grid, in that order.
 * initData attaches the click handlers and then starts three independent requests: banner, hot
 * products with hot words, and the first page of recommended products. Each request runs on the io
 * scheduler, is retried through RetryWithDelay(2, 3), is delivered on the main thread bound to the
 * view's lifecycle, and writes its result into the injected adapters. The page field carries
 * paging state between refresh and load-more calls. onDestroy empties and drops every adapter, so
 * no method may run after it.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.BannerInfo;
import com.nordelia.e3e3.entity.HotSearch;
import com.nordelia.e3e3.entity.ProductNew;
import com.nordelia.e3e3.entity.TopProduct;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.module.comm.contract.HomeContract;
import com.nordelia.e3e3.module.comm.ui.activity.GoldProductActivity;
import com.nordelia.e3e3.module.comm.ui.activity.HotProductActivity;
import com.nordelia.e3e3.module.comm.ui.activity.NewProductActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SearchProductResultActivity;
import com.nordelia.e3e3.module.comm.ui.activity.SupplierListActivity;
import com.nordelia.e3e3.module.comm.ui.adapter.home.BannerAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.GridAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.HotSearchAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.MenuAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.RecommendBarAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.SubRecommendAdapter;
import com.nordelia.e3e3.module.comm.ui.adapter.home.TopProductAdapter;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 首页
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> implements OnBannerListener {

    /**
     * How many leading products of a refreshed page go to the sub-recommend adapter; the rest go
     * to the grid. With 10 products, 4 go to sub-recommend and 6 to the grid.
     */
    public static final int RECOMMEND_SUB_COUNT = 4;
    /**
     * Sent as the banner type for getBanner and used as the prefix of the source tag "index-2"
     * passed when opening a product.
     */
    public static final String BANNER_TYPE = "index";
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    BannerAdapter mBannerAdapter;
    @Inject
    MenuAdapter mMenuAdapter;
    @Inject
    TopProductAdapter mTopProductAdapter;
    @Inject
    RecommendBarAdapter mRecommendBarAdapter;
    @Inject
    SubRecommendAdapter mSubRecommendAdapter;
    @Inject
    HotSearchAdapter mHotSearchAdapter;
    @Inject
    GridAdapter mRecommendAdapter;

    /**
     * Page of recommended products last requested: set to 1 on refresh and advanced before each
     * load-more. It is stepped back when a load-more returns no data or fails, so the next
     * load-more asks for the same page again.
     */
    private int page;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Maps a tapped menu view id to the activity it opens; an id that matches none of the four is
     * ignored.
     */
    private View.OnClickListener menuClickListener = view -> {
        int i = view.getId();
        if (i == R.id.llNew) {
            ActivityUtils.startActivity(NewProductActivity.class);
        } else if (i == R.id.llHot) {
            ActivityUtils.startActivity(HotProductActivity.class);
        } else if (i == R.id.llGold) {
            ActivityUtils.startActivity(GoldProductActivity.class);
        } else if (i == R.id.llSupplier) {
            ActivityUtils.startActivity(SupplierListActivity.class);
        }
    };

    /**
     * Attaches all click listeners and then starts the three loads. Nothing orders the three
     * responses, so each one updates only its own adapters.
     */
    public void initData() {
        mBannerAdapter.setOnBannerListener(this);
        mMenuAdapter.setOnClickListener(menuClickListener);
        mSubRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position counts rows in the combined list, so the rows of the four
            // adapters above this one are subtracted. If each of those four shows one row,
            // position 5 becomes item 1 here.
            int headerPosition = position - mBannerAdapter.getItemCount() - mMenuAdapter.getItemCount() - mTopProductAdapter.getItemCount() - mRecommendBarAdapter.getItemCount();
            ProductNew productNew = mSubRecommendAdapter.getItem(headerPosition);
            // A position that maps to no item is dropped instead of opening a product.
            if (productNew == null)
                return;
            CommonUtils.startProductInfo(mApplication, productNew.getProductId(), BANNER_TYPE + "-" + 2);
            Log.e("-----------推荐货源上新", "推荐货源上新");
        });
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The grid sits below six adapters, including hot search between sub-recommend and
            // grid, so all six counts are subtracted to get the grid index.
            int headerPosition = position - mBannerAdapter.getItemCount() - mMenuAdapter.getItemCount() - mTopProductAdapter.getItemCount() - mRecommendBarAdapter.getItemCount() - mSubRecommendAdapter.getItemCount() - mHotSearchAdapter.getItemCount();
            ProductNew productNew = mRecommendAdapter.getItem(headerPosition);
            if (productNew == null)
                return;
            CommonUtils.startProductInfo(mApplication, productNew.getProductId(), BANNER_TYPE + "-" + 2);
            Log.e("-----------大家都在找", "大家都在找");

        });
        mHotSearchAdapter.setOnClickListener(view -> {
            // The hot search adapter is expected to have stored the HotSearch on the tapped view's
            // tag; the cast depends on that.
            HotSearch hotSearch = (HotSearch) view.getTag();
            Intent intent = new Intent(mApplication, SearchProductResultActivity.class);
            // The keyword is passed to the result screen under the extra key "key_keyword".
            intent.putExtra("key_keyword", hotSearch.getKeyword());
            ActivityUtils.startActivity(intent);
        });
        getBanner();
        getHotTop();
        getRecommendProducts(true);
    }


    public void getBanner() {
        // A failed request is retried before the error reaches OnErrorConsumer, whose onError here
        // does nothing, so a banner failure leaves the old banners in place.
        mModel.getBanner(BANNER_TYPE)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    // An unsuccessful result is ignored: the view is not notified and the banners
                    // are kept.
                    if (result.isSuccess()) {
                        mRootView.onSuccess();
                        // Clear then addAll replaces the list held by the adapter, and only row 0
                        // is refreshed because the banner takes a single row.
                        mBannerAdapter.getBannerInfos().clear();
                        mBannerAdapter.getBannerInfos().addAll(result.getData().getBanner());
                        mBannerAdapter.notifyItemChanged(0);
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void getHotTop() {
        mModel.getHotTop()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // One response fills two sections, and each is handled on its own, so one
                        // can be hidden while the other shows.
                        List<TopProduct> topProducts = result.getData().getHotProducts();
                        List<HotSearch> hotSearches = result.getData().getHotWords();
                        // An item count of 0 hides the section. A count of 1 shows a single row
                        // that holds the whole list.
                        if (topProducts == null || topProducts.isEmpty()) {
                            mTopProductAdapter.setItemCount(0);
                            mTopProductAdapter.notifyDataSetChanged();
                        } else {
                            mTopProductAdapter.setItemCount(1);
                            mTopProductAdapter.getTopProducts().clear();
                            mTopProductAdapter.getTopProducts().addAll(topProducts);
                            mTopProductAdapter.notifyDataSetChanged();
                        }
                        if (hotSearches == null || hotSearches.isEmpty()) {
                            mHotSearchAdapter.setItemCount(0);
                            mHotSearchAdapter.notifyDataSetChanged();
                        } else {
                            mHotSearchAdapter.setItemCount(1);
                            mHotSearchAdapter.getHotSearches().clear();
                            mHotSearchAdapter.getHotSearches().addAll(hotSearches);
                            mHotSearchAdapter.notifyDataSetChanged();
                        }
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Loads one page of recommended products; true starts over at page 1 and false appends the
     * next page to the grid.
     */
    public void getRecommendProducts(final boolean isRefresh) {
        if (isRefresh)
            this.page = 1;
        else
            page++;
        mModel.getRecommendProducts(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh)
                        mRootView.finishRefresh();
                    else
                        mRootView.finishLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    ProductWapper productWapper = result.getData();
                    List<ProductNew> productNews;
                    // A failed result, a null wrapper and a null or empty list count alike as no
                    // data; productNews is assigned inside the condition and is read below only
                    // after this check passes.
                    if (!result.isSuccess()
                            || productWapper == null
                            || (productNews = productWapper.getProducts()) == null
                            || productNews.isEmpty()) {
                        // On refresh the whole recommendation area is hidden and emptied. On
                        // load-more the page counter steps back, so a later load-more asks for the
                        // same page.
                        if (isRefresh) {
                            mRecommendBarAdapter.setItemCount(0);
                            mRecommendBarAdapter.notifyDataSetChanged();

                            mSubRecommendAdapter.clear();
                            mSubRecommendAdapter.notifyDataSetChanged();

                            mRecommendAdapter.clear();
                            mRecommendAdapter.notifyDataSetChanged();
                        } else
                            page--;
                        return;
                    }
                    if (isRefresh) {
                        mRecommendBarAdapter.setItemCount(1);
                        mRecommendBarAdapter.notifyDataSetChanged();
                        // Only a refresh splits the page: with 10 products, items 0 to 3 fill
                        // sub-recommend and items 4 to 9 fill the grid.
                        if (productNews.size() > RECOMMEND_SUB_COUNT) {
                            List<ProductNew> subProducts = productNews.subList(0, RECOMMEND_SUB_COUNT);
                            List<ProductNew> products = productNews.subList(RECOMMEND_SUB_COUNT, productNews.size());

                            mSubRecommendAdapter.replaceAll(subProducts);
                            mSubRecommendAdapter.notifyDataSetChanged();

                            mRecommendAdapter.replaceAll(products);
                            mRecommendAdapter.notifyDataSetChanged();
                        } else {
                            // With 4 or fewer products, all of them go to sub-recommend and the
                            // grid is left empty.
                            mSubRecommendAdapter.replaceAll(productNews);
                            mSubRecommendAdapter.notifyDataSetChanged();

                            mRecommendAdapter.clear();
                            mRecommendAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A load-more only appends to the grid: with 6 rows already present and 10
                        // new ones, rows 6 to 15 are reported as inserted.
                        int positionStart = mRecommendAdapter.getItemCount();
                        mRecommendAdapter.addAll(productNews);
                        mRecommendAdapter.notifyItemRangeInserted(positionStart, productNews.size());
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more rolls the page back like an empty one. A failed
                        // refresh keeps page at 1.
                        if (!isRefresh)
                            page--;
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The adapters' lists are emptied before the references are dropped. After this, every
        // method and listener here would dereference null fields.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        mBannerAdapter.getBannerInfos().clear();
        mTopProductAdapter.getTopProducts().clear();
        mSubRecommendAdapter.clear();
        mHotSearchAdapter.getHotSearches().clear();
        mRecommendAdapter.clear();
        mBannerAdapter = null;
        mMenuAdapter = null;
        mTopProductAdapter = null;
        mRecommendBarAdapter = null;
        mSubRecommendAdapter = null;
        mHotSearchAdapter = null;
        mRecommendAdapter = null;
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner position is used directly as an index into the banner list that getBanner
        // last filled.
        BannerInfo bannerInfo = mBannerAdapter.getBannerInfos().get(position);
        EUtils.startBannerDetail(mApplication, bannerInfo);
    }


}
