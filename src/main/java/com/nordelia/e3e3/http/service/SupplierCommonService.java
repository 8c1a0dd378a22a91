/*
 * Retrofit endpoints for the supplier side. They return a paged notice list filtered by type, the
 * account Balance, and the latest notices as a Message list, each wrapped in HttpResult1.
 */
package com.nordelia.e3e3.http.service;

import com.nordelia.e3e3.entity.Balance;
import com.nordelia.e3e3.entity.Message;
import com.nordelia.e3e3.entity.wapper.NoticeB1Wapper;
import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SupplierCommonService {
    @FormUrlEncoded
    @POST("/app/supplier/message/list")
    Observable<HttpResult1<NoticeB1Wapper>> getNotices(@Field("page") int page, @Field("type") String type);

    @GET("/app/supplier/finance/balance")
    Observable<HttpResult1<Balance>> getBalances();

    /**
     * A POST with no form fields and no body parameters.
     */
    @POST("/app/supplier/message/last-notice")
    Observable<HttpResult1<List<Message>>> getLastNotice();
}
