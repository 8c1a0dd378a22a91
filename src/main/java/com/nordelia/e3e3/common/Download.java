/*
 * Downloads a URL to a file through the app's Retrofit CommonService and reports progress and the
 * outcome to a FileCallback. onBefore runs synchronously on the caller's thread. The request then
 * runs on the RxJava IO scheduler, where the body is streamed to disk through a ForwardingSource
 * that counts bytes. Each progress, success and error callback is re-posted to the Android main
 * thread by subscribing a one-item Observable there. The callback may be null, and the file is
 * still written.
 */
package com.nordelia.e3e3.common;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.utils.ArmsUtils;
import com.nordelia.e3e3.http.service.CommonService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * 下载工具
 *
 */
public class Download {


    /**
     * Returns at once. dirName is created if it is missing, and any file already at
     * dirName/fileName is deleted before writing.
     */
    public static void downloaFile(String api, String dirName, String fileName, final FileCallback callback) {


        if (callback != null) {
            callback.onBefore();
        }

        // No observeOn follows, so accept below runs on the IO thread that made the request, and
        // the disk write happens inline there.
        ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).repositoryManager()
                .obtainRetrofitService(CommonService.class).downloadFile(api).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                    try {
                        File dir = new File(dirName);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        final File file = new File(dir, fileName);
                        if (file.exists()) {
                            file.delete();
                        }
                        Sink sink = Okio.sink(file);
                        Source source = Okio.source(body.byteStream());
                        // OkHttp reports -1 when the length is unknown, and the totalSize check
                        // below then suppresses progress.
                        final long totalSize = body.contentLength();
                        ForwardingSource forwardingSource = new ForwardingSource(source) {

                            // Bytes read so far and the last whole percent sent; both live only
                            // for this download.
                            long sum = 0;
                            int oldRate = 0;

                            @Override
                            public long read(Buffer sink, long byteCount) throws IOException {

                                long current = 0;
                                if ((current = super.read(sink, byteCount)) != -1) {
                                    sum += current;
                                    // For 512 of 2048 bytes: 512 / 2048 * 100 = 25, sent as
                                    // progress 0.25.
                                    final int rate = Math.round(sum * 1.0f / totalSize * 100);
                                    // Posts only when the length is known and the whole percent
                                    // changes, so the main thread gets at most one progress call
                                    // per percent.
                                    if (totalSize > 0 && oldRate != rate) {
                                        Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                                            if (callback != null) {
                                                callback.onProgress(rate * 1.0f / 100, totalSize);
                                            }
                                        });
                                        oldRate = rate;
                                    }
                                }

                                // Passes -1 through at end of stream, which ends writeAll.
                                return current;
                            }


                        };


                        BufferedSink bufferedSink = Okio.buffer(sink);
                        try {
                            // writeAll pulls every chunk through forwardingSource, so progress is
                            // reported while the bytes are copied.
                            bufferedSink.writeAll(forwardingSource);
                            bufferedSink.flush();
                        } finally {
                            // Runs on success and failure alike, so a failed write still releases
                            // the file and the response stream.
                            Util.closeQuietly(sink);
                            Util.closeQuietly(source);
                        }

                        // Posted only after the write completes. If any step above throws, onError
                        // is posted instead.
                        Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                            if (callback != null) {
                                callback.onSuccess(file);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                        Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        });
                    }
                    }


                }, throwable -> Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    if (callback != null) {
                        callback.onError(throwable.getMessage());
                    }
                }));


    }


    /**
     * Receives onBefore, then any number of onProgress calls, then onSuccess or onError.
     * onProgress gets a fraction from 0 to 1 and the total byte count.
     */
    public interface FileCallback {

        void onBefore();

        void onError(String error);

        void onSuccess(File file);


        void onProgress(float progress, long total);
    }


}
