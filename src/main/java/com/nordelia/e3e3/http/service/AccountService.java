/*
 * Retrofit endpoints for changing the payment password. Call getSmsCode first so the server sends
 * a verification code. Then modifyPayPwd posts that code with the new password entered twice as
 * form fields.
 */
package com.nordelia.e3e3.http.service;

import com.nordelia.e3e3.http.HttpResult1;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountService {

    @POST("/app/common/account/change-pay-verify-code")
    Observable<HttpResult1> getSmsCode();

    @FormUrlEncoded
    @POST("/app/common/account/change-pay")
    Observable<HttpResult1> modifyPayPwd(@Field("mobileVerifyCode") String smsCode, @Field("password") String newPwd, @Field("password2") String newPwdConfirm);
}
