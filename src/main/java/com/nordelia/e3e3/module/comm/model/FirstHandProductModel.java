/*
 * Loads one page of first-hand products through ProductService's getFirthandProducts, forwarding
 * the caller's supplier, category, keyword, ordering and attribute filters. The injected Gson and
 * Application references are dropped in onDestroy.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.ProductService;
import com.nordelia.e3e3.module.comm.contract.FirstHandProductContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class FirstHandProductModel extends BaseModel implements FirstHandProductContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FirstHandProductModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult1<ProductWapper>> getProductList(int pageNumber, String sourceSupplyId, String secondCategoryId, String keyWord, String orderStr, String productAttrs) {
        // The page number and the five filters are forwarded unchanged. The second, third and
        // fourth service arguments are always 20, "0" and null, whatever the caller passes.
        return mRepositoryManager.obtainRetrofitService(ProductService.class).getFirthandProducts(pageNumber, 20,"0", null,  sourceSupplyId, secondCategoryId, keyWord, orderStr, productAttrs);
    }
}
