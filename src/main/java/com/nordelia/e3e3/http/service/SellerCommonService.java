/*
 * A single endpoint that fetches one page of seller messages filtered by type. Unlike
 * SupplierCommonService, the result is wrapped in HttpResult2.
 */
package com.nordelia.e3e3.http.service;

import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.http.HttpResult2;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SellerCommonService {

    @FormUrlEncoded
    @POST("/app/seller/seller/message-list")
    Observable<HttpResult2<List<Message>>> getB2LastMessage(@Field("page")int page, @Field("type")String type);
}
