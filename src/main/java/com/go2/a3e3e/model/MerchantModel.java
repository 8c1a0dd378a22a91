/*
 * Follows or unfollows a supplier's shop for the logged-in user by posting supplier_user_id to a
 * follow or a cancel endpoint. Both methods share one flow. They check the login state in
 * AppConfig and build an HttpRequest with the caller's tag. They wrap the caller's JSONCallBack so
 * each lifecycle event is forwarded unchanged after an optional toast, then post asynchronously.
 * When no user is logged in, they open the login screen instead.
 */
package com.go2.a3e3e.model;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.App;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.e3e3.app.AppConfig;

public class MerchantModel {

    /**
     * When logged out, no request is sent and callBack gets no event at all, not even onStart or
     * onFinish, so a caller must not rely on onFinish to clear a loading state in that case.
     * callBack may be null, since every forward is guarded.
     */
    public void followMerchant(Object tag, String supplierUserId, final boolean isTip, final JSONCallBack callBack) {
        if (AppConfig.get().isLogin()) {
            String url = CommonUtils.getUrl("/app/seller/collection/add-shop-follow");
            HttpParams params = new HttpParams();
            params.put("supplier_user_id", supplierUserId);
            HttpRequest httpRequest = new HttpRequest(tag, url, params);
            // Turns on the request's auto-token option before the post.
            httpRequest.setAutoGetToken(true);
            httpRequest.setCallback(new JSONCallBack() {

                @Override
                public void onStart(Request<JSONObject, ? extends Request> request) {
                    if (callBack != null) callBack.onStart(request);
                }

                @Override
                public void onSuccess(Response<JSONObject> response) {
                    // isTip only decides whether a toast is shown; the callback is forwarded
                    // either way. Success passes null as the toast body, while error passes
                    // response.body().
                    if (isTip) CommonUtils.toast(null, "加入进货单成功");
                    if (callBack != null) {
                        callBack.onSuccess(response);
                    }
                }
                @Override
                public void onError(Response<JSONObject> response) {
                    if (isTip) CommonUtils.toast(response.body(), "加入进货单失败");
                    if (callBack != null) {
                        callBack.onError(response);
                    }
                }

                @Override
                public void onFinish() {
                    if (callBack != null) callBack.onFinish();
                }

            });
            httpRequest.exeAsyncPost();

        } else {
            // The intent is started from the application object rather than an Activity, which
            // Android only permits with FLAG_ACTIVITY_NEW_TASK; key_is_auth is sent as true.
            Intent intent = new Intent(App.getApp(), LoginActivity.class);
            intent.putExtra("key_is_auth", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getApp().startActivity(intent);
        }
    }

    /**
     * Same flow as followMerchant against the cancel endpoint: the same login gate, null-guarded
     * forwarding and no callback events when logged out.
     */
    public void cancelFollowMerchant(Object tag, String supplierUserId, final boolean isTip, final JSONCallBack callBack) {
        if (AppConfig.get().isLogin()) {
            String url = CommonUtils.getUrl("/app/seller/collection/cancel-shop-follow");
            HttpParams params = new HttpParams();
            params.put("supplier_user_id", supplierUserId);
            HttpRequest httpRequest = new HttpRequest(tag, url, params);
            httpRequest.setAutoGetToken(true);
            httpRequest.setCallback(new JSONCallBack() {

                @Override
                public void onStart(Request<JSONObject, ? extends Request> request) {
                    if (callBack != null) callBack.onStart(request);
                }

                @Override
                public void onSuccess(Response<JSONObject> response) {
                    if (isTip) CommonUtils.toast(null, "取消关注成功");
                    if (callBack != null) {
                        callBack.onSuccess(response);
                    }
                }
                @Override
                public void onError(Response<JSONObject> response) {
                    if (isTip) CommonUtils.toast(response.body(), "加入进货单失败");
                    if (callBack != null) {
                        callBack.onError(response);
                    }
                }

                @Override
                public void onFinish() {
                    if (callBack != null) callBack.onFinish();
                }

            });
            httpRequest.exeAsyncPost();

        } else {
            Intent intent = new Intent(App.getApp(), LoginActivity.class);
            intent.putExtra("key_is_auth", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getApp().startActivity(intent);
        }
    }
}
