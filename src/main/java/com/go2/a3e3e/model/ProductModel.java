/*
 * Sends the product requests for sellers and suppliers: paged log queries, adding to or removing
 * from the purchase list, following products, rank refresh, property updates, on-sale and shelf
 * actions, and a share statistic post. Every method fills HttpParams, creates an HttpRequest with
 * the auto-token option on and posts it asynchronously. Methods that take an HttpCallBack turn
 * JSONCallBack events into Result objects, delivered through the CommonUtils start, result and
 * finish helpers. Methods that take a JSONCallBack forward the raw events to a possibly null
 * caller callback. Only addProductSelected and followProduct check the login first, and they open
 * LoginActivity when logged out.
 */
package com.go2.a3e3e.model;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.App;
import com.go2.a3e3e.entity.ProductDownLogBean;
import com.go2.a3e3e.entity.ProductPushLogBean;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.e3e3.app.AppConfig;

public class ProductModel {
    /**
     * Passed as the first HttpRequest argument, the slot that MerchantModel and the publish
     * methods fill with a tag; it stays null when the no-argument constructor is used.
     */
    private Context mContext;

    public ProductModel() { }

    public ProductModel(Context context) {
        mContext = context;
    }

    /**
     * 分页获取 ProductDownLogBean 数据
     * @param pageIndex
     * @param pageSize
     * @param callBack
     */
    public void getProductDownLog(final int pageIndex, int pageSize, final HttpCallBack callBack) {
        // page and pageSize are sent as given; no range check is made here.
        String url = CommonUtils.getUrl("/app/supplier/seller/logs");
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        httpParams.put("pageSize", pageSize);
        // mContext fills the request's first argument; this is null for a ProductModel built with
        // the no-argument constructor.
        HttpRequest httpRequest = new HttpRequest(mContext, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // Cached responses are replayed only for the first page. With pageIndex 1 the
                // cached body goes through onSuccess and yields a Result, while with pageIndex 2
                // it is dropped. Since the network reply also reaches onSuccess, a page-1 caller
                // may get two results.
                super.onCacheSuccess(response);
                if (pageIndex == 1) {
                    // Calls this wrapper's own onSuccess, so cached data goes through the same
                    // data extraction and bean conversion as a live reply.
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // A missing data object and a data object that converts to null both give the same
                // empty error, so the caller cannot tell them apart from a failed request.
                JSONObject jsonObject = response.body().getJSONObject("data");
                if (jsonObject == null) {
                    CommonUtils.onCallBack(new Result.Builder().buildEmptyError(), callBack);
                    return;
                }
                // fastjson maps the fields of data onto ProductDownLogBean.
                ProductDownLogBean result = jsonObject.toJavaObject(ProductDownLogBean.class);
                if (result != null) {
                    CommonUtils.onCallBack(new Result.Builder().buildSuccess(result), callBack);
                } else {
                    CommonUtils.onCallBack(new Result.Builder().buildEmptyError(), callBack);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Network and server failures are also reported as an empty error; the response is
                // dropped here, whereas the write methods below pass it to buildError.
                CommonUtils.onCallBack(new Result.Builder().buildEmptyError(), callBack);
            }

            @Override
            public void onFinish() {
                // Runs after the success or error branch, so the caller's finish handling follows
                // the Result delivery.
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        httpRequest.exeAsyncPost();
    }

    /**
     * 分页获取 ProductPushLogBean 数据
     * @param pageIndex
     * @param pageSize
     * @param callBack
     */
    public void getProductPushLog(final int pageIndex, int pageSize, final HttpCallBack callBack) {
        // Same flow as getProductDownLog, including the first-page-only cache replay and
        // empty-error mapping, but against the item endpoint and converting data to
        // ProductPushLogBean.
        String url = CommonUtils.getUrl("/app/supplier/seller/item");
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        httpParams.put("pageSize", pageSize);
        HttpRequest httpRequest = new HttpRequest(mContext, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Only page 1 replays its cached response; other pages wait for the network reply.
                if (pageIndex == 1) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body().getJSONObject("data");
                if (jsonObject == null) {
                    CommonUtils.onCallBack(new Result.Builder().buildEmptyError(), callBack);
                    return;
                }
                // fastjson maps the fields of data onto ProductPushLogBean; a null result is
                // reported as an empty error below.
                ProductPushLogBean result = jsonObject.toJavaObject(ProductPushLogBean.class);
                if (result != null) {
                    CommonUtils.onCallBack(new Result.Builder().buildSuccess(result), callBack);
                } else {
                    CommonUtils.onCallBack(new Result.Builder().buildEmptyError(), callBack);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder().buildEmptyError(), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        httpRequest.exeAsyncPost();
    }

    /**
     * 加入进货单
     * @param productId
     * @param callBack
     */
    public void addProductSelected(String productId, HttpCallBack callBack) {
        // Defaults isTip to true, so the toast is shown.
        addProductSelected(productId, true, callBack);
    }

    /**
     * 加入进货单
     * @param productId
     * @param isTip
     * @param callBack
     */
    public void addProductSelected(String productId, final boolean isTip, final HttpCallBack callBack) {
        // When logged out, no request is made and no HttpCallBack helper runs, so the caller gets
        // neither a Result nor a start or finish notice.
        if (AppConfig.get().isLogin()) {
            String url = CommonUtils.getUrl("/app/seller/selected/selected");
            HttpParams params = new HttpParams();
            params.put("product_id", productId);
            HttpRequest httpRequest = new HttpRequest(mContext, url, params);
            httpRequest.setAutoGetToken(true);
            httpRequest.setCallback(new JSONCallBack() {

                @Override
                public void onStart(Request<JSONObject, ? extends Request> request) {
                    CommonUtils.onStartCallBack(callBack);
                }

                @Override
                public void onSuccess(Response<JSONObject> response) {
                    if (isTip) {
                        CommonUtils.toast(null, "加入进货单成功");
                    }
                    // Success carries no payload; the response body is not inspected.
                    CommonUtils.onCallBack(new Result.Builder().buildEmptySuccess(), callBack);
                }

                @Override
                public void onError(Response<JSONObject> response) {
                    if (isTip) {
                        CommonUtils.toast(response.body(), "加入进货单失败");
                    }
                    // buildError(response) hands the failed response on, unlike the paged queries,
                    // which report an empty error.
                    CommonUtils.onCallBack(new Result.Builder().buildError(response), callBack);
                }

                @Override
                public void onFinish() {
                    CommonUtils.onFinishCallBack(callBack);
                }

            });
            httpRequest.exeAsyncPost();

        } else {
            // The intent starts from the application object, which Android only permits with
            // FLAG_ACTIVITY_NEW_TASK; key_is_auth is sent as true.
            Intent intent = new Intent(App.getApp(), LoginActivity.class);
            intent.putExtra("key_is_auth", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getApp().startActivity(intent);
        }
    }

    /**
     * 移除进货单
     * @param productId
     * @param callBack
     */
    public void removeProductSelected(String productId, HttpCallBack callBack) {
        // Unlike addProductSelected, this has no login check and no toast; a logged-out caller
        // still sends the request and learns the outcome only through the callback.
        String url = CommonUtils.getUrl("/app/seller/selected/remove-selected");
        HttpParams httpParams = new HttpParams();
        httpParams.put("product_id", productId);
        HttpRequest httpRequest = new HttpRequest(mContext, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Success carries no payload and the response body is not read.
                CommonUtils.onCallBack(new Result.Builder().buildEmptySuccess(), callBack);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // The failed response goes into the Result so the caller can inspect it.
                CommonUtils.onCallBack(new Result.Builder().buildError(response), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        httpRequest.exeAsyncPost();
    }

    /**
     * 关注商品
     * @param productId
     * @param callBack
     */
    public void followProduct(String productId, HttpCallBack callBack) {
        // Defaults isTip to true, so the toast is shown.
        followProduct(productId, true, callBack);
    }

    /**
     * 关注商品
     * @param productId
     * @param isTip
     * @param callBack
     */
    public void followProduct(String productId, final boolean isTip, final HttpCallBack callBack) {
        // When logged out, no request is made and the HttpCallBack receives nothing; the login
        // screen is opened instead.
        if (AppConfig.get().isLogin()) {
            String url = CommonUtils.getUrl("/app/seller/collection/add-product-collection");
            HttpParams params = new HttpParams();
            params.put("product_id", productId);
            HttpRequest httpRequest = new HttpRequest(mContext, url, params);
            httpRequest.setAutoGetToken(true);
            httpRequest.setCallback(new JSONCallBack() {

                @Override
                public void onStart(Request<JSONObject, ? extends Request> request) {
                    CommonUtils.onStartCallBack(callBack);
                }

                @Override
                public void onSuccess(Response<JSONObject> response) {
                    if (isTip) {
                        CommonUtils.toast(null, "关注商品成功");
                    }
                    // An empty success Result; nothing from the reply is returned.
                    CommonUtils.onCallBack(new Result.Builder().buildEmptySuccess(), callBack);
                }

                @Override
                public void onError(Response<JSONObject> response) {
                    if (isTip) {
                        CommonUtils.toast(response.body(), "关注商品失败");
                    }
                    CommonUtils.onCallBack(new Result.Builder().buildError(response), callBack);
                }

                @Override
                public void onFinish() {
                    CommonUtils.onFinishCallBack(callBack);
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

    /**
     * 取消关注商品
     * @param productId
     * @param callBack
     */
    public void cancelCollectProduct(String productId, final boolean isTip, final HttpCallBack callBack) {
        // Has no login check and no toast; results are built exactly as in removeProductSelected.
        String url = CommonUtils.getUrl("/app/seller/collection/cancel-product-collection");
        HttpParams httpParams = new HttpParams();
        httpParams.put("product_id", productId);
        HttpRequest httpRequest = new HttpRequest(mContext, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Success carries no payload and the response body is not read.
                CommonUtils.onCallBack(new Result.Builder().buildEmptySuccess(), callBack);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder().buildError(response), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        httpRequest.exeAsyncPost();
    }

    /**
     * 刷新排名
     * @param productId
     * @param callBack
     */
    public void refreshRank(String productId, HttpCallBack callBack) {
        // Defaults isTip to true, so the toast is shown.
        refreshRank(productId, true, callBack);
    }

    /**
     * 刷新排名
     * @param productId
     * @param isTip
     * @param callBack
     */
    public void refreshRank(String productId, final boolean isTip, final HttpCallBack callBack) {
        String url = CommonUtils.getUrl("/app/supplier/product/update-rank");
        HttpParams httpParams = new HttpParams();
        // The key here is productId in camelCase, while the purchase-list and follow endpoints
        // send product_id.
        httpParams.put("productId", productId);
        HttpRequest httpRequest = new HttpRequest(mContext, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                CommonUtils.onStartCallBack(callBack);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                AppConfig appConfig = AppConfig.get();
                // The balance is lowered locally by the refresh fee and saved, without reading any
                // amount from the response; for example, balance 100 and fee 5 leave 95. This runs
                // only on success and before the toast and callback, so a callback reading
                // AppConfig sees the new balance.
                appConfig.setBalance(appConfig.getBalance() - appConfig.getRefreshFee()).save();
                // Unlike the other success toasts, this one passes the response body rather than
                // null.
                if (isTip) CommonUtils.toast(response.body(), "刷新排名成功");
                CommonUtils.onCallBack(new Result.Builder().buildEmptySuccess(), callBack);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // The balance is left unchanged on failure; only the optional toast and an error
                // Result follow.
                if (isTip) CommonUtils.toast(response.body(), "刷新排名失败");
                CommonUtils.onCallBack(new Result.Builder().buildError(response), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        httpRequest.exeAsyncPost();
    }

    public void updateProductProperty(String productId, String key, String value, JSONCallBack callBack) {
        // Defaults isTip to true, so the toast is shown.
        updateProductProperty(productId, key, value, true, callBack);
    }

    /**
     * Sends productId plus one field named by key with its value, so each call changes one
     * property. The caller's JSONCallBack gets the raw responses after the optional toast.
     */
    public void updateProductProperty(String productId, String key, String value, final boolean isTip, final JSONCallBack callBack) {
        String url = CommonUtils.getUrl("/app/supplier/product/update-product");
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        // key is used as the parameter name as given, so the caller picks which product field the
        // server updates.
        params.put(key, value);
        HttpRequest httpRequest = new HttpRequest(mContext, url, params);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                // Every forward checks for null, so callBack is optional.
                if (null != callBack) {
                    callBack.onStart(request);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                if (isTip) CommonUtils.toast(null, "设置成功");
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isTip) CommonUtils.toast(response.body(), "设置失败");
                if (null != callBack) {
                    callBack.onError(response);
                }
            }

            @Override
            public void onFinish() {
                if (null != callBack) {
                    callBack.onFinish();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }

    /**
     * Pure pass-through: platform, sellerId and thirdPid are sent as given, and each event is
     * forwarded to callBack when it is non-null. There is no toast and no login check.
     */
    public void onSaleProduct(Object tag, String platform, String sellerId, String thirdPid, final JSONCallBack callBack) {
        String url = CommonUtils.getUrl("/app/seller/publish/onsale");
        HttpParams params = new HttpParams();
        params.put("platform", platform);
        params.put("sellerId", sellerId);
        params.put("thirdPid", thirdPid);
        HttpRequest request = new HttpRequest(tag, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                if (null != callBack) {
                    callBack.onStart(request);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (null != callBack) {
                    callBack.onError(response);
                }
            }

            @Override
            public void onFinish() {
                if (null != callBack) {
                    callBack.onFinish();
                }
            }

        });
        // The post is asynchronous, so this method returns before any callback event fires.
        request.exeAsyncPost();
    }

    /**
     * Same as onSaleProduct, but posts to the shelf endpoint.
     */
    public void onShelfProduct(Object tag, String platform, String sellerId, String thirdPid, final JSONCallBack callBack) {
        String url = CommonUtils.getUrl("/app/seller/publish/shelf");
        HttpParams params = new HttpParams();
        params.put("platform", platform);
        params.put("sellerId", sellerId);
        params.put("thirdPid", thirdPid);
        HttpRequest request = new HttpRequest(tag, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                if (null != callBack) {
                    callBack.onStart(request);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (null != callBack) {
                    callBack.onError(response);
                }
            }

            @Override
            public void onFinish() {
                if (null != callBack) {
                    callBack.onFinish();
                }
            }

        });
        request.exeAsyncPost();
    }

    /**
     * Fire-and-forget post of product_id to the weixin-sns endpoint. It has no callback parameter
     * and all four handlers are empty, so the caller learns nothing of the outcome.
     */
    public void statisticsWexinSns(Object tag, String productId) {
        String url = CommonUtils.getUrl("/app/seller/publish/weixin-sns");
        HttpParams params = new HttpParams();
        params.put("product_id", productId);
        HttpRequest request = new HttpRequest(tag, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<JSONObject> response) {

            }

            @Override
            public void onError(Response<JSONObject> response) {

            }

            @Override
            public void onFinish() {

            }
        });
        request.exeAsyncPost();
    }
}
