/*
 * Fetches product categories and pages of product search results through the Retrofit
 * ProductService that the repository manager returns. When the category response succeeds and
 * carries a non-empty list, that list replaces the local LitePal ProductCategory table, and the
 * response is then passed downstream unchanged. Search results come straight from the service. The
 * injected Gson and Application references are released in onDestroy.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.ProductCategory;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.ProductService;
import com.nordelia.e3e3.module.comm.contract.CategoryProductContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;

@FragmentScope
public class CategoryProductModel extends BaseModel implements CategoryProductContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CategoryProductModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The injected fields are cleared after the base teardown, so the model stops holding them
     * once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult1<List<ProductCategory>>> getProductCategories() {
        return mRepositoryManager.obtainRetrofitService(ProductService.class).getProductCategories().map(listHttpResult -> {
            // The table is wiped only when there is data to replace it, so a failed, null or empty
            // response leaves the previously stored categories in place.
            if (listHttpResult.isSuccess() && listHttpResult.getData() != null && !listHttpResult.getData().isEmpty()){
                // Deleting before saving stops the new rows from piling up on top of the old ones.
                LitePal.deleteAll(ProductCategory.class);
                LitePal.saveAll(listHttpResult.getData());
            }
            return listHttpResult;
        });
    }


    @Override
    public Observable<HttpResult1<ProductWapper>> searchProducts(int pageNumber, String keyWord, String categoryId, String supplyAreas, String ordering) {
        // The page number and the caller's keyword, category, area and ordering filters are
        // forwarded. The other service arguments are fixed at 20, "0" and null.
        return mRepositoryManager.obtainRetrofitService(ProductService.class).searchProducts(pageNumber, 20,"0", null, keyWord, categoryId, null, supplyAreas, ordering);
    }
}
