/*
 * Wraps three VIP endpoints behind callback methods: a paged member list, deleting one member by
 * id, and a paged download log. Each method follows the same path. It resolves a relative path
 * from UrlConst through CommonUtils.getUrl and puts the form values into HttpParams. It then
 * builds an HttpRequest with the stored Context, attaches a JSONCallBack that turns the JSON reply
 * into a Result, and fires an asynchronous POST. Start and finish events reach the caller's
 * HttpCallBack through CommonUtils, and the only state shared between calls is the Context.
 */
package com.go2.a3e3e.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.entity.UserVipBean;
import com.go2.a3e3e.entity.VipDownLogBean;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.UrlConst;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class VipModel {
    /**
     * Given once in the constructor and handed to every HttpRequest this model creates.
     */
    private Context mContext;

    public VipModel(Context context) {
        mContext = context;
    }

    /**
     * 获取VIP会员列表
     *
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @param callBack  网络回调
     */
    public void getVipList(int pageIndex, int pageSize, HttpCallBack callBack) {
        String url = CommonUtils.getUrl(UrlConst.VIP_LIST);

        HttpParams params = new HttpParams();
        // Page values go to the server unchecked; pageIndex also decides below whether cached
        // replies are used.
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);

        HttpRequest request = new HttpRequest(mContext, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // Cached replies replay through onSuccess, so they get the same parsing and empty
                // checks as network ones. Pages past the first drop the cache, so a call with
                // pageIndex 2 reports only the network result. For page 1 the caller may receive
                // two results if both a cache hit and a network reply arrive.
                super.onCacheSuccess(response);
                // 只有第一页使用缓存数据
                if (pageIndex == 1) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject object = response.body();

                // A reply without a "data" object is reported as an empty error, the same Result
                // that onError sends, so callers cannot tell the two apart.
                JSONObject dataObject = object.getJSONObject("data");
                if (dataObject == null) {
                    CommonUtils.onCallBack(new Result.Builder<UserVipBean>().buildEmptyError(), callBack);
                    return;
                }

                UserVipBean dataBean = dataObject.toJavaObject(UserVipBean.class);
                // A bean whose userVips list is null counts as empty too; an empty but non-null
                // list still passes as success.
                if (dataBean == null || dataBean.getUserVips() == null) {
                    CommonUtils.onCallBack(new Result.Builder<UserVipBean>().buildEmptyError(), callBack);
                    return;
                }

                CommonUtils.onCallBack(new Result.Builder<UserVipBean>().buildSuccess(dataBean), callBack);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder<UserVipBean>().buildEmptyError(), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        // Returns at once; the caller learns the outcome only through callBack.
        request.exeAsyncPost();
    }

    /**
     * 删除会员
     *
     * @param userVipId 会员id
     * @param callBack  网络回调
     */
    public void deleteVip(String userVipId, HttpCallBack callBack) {
        String url = CommonUtils.getUrl(UrlConst.VIP_DELETE);

        HttpParams params = new HttpParams();
        // The id is sent as given, with no check for null or blank.
        params.put("id", userVipId);

        HttpRequest request = new HttpRequest(mContext, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The reply body is not read, so any reply the library routes to onSuccess is
                // reported as a successful delete with no data.
                CommonUtils.onCallBack(new Result.Builder<>().buildEmptySuccess(), callBack);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder<>().buildEmptyError(), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        request.exeAsyncPost();
    }

    /**
     * 获取VIP下载日志
     *
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @param callBack  网络回调
     */
    public void getVipDownloadLog(int pageIndex, int pageSize, HttpCallBack callBack) {
        String url = CommonUtils.getUrl(UrlConst.VIP_DOWNLOAD_LOG);

        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);

        HttpRequest request = new HttpRequest(mContext, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // 只有第一页使用缓存数据
                if (pageIndex == 1) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject object = response.body();

                JSONObject dataObject = object.getJSONObject("data");
                if (dataObject == null) {
                    CommonUtils.onCallBack(new Result.Builder<VipDownLogBean>().buildEmptyError(), callBack);
                    return;
                }

                VipDownLogBean dataBean = dataObject.toJavaObject(VipDownLogBean.class);
                // Unlike getVipList, no field inside the bean is checked, so any "data" object
                // that converts counts as success.
                if (dataBean == null) {
                    CommonUtils.onCallBack(new Result.Builder<VipDownLogBean>().buildEmptyError(), callBack);
                    return;
                }

                CommonUtils.onCallBack(new Result.Builder<VipDownLogBean>().buildSuccess(dataBean), callBack);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder<VipDownLogBean>().buildEmptyError(), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        request.exeAsyncPost();
    }
}
