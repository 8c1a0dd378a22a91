/*
 * Declares Retrofit endpoints shared across roles. They cover update checks, the hot list,
 * supplier listing, details, types and follow toggles, launch statistics, file download, search
 * keywords, banners and avatar upload. Each returns an RxJava Observable, and the request is sent
 * only when it is subscribed.
 */
package com.nordelia.e3e3.http.service;

import com.google.gson.JsonObject;
import com.nordelia.e3e3.entity.SearchKeyWord;
import com.nordelia.e3e3.entity.Supplier;
import com.nordelia.e3e3.entity.SupplierType;
import com.nordelia.e3e3.entity.wapper.BannerWapper;
import com.nordelia.e3e3.entity.wapper.HotTopWapper;
import com.nordelia.e3e3.entity.wapper.SupplierWapper;
import com.nordelia.e3e3.http.HttpResult1;
import com.nordelia.e3e3.http.HttpResult2;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonService {

    /**
     * Both update checks send version and platform. The POST puts them in form fields, while
     * checkAppUpdateGet puts them in the query string on a path without the /app prefix.
     */
    @FormUrlEncoded
    @POST("/app/base/app-upgrade")
    Observable<HttpResult2<JsonObject>> checkAppUpdatePost(@Field("version") String version, @Field("platform") String platform);

    @GET("/base/app-upgrade")
    Observable<HttpResult2<JsonObject>> checkAppUpdateGet(@Query("version") String version, @Query("platform") String platform);

    @GET("/app/common/welcome/index")
    Observable<HttpResult1<HotTopWapper>> getHotTop();

    /**
     * page and pageSize choose the slice of results. Retrofit drops any form field whose value is
     * null, so params, sort and keyword can be left null.
     */
    @FormUrlEncoded
    @POST("/app/common/supplier/index")
    Observable<HttpResult1<SupplierWapper>> getSupplierList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("params") String params, @Field("sort") String sort, @Field("keyword") String keyword);
    @FormUrlEncoded
    @POST("/app/common/public/supplier-info")
    Observable<HttpResult1<Supplier>> getSupplierInfo(@Field("supplier_user_id") String supplierUserId);

    @GET("/app/common/supplier/get-types")
    Observable<HttpResult1<List<SupplierType>>> getSupplierTypes();

    /**
     * The follow and cancel calls send only the supplier_user_id, so the current follow state must
     * come from somewhere else.
     */
    @FormUrlEncoded
    @POST("/app/seller/collection/add-shop-follow")
    Observable<HttpResult1> addSupplierFollow(@Field("supplier_user_id") String supplierUserId);

    @FormUrlEncoded
    @POST("/app/seller/collection/cancel-shop-follow")
    Observable<HttpResult1> cancelSupplierFollow(@Field("supplier_user_id") String supplierUserId);

    @FormUrlEncoded
    @POST("/app/common/public/launch")
    Observable<HttpResult2> appStatistics(@Field("action") String action);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @POST("/app/common/product/search-keywords")
    Observable<HttpResult1<List<SearchKeyWord>>> getSearchKeyWords();

    @FormUrlEncoded
    @POST("/app/common/content/banner")
    Observable<HttpResult1<BannerWapper>> getBanner(@Field("type")String type);

    /**
     * The image travels as one form string field, not as a multipart file part.
     */
    @FormUrlEncoded
    @POST("/app/common/account/upload-photo")
    Observable<HttpResult1> modifyPersonHead(@Field("image") String image);

}
