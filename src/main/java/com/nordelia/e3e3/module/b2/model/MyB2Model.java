/*
 * Serves a fragment-scoped B2 screen with two remote calls: a paged list of recommended products
 * from ProductService and an avatar change through CommonService. Each method gets its Retrofit
 * service from the repository manager on every call and returns the observable without subscribing
 * to it. Gson and Application are field-injected after construction and set to null in onDestroy.
 */
package com.nordelia.e3e3.module.b2.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.CommonService;
import com.nordelia.e3e3.http.service.ProductService;
import com.nordelia.e3e3.module.b2.contract.MyB2Contract;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MyB2Model extends BaseModel implements MyB2Contract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyB2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult1<ProductWapper>> getRecommendProducts(int page) {
        // The page is forwarded unchanged, so whether numbering starts at 0 or 1 is decided by the
        // service.
        return mRepositoryManager.obtainRetrofitService(ProductService.class).getRecommendProducts(page);
    }

    @Override
    public Observable<HttpResult1> modifyPersonHead(String avatar) {
        // The result is a raw HttpResult1 with no payload type, so callers get the response
        // wrapper and no typed data.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyPersonHead(avatar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once destroyed, the model leaves both fields null, and any later read of them would
        // fail.
        this.mGson = null;
        this.mApplication = null;
    }
}
