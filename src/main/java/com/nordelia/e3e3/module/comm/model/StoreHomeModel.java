/*
 * Fetches data for a supplier's store page and changes the user's follow on that supplier. Product
 * listing goes through ProductService, and the profile and follow calls go through CommonService.
 * Every call obtains its service from the inherited repository manager and returns that service's
 * Observable untouched, so nothing is sent until it is subscribed. Gson and Application arrive by
 * field injection after construction and are cleared in onDestroy.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.Supplier;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.CommonService;
import com.nordelia.e3e3.http.service.ProductService;
import com.nordelia.e3e3.module.comm.contract.StoreHomeContract;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The FragmentScope annotation means the instance is shared within the fragment-level component
 * that builds it.
 */
@FragmentScope
public class StoreHomeModel extends BaseModel implements StoreHomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StoreHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so these references do not outlive the model; none of the
        // request methods here read them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult1<ProductWapper>> getSupplierProducts(int page, String keyword, String supplierUserId, String sortField, String sortOrder) {
        return mRepositoryManager.obtainRetrofitService(ProductService.class)
                .getSupplierProducts(page, keyword, supplierUserId, sortField, sortOrder);
    }

    @Override
    public Observable<HttpResult1<Supplier>> getSupplierInfo(String supplierUserId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSupplierInfo(supplierUserId);
    }

    @Override
    public Observable<HttpResult1> addSupplierFollow(String supplierUserId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addSupplierFollow(supplierUserId);
    }

    @Override
    public Observable<HttpResult1> cancelSupplierFollow(String supplierUserId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelSupplierFollow(supplierUserId);
    }
}
