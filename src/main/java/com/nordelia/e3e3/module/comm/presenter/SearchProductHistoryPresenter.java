/*
 * Feeds the product search screen two lists. The search history is read from the Model on the
 * calling thread and handed straight to the view. The hot keywords come from an observable that
 * runs off the main thread and delivers on it. Every hot keyword outcome ends in showHotSearch,
 * with the data on success and null on a failed result or an error.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.module.comm.contract.SearchProductHistoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 商品搜索页：本地搜索历史 + 服务端热门搜索词
 */
@ActivityScope
public class SearchProductHistoryPresenter extends BasePresenter<SearchProductHistoryContract.Model, SearchProductHistoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public SearchProductHistoryPresenter(SearchProductHistoryContract.Model model, SearchProductHistoryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 搜索历史（本地数据库，同步读取）
     */
    public void getSearchHistory() {
        // There is no null check on the Model's result; the view receives exactly what
        // getHistorySearch returns.
        mRootView.showSearchHistory(mModel.getHistorySearch());
    }

    /**
     * 热门搜索词，失败时不显示
     */
    public void getHotSearch() {
        // The request runs on the io scheduler and results return to the main thread before the
        // view is touched. The disposable goes to addDispose, and the stream is bound to the
        // view's lifecycle.
        mModel.getSearchKeyWords()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        mRootView.showHotSearch(result.getData());
                    } else {
                        // A non-success result is handled like an error: null reaches the view.
                        mRootView.showHotSearch(null);
                    }
                }, new OnErrorConsumer(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showHotSearch(null);
                    }
                });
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
