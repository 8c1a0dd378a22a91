/*
 * Exposes three remote calls as Observables: a banner list by type and a hot/top list from
 * CommonService, and a page of recommended products from ProductService. Each service is looked up
 * through the repository manager when its method is called. The injected Gson and Application
 * references are released in onDestroy.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.wapper.BannerWapper;
import com.nordelia.e3e3.entity.wapper.HotTopWapper;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.CommonService;
import com.nordelia.e3e3.http.service.ProductService;
import com.nordelia.e3e3.module.comm.contract.HomeContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clearing the injected fields after the base teardown stops the destroyed model from holding
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult1<BannerWapper>> getBanner(String type) {
        // The type is forwarded unchanged, and the response is returned without storing anything
        // locally.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBanner(type);
    }

    @Override
    public Observable<HttpResult1<HotTopWapper>> getHotTop() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHotTop();
    }

    @Override
    public Observable<HttpResult1<ProductWapper>> getRecommendProducts(int pageNumber) {
        // Only the page number is passed, so paging is the caller's responsibility.
        return mRepositoryManager.obtainRetrofitService(ProductService.class).getRecommendProducts( pageNumber);
    }
}
