/*
 * Loads the saved supplier search history and passes it to the view. getSearchHistory reads the
 * list from the model on the caller's thread and hands it over as returned, null or empty
 * included.
 */
package com.nordelia.e3e3.module.comm.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.nordelia.e3e3.entity.local.SearchSupplierHistory;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierHistoryContract;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchSupplierHistoryPresenter extends BasePresenter<SearchSupplierHistoryContract.Model, SearchSupplierHistoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Only the model and view come through the constructor; the other four fields are set after it
     * returns.
     */
    @Inject
    public SearchSupplierHistoryPresenter(SearchSupplierHistoryContract.Model model, SearchSupplierHistoryContract.View rootView) {
        super(model, rootView);
    }

    public void getSearchHistory() {
        List<SearchSupplierHistory> searchSupplierHistoryList = mModel.getHistorySearch();
        mRootView.showSearchHistory(searchSupplierHistoryList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the four injected helpers after the base class teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
