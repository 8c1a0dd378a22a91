/*
 * Fetches product search results from ProductService as an RxJava Observable. Its injected Gson
 * and Application references are released in onDestroy after the base cleanup.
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
import com.nordelia.e3e3.module.comm.contract.SearchProductResultContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SearchProductResultModel extends BaseModel implements SearchProductResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchProductResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Every call requests 20 items per page. Keywords, sort field, sort order and price range pass
     * through unchanged, the third argument is the fixed string "0", and two other positions
     * receive null. Subscribing triggers the request.
     */
    @Override
    public Observable<HttpResult1<ProductWapper>> searchProductList(int page, String keyWords, String sortField, String priceRange, String sortOrder) {
        return mRepositoryManager.obtainRetrofitService(ProductService.class).
                searchProducts(page, 20, "0", keyWords, null, sortField, sortOrder, null, priceRange);
    }
}
