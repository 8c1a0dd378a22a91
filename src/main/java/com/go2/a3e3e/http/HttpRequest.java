/*
 * Wraps one OkGo HTTP call to a fixed URL: a caller builds it with a tag object and optional
 * params, sets an AbsCallback, then starts it with exeAsyncPost, exeAsyncGet or
 * exeAsyncGetNoParams. request and requestNoParams record the mode and method in package-visible
 * fields, so HttpToken can replay the same call later. genParams adds the user's encrypted id and
 * token when isAutoGetToken is set. genCallBack turns the JSON reply into success or error on the
 * caller's callback, and drops results once the tagged Fragment or Activity is gone.
 */
package com.go2.a3e3e.http;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.manager.UserManager;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;
import com.nordelia.e3e3.common.EUtils;

import java.io.IOException;

/**
 * 接口请求
 */
public class HttpRequest {
    private static final String TAG = "HttpRequest";
    private static final int MAX_RETRY_COUNT = 3;
    private final String mUrl;
    /**
     * Serves both as the OkGo request tag and as the object isReturnResult checks before results
     * are passed on; null lets every result through.
     */
    private Object mTagObject;
    /**
     * Kept across calls: genParams creates it only when null and writes userId and token into this
     * same object each time a request is built.
     */
    private HttpParams mParams;
    private AbsCallback mCallback;
    /**
     * These two defaults are overwritten by request and requestNoParams with the mode and method
     * actually used, and HttpToken reads them to send the call again.
     */
    HttpMethod mMethod = HttpMethod.POST;
    HttpModel mHttpModel = HttpModel.ASYNC;
    /**
     * Set to 0 by exeAsyncPost and exeAsyncGet and by some onSuccess paths, and raised by one at
     * the end of each request call.
     */
    private int mRetry = 0;
    /**
     * True by default; setAutoGetToken(false) makes genParams send the params as given.
     */
    private boolean isAutoGetToken = true;

    public HttpRequest(Object tagObject, String url, HttpParams params) {
        this.mTagObject = tagObject;
        this.mUrl = url;
        this.mParams = params;
    }

    public HttpRequest(Object tagObject, String url) {
        this(tagObject, url, null);
    }

    public void setAutoGetToken(boolean isAutoGetToken) {
        this.isAutoGetToken = isAutoGetToken;
    }

    public void setCallback(AbsCallback callback) {
        this.mCallback = callback;
    }

    public void exeAsyncPost() {
        mRetry = 0;
        request(HttpModel.ASYNC, HttpMethod.POST);
    }

    public void exeAsyncGet() {
        mRetry = 0;
        request(HttpModel.ASYNC, HttpMethod.GET);
    }

    /**
     * Sends a bare GET with neither caller params nor the user token, and unlike the other
     * starters leaves mRetry unchanged.
     */
    public void exeAsyncGetNoParams(AbsCallback callback) {
        this.mCallback = callback;
        requestNoParams(HttpModel.ASYNC, HttpMethod.GET);
    }

