/*
 * Checks the server for a newer app version and downloads the package through the update_app
 * library. checkUpdate configures an UpdateAppManager with UpdateHttpManager as its transport.
 * Because of setPost(true), the manager sends the version check through asyncPost, passes the
 * returned text to parseJson to build an UpdateAppBean, and calls download with a FileCallback
 * once a download starts. Network work runs on the RxJava io scheduler, and every callback is
 * moved back to the Android main thread. The isTip flag decides whether the user sees toasts for
 * the offline and no-new-version outcomes; with it false, those outcomes end silently.
 */
package com.nordelia.e3e3.common;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.go2.a3e3e.tools.CommonUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.nordelia.commonsdk.utils.DirHelper;
import com.nordelia.e3e3.entity.UpdateEntity;
import com.nordelia.e3e3.http.service.CommonService;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class UpdateNew {


    /**
     * Returns before building any manager when there is no connection, so no request is made and
     * no update callback fires in that case.
     */
    public static void checkUpdate(final Activity activity, final boolean isTip) {
        if (!NetworkUtils.isConnected()) {
            if (isTip) {
                ToastUtils.showShort("无网络连接，请稍后重试");
            }
            return;
        }
        // The endpoint URL is built from a relative path and handed to the manager, but the actual
        // request is issued by UpdateHttpManager from CommonService.
        String ip = CommonUtils.getUrl("/app/base/app-upgrade");
        // Target directory for the downloaded package; the library later passes it back as the
        // path argument of download.
        final String path = DirHelper.getPathFile();
        // setPost(true) routes the check through asyncPost, and setIgnoreDefParams(true) makes the
        // manager skip its own default request parameters.
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new UpdateHttpManager())
                .setUpdateUrl(ip)
                .setIgnoreDefParams(true)
                .setPost(true)
                .setTargetPath(path)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // The empty bean is returned for empty text, a null parse result or any
                        // parse exception, so only a successfully parsed entity fills the fields.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        //自定义解析方法
                        if (TextUtils.isEmpty(json))
                            return updateAppBean;
                        try {
                            // The text parsed here is what asyncPost passed to onResponse, namely
                            // the toString of the response data, read with the app component's
                            // shared Gson instance.
                            UpdateEntity obj = ArmsUtils.obtainAppComponentFromContext(activity).gson().fromJson(json, new TypeToken<UpdateEntity>() {
                            }.getType());
                            if (obj == null)
                                return updateAppBean;
                            // The update flag is set to "Yes" for every non-null entity regardless
                            // of its version field, so any parsed reply is presented as a new
                            // version. The HTML update note is flattened to plain text, the byte
                            // size becomes a readable string, and only a force_update of exactly
                            // "1" makes the update mandatory; null or any other value leaves it
                            // optional.
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate("Yes")
                                    //（必须）新版本号，
                                    .setNewVersion(obj.getApp_version())
                                    //（必须）下载地址
                                    .setApkFileUrl(obj.getDownload_url())
                                    //（必须）更新日志
                                    .setUpdateLog(Html.fromHtml(obj.getUpdate_note()).toString())
                                    //大小，不设置不显示大小，可以不设置
                                    .setTargetSize(Formatter.formatFileSize(activity.getApplicationContext(), obj.getSize()))
                                    //是否强制更新，可以不设置
                                    .setConstraint("1".equals(obj.getForce_update()))
                                    .setNewMd5(obj.getMd5());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return updateAppBean;
                        }
                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        super.hasNewApp(updateApp, updateAppManager);
                    }

                    /**
                     * 网络请求之后
                     */
                    @Override
                    protected void onAfter() {
                        super.onAfter();
                    }

                    /**
                     * 没有新版本
                     *
                     * @param error 错误信息
                     */
                    @Override
                    protected void noNewApp(String error) {
                        // The library's own handling runs first, and the toast follows only when
                        // the check was started with isTip true.
                        super.noNewApp(error);
                        if (isTip) {
                            ToastUtils.showShort("没有新版本");
                        }
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    protected void onBefore() {
                        super.onBefore();
                    }
                });

    }


    /**
     * Transport used by the update library for both the version check and the download. It reaches
     * Retrofit through the app component obtained from Utils.getApp(), so that application context
     * must be available before any call.
     */
    static class UpdateHttpManager implements HttpManager, Serializable {
        /**
         * 异步get
         *
         * @param url      get请求地址
         * @param params   get请求参数
         * @param callBack 回调
         */
        @Override
        public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
            // Sends the installed version name and the platform tag "android" through
            // checkAppUpdateGet, and the url and params arguments are not read. The request runs
            // on io with RetryWithDelay resubscribing on failure, and the result arrives on the
            // main thread. A successful result with non-null data goes to onResponse as text,
            // while a failed result, null data or an error left after retries all call onError
            // with an empty message.
            ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
                    .repositoryManager()
                    .obtainRetrofitService(CommonService.class)
                    .checkAppUpdateGet(AppUtils.getAppVersionName(), "android")
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 3))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.isSuccess() && result.getData() != null) {
                            callBack.onResponse(result.getData().toString());
                        } else {
                            callBack.onError("");
                        }
                    }, throwable -> {
                        callBack.onError("");
                    });
        }

        /**
         * 异步post
         *
         * @param url      post请求地址
         * @param params   post请求参数
         * @param callBack 回调
         */
        @Override
        public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
            // Follows the same flow and outcomes as asyncGet, but goes through checkAppUpdatePost;
            // this is the path checkUpdate uses.
            ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
                    .repositoryManager()
                    .obtainRetrofitService(CommonService.class)
                    .checkAppUpdatePost(AppUtils.getAppVersionName(), "android")
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 3))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.isSuccess() && result.getData() != null) {
                            callBack.onResponse(result.getData().toString());
                        } else {
                            callBack.onError("");
                        }
                    }, throwable -> {
                        callBack.onError("");
                    });
        }

        /**
         * 下载
         *
         * @param url      　下载链接
         * @param fileName 　文件名称
         * @param path     　文件路径
         * @param callback 　下载回调
         */
        @Override
        public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, final @NonNull FileCallback callback) {
            // Called on the caller's thread before the request is subscribed, so it fires even
            // when the download then fails.
            callback.onBefore();
            // With no observeOn, accept runs on the io thread and writes the body there. Each
            // callback is moved to the main thread one by one with
            // Observable.just(1).subscribeOn(mainThread()).
            ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
                    .repositoryManager()
                    .obtainRetrofitService(CommonService.class)
                    .downloadFile(url)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody response) throws Exception {

                            Sink sink = null;
                            Source source = null;
                            try {
                                // Creates the directory when needed and deletes any earlier file
                                // of the same name, so the download starts from an empty file.
                                File dir = new File(path);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                //创建文件
                                final File file = new File(dir, fileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                                sink = Okio.sink(file);
                                source = Okio.source(response.byteStream());
                                // contentLength is -1 when the server sends no length. The
                                // totalSize > 0 check then skips all progress reporting, while the
                                // bytes are still written.
                                final long totalSize = response.contentLength();
                                BufferedSink buffer = Okio.buffer(sink);
                                // writeAll pulls the whole body through this forwarding source,
                                // which counts the bytes as they pass. sum and oldRate live in
                                // this anonymous source, so they reset for every download.
                                buffer.writeAll(new ForwardingSource(source) {
                                    long sum = 0L;
                                    int oldRate = 0;

                                    @Override
                                    public long read(Buffer sink, long byteCount) throws IOException {
                                        long bytesRead = super.read(sink, byteCount);
                                        if (bytesRead != -1 && totalSize > 0) {
                                            sum += bytesRead;
                                            // The percentage is rounded to a whole number; for
                                            // example, 512 of 2048 bytes gives 25. Because it only
                                            // rises from 0, progress is posted at most once per
                                            // step from 1 to 100, and the callback receives the
                                            // fraction (0.25) with the total size.
                                            int rate = Math.round(sum * 1.0f / totalSize * 100);
                                            if (oldRate != rate) {
                                                Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer integer) throws Exception {
                                                        callback.onProgress(rate * 1.0f / 100, totalSize);
                                                    }
                                                });
                                                oldRate = rate;
                                            }
                                        }
                                        return bytesRead;
                                    }
                                });
                                // Flushes before closing so every buffered byte is in the file
                                // before onResponse hands it to the library.
                                buffer.flush();
                                Util.closeQuietly(sink);
                                Util.closeQuietly(source);
                                // Success is posted only after the file is fully written and both
                                // streams are closed.
                                Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        callback.onResponse(file);
                                    }
                                });
                            } catch (final Exception e) {
                                e.printStackTrace();
                                // Any failure while creating or writing the file reaches onError
                                // on the main thread with the exception message, which may be
                                // null.
                                Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        callback.onError(e.getMessage());
                                    }
                                });
                            } finally {
                                // Also closes the streams on the failure path. closeQuietly
                                // swallows errors from closing, so a stream already closed after
                                // success does no harm.
                                Util.closeQuietly(sink);
                                Util.closeQuietly(source);
                            }
                        }
                    }, throwable -> Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Errors from the request itself, before any body is read, also end in
                            // onError on the main thread.
                            callback.onError(throwable.getMessage());
                        }
                    }));
        }
    }
}
