/*
 * Requests a product listing from ProductService and flattens the attribute JSON attached to it
 * into one list of ProductAttrNew entries for filtering. getProductAttrs calls the first-hand
 * product endpoint for a single category. getSearchAttrs calls the search endpoint without a
 * category. Both run the same flatMap conversion. Each parent attribute is followed in the list by
 * its values, each value carries its parent's id, and every entry gets a union id from genUnionId.
 * A failed response, one without data, or one with no attributes becomes a newly constructed
 * HttpResult1 with nothing set, not an error.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nordelia.e3e3.entity.local.ProductAttrNew;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.service.ProductService;
import com.nordelia.e3e3.module.comm.contract.FirstHandAttrFilterContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class FirstHandAttrFilterModel extends BaseModel implements FirstHandAttrFilterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FirstHandAttrFilterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HttpResult1<List<ProductAttrNew>>> getProductAttrs(String secondCategoryId) {
        // Only the attr array of the returned ProductWapper is read below; the product entries
        // themselves are ignored.
        return mRepositoryManager.obtainRetrofitService(ProductService.class).getFirthandProducts(1, 0,"1", null, null, secondCategoryId,  null, null, null).flatMap(new Function<HttpResult1<ProductWapper>, Observable<HttpResult1<List<ProductAttrNew>>>>() {
            @Override
            public Observable<HttpResult1<List<ProductAttrNew>>> apply(HttpResult1<ProductWapper> productWapperHttpResult) throws Exception {
                if (productWapperHttpResult.isSuccess()){
                    ProductWapper result = productWapperHttpResult.getData();
                    // A successful response without data yields a default HttpResult1 whose code
                    // and data this method never sets.
                    if (result == null){
                        return Observable.just(new HttpResult1<List<ProductAttrNew>>());
                    }
                    JsonArray jsonArray = result.getAttr();
                    // A null or empty attr array falls through to the else branch and returns an
                    // empty default result, not a result holding an empty list.
                    if (jsonArray != null && jsonArray.size() > 0){
                        List<ProductAttrNew> list = new ArrayList<>();
                        // For example, attributes [{pid "a", values [{vid "1"}, {vid "2"}]}]
                        // produce three entries in order: "a" with union id "null-a", then "1"
                        // with pid "a" and union id "a-1", then "2" with union id "a-2".
                        for (int i = 0; i < jsonArray.size(); i++){
                            JsonObject attrObject = jsonArray.get(i).getAsJsonObject();
                            ProductAttrNew pa = new ProductAttrNew();
                            // If "pid" or "pname" is missing, get returns null and getAsString
                            // throws a NullPointerException, which RxJava delivers to the
                            // subscriber as an error.
                            pa.setAttrId(attrObject.get("pid").getAsString());
                            pa.setName(attrObject.get("pname").getAsString());
                            pa.setUnionId(genUnionId(null, pa.getAttrId()));
                            list.add(pa);
                            // An attribute without a "values" array stays in the list as a
                            // parent-only entry.
                            JsonArray attValues = attrObject.getAsJsonArray("values");
                            if (attValues != null && attValues.size() > 0){
                                for (int j = 0; j < attValues.size(); j++){
                                    JsonObject attrChiObj = attValues.get(j).getAsJsonObject();
                                    ProductAttrNew cpa = new ProductAttrNew();
                                    // Both the pid link and the parent-prefixed union id keep
                                    // equal vids under different attributes apart, for example
                                    // "a-1" and "b-1".
                                    cpa.setPid(pa.getAttrId());
                                    cpa.setAttrId(attrChiObj.get("vid").getAsString());
                                    cpa.setName(attrChiObj.get("vname").getAsString());
                                    cpa.setUnionId(genUnionId(pa.getAttrId(), cpa.getAttrId()));
                                    list.add(cpa);
                                }
                            }
                        }
                        HttpResult1<List<ProductAttrNew>> newResult = new HttpResult1<>();
                        // The rebuilt result carries only this code and the list; no other fields
                        // of the server response are copied over.
                        newResult.setCode("0");
                        newResult.setData(list);
                        return Observable.just(newResult);
                    }else{
                        return Observable.just(new HttpResult1<List<ProductAttrNew>>());
                    }
                }else{
                    return Observable.just(new HttpResult1<List<ProductAttrNew>>());
                }
            }
        });
    }


    @Override
    public Observable<HttpResult1<List<ProductAttrNew>>> getSearchAttrs() {
        // Same conversion as getProductAttrs, but the response comes from searchProducts with no
        // category id, so the attributes are not limited to one category.
        return mRepositoryManager.obtainRetrofitService(ProductService.class).searchProducts(1, 0,"1", null, null,null,  null, null, null).flatMap(new Function<HttpResult1<ProductWapper>, Observable<HttpResult1<List<ProductAttrNew>>>>() {
            @Override
            public Observable<HttpResult1<List<ProductAttrNew>>> apply(HttpResult1<ProductWapper> productWapperHttpResult) throws Exception {
                if (productWapperHttpResult.isSuccess()){
                    ProductWapper result = productWapperHttpResult.getData();
                    if (result == null){
                        return Observable.just(new HttpResult1<List<ProductAttrNew>>());
                    }
                    JsonArray jsonArray = result.getAttr();
                    if (jsonArray != null && jsonArray.size() > 0){
                        List<ProductAttrNew> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++){
                            JsonObject attrObject = jsonArray.get(i).getAsJsonObject();
                            ProductAttrNew pa = new ProductAttrNew();
                            pa.setAttrId(attrObject.get("pid").getAsString());
                            pa.setName(attrObject.get("pname").getAsString());
                            pa.setUnionId(genUnionId(null, pa.getAttrId()));
                            list.add(pa);
                            JsonArray attValues = attrObject.getAsJsonArray("values");
                            if (attValues != null && attValues.size() > 0){
                                for (int j = 0; j < attValues.size(); j++){
                                    JsonObject attrChiObj = attValues.get(j).getAsJsonObject();
                                    ProductAttrNew cpa = new ProductAttrNew();
                                    cpa.setPid(pa.getAttrId());
                                    cpa.setAttrId(attrChiObj.get("vid").getAsString());
                                    cpa.setName(attrChiObj.get("vname").getAsString());
                                    cpa.setUnionId(genUnionId(pa.getAttrId(), cpa.getAttrId()));
                                    list.add(cpa);
                                }
                            }
                        }
                        HttpResult1<List<ProductAttrNew>> newResult = new HttpResult1<>();
                        newResult.setCode("0");
                        newResult.setData(list);
                        return Observable.just(newResult);
                    }else{
                        return Observable.just(new HttpResult1<List<ProductAttrNew>>());
                    }
                }else{
                    return Observable.just(new HttpResult1<List<ProductAttrNew>>());
                }
            }
        });
    }

    /**
     * Joins parent and child ids with a hyphen. A null parent is formatted as the text "null", so
     * top-level attribute "a" gets "null-a".
     */
    private String genUnionId(String parentId, String id){
        return String.format("%s-%s", parentId, id);
    }
}