    void requestNoParams(HttpModel httpModel, HttpMethod method) {
        this.mHttpModel = httpModel;
        this.mMethod = method;
        if (httpModel == HttpModel.ASYNC) {
            if (method == HttpMethod.POST) {
                ((PostRequest) OkGo.post(mUrl).tag(mTagObject)).execute(genCallBack());
            } else {
                ((GetRequest) OkGo.get(mUrl).tag(mTagObject)).execute(genCallBack());
            }
        } else {
            // In SYNC mode the params from genParams are attached, the call blocks, and its
            // Response is discarded; an IOException is only printed and no callback runs.
            if (method == HttpMethod.POST) {
                try {
                    ((PostRequest) ((PostRequest) OkGo.post(mUrl).tag(mTagObject)).params(genParams())).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    ((GetRequest) ((GetRequest) OkGo.get(mUrl).tag(mTagObject)).params(genParams())).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the request with genParams and sends it. ASYNC routes the reply through genCallBack,
     * while SYNC blocks and ignores the Response. For example, exeAsyncPost passes ASYNC and POST,
     * and mRetry goes from 0 to 1.
     */
    void request(HttpModel httpModel, HttpMethod method) {
        this.mHttpModel = httpModel;
        this.mMethod = method;
        if (httpModel == HttpModel.ASYNC) {
            if (method == HttpMethod.POST) {
                ((PostRequest) ((PostRequest) OkGo.post(mUrl).tag(mTagObject)).params(genParams())).execute(genCallBack());
            } else {
                ((GetRequest) ((GetRequest) OkGo.get(mUrl).tag(mTagObject)).params(genParams())).execute(genCallBack());
            }
        } else {
            if (method == HttpMethod.POST) {
                try {
                    ((PostRequest) ((PostRequest) OkGo.post(mUrl).tag(mTagObject)).params(genParams())).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    ((GetRequest) ((GetRequest) OkGo.get(mUrl).tag(mTagObject)).params(genParams())).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This runs once the send has started, not when it completes, because in ASYNC mode
        // execute returns before the reply arrives.
        mRetry++;
    }

    /**
     * Each forwarding method checks isReturnResult before calling mCallback, so a screen that is
     * gone gets no callbacks; onStart is the one exception and is forwarded without that check.
     */
    private JSONCallBack genCallBack() {
        return new JSONCallBack() {

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                if (mCallback != null) {
                    mCallback.onStart(request);
                }
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // The superclass handler runs first, even when the result is then dropped.
                super.onCacheSuccess(response);
                if (!isReturnResult()) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onCacheSuccess(response);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // The error is logged before the lifecycle check, so it is recorded even when the
                // callback is skipped.
                OkLogger.printStackTrace(response.getException());
                if (!isReturnResult()) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onError(response);
                }
            }

            @Override
            public void onFinish() {
                if (!isReturnResult()) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onFinish();
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                if (!isReturnResult()) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.uploadProgress(progress);
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                if (!isReturnResult()) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.downloadProgress(progress);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // A null body is reported as an error. Otherwise the code field decides: "-1"
                // calls EUtils.loginOut without telling the callback, "0" goes to onSuccess, and
                // any other value, a missing code included, goes to onError.
                JSONObject rs = response.body();
                if (rs == null) {
                    if (!isReturnResult()) {
                        return;
                    }
                    if (mCallback != null) {
                        mCallback.onError(response);
                    }
                    return;
                }
                if ("-1".equals(rs.getString("code"))) {
                    EUtils.loginOut();
                } else {
                    if (mCallback != null) {
                        // The callback is checked before the lifecycle here, so with no callback
                        // the code still reaches the mRetry reset, while a screen that is gone
                        // returns before it.
                        if (!isReturnResult()) {
                            return;
                        }
                        if ("0".equals(rs.getString("code"))) {
                            mCallback.onSuccess(response);
                        } else {
                            mCallback.onError(response);
                        }
                    }
                }
                mRetry = 0;
            }
        };
    }

    /**
     * Called each time a request is built; with isAutoGetToken set, it relies on UserManager
     * returning a user info object.
     */
    private HttpParams genParams() {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        if (isAutoGetToken) {
            UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
            mParams.put("userId", userInfoBean.getEncryptUserId());
            mParams.put("token", userInfoBean.getEncryptToken());
        }
        return mParams;
    }

    /**
     * Returns false only for a support Fragment no longer added or an Activity that is finishing;
     * a null tag or any other kind of object lets results through.
     */
    private boolean isReturnResult() {
        if (mTagObject == null) {
            return true;
        }
        if (mTagObject instanceof Fragment && !((Fragment) mTagObject).isAdded()) {
            return false;
        }
        if (mTagObject instanceof Activity && ((Activity) mTagObject).isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * ASYNC delivers the reply through a callback; SYNC blocks the calling thread and drops the
     * response.
     */
    public enum HttpModel {
        ASYNC,
        SYNC
    }

    public enum HttpMethod {
        GET,
        POST
    }

}
