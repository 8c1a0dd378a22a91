/*
 * Retrofit endpoints that return product data. The firsthand, supplier, search and recommend calls
 * each return a ProductWapper page, and getProductCategories returns the category list. Filters go
 * as form fields, and Retrofit leaves out any that are null.
 */
package com.nordelia.e3e3.http.service;

import com.nordelia.e3e3.entity.ProductCategory;
import com.nordelia.e3e3.entity.wapper.ProductWapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ProductService {

    /**
     * Takes the same filters as searchProducts, except that type replaces keyword.
     */
    @FormUrlEncoded
    @POST("/app/common/product/firsthand")
    Observable<HttpResult1<ProductWapper>> getFirthandProducts(@Field("page") int page, @Field("pageSize") int pageSize, @Field("attr") String attr, @Field("categoryId") String categoryId, @Field("sort") String sort, @Field("type") String type, @Field("ppath") String ppath, @Field("tags") String tags, @Field("price") String price);

    @GET("/app/common/product/categories")
    Observable<HttpResult1<List<ProductCategory>>> getProductCategories();
    /**
     * Sends no pageSize, so the server decides how many items each page holds.
     */
    @FormUrlEncoded
    @POST("/app/common/product/products")
    Observable<HttpResult1<ProductWapper>> getSupplierProducts(@Field("page") int page, @Field("supplier_user_id") String supplierUserId, @Field("channel") String channel, @Field("sort") String sort, @Field("categoryId") String categoryId);
    @FormUrlEncoded
    @POST("/app/common/product/search")
    Observable<HttpResult1<ProductWapper>> searchProducts(@Field("page") int page, @Field("pageSize") int pageSize, @Field("attr") String attr, @Field("keyword") String keyword, @Field("categoryId") String categoryId, @Field("sort") String sort, @Field("ppath") String ppath, @Field("tags") String tags, @Field("price") String price);
    /**
     * Sends only the page number, with no filters.
     */
    @FormUrlEncoded
    @POST("/app/common/product/recommend")
    Observable<HttpResult1<ProductWapper>> getRecommendProducts(@Field("page") int page);
}
