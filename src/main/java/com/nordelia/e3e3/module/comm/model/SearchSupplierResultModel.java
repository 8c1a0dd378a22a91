/*
 * Requests paged supplier lists from CommonService as an RxJava Observable. The injected Gson and
 * Application fields are dropped in onDestroy once the base cleanup has run.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.wapper.SupplierWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.CommonService;
import com.nordelia.e3e3.module.comm.contract.SearchSupplierResultContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SearchSupplierResultModel extends BaseModel implements SearchSupplierResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchSupplierResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult1<SupplierWapper>> getSupplierList(int currentPage, int pageSize, String productName, String sort) {
        // Page number, page size, product name and sort pass through unchanged, and null goes in
        // the third position. Unlike product search, the caller picks the page size:
        // getSupplierList(1, 10, name, sort) asks for 10 items.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).
                getSupplierList(currentPage, pageSize, null, productName, sort);
    }
}
