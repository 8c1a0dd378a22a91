// Stand-in for OkGo's com.lzy.okgo.request.base.Request: a request being built (tag, params,
// headers, files) and sent with OkGo's OkHttp client, either blocking with execute() or in the
// background with execute(callback), whose events are posted to the main thread. A canceled
// request calls back nothing more, as in OkGo.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * This stub has no cache modes, no per-request client and no retry on a timeout, unlike OkGo: each
 * request goes out once through OkGo's shared client. execute(callback) calls onStart directly on
 * the calling thread, where OkGo posts it to the main thread. It also treats any non-2xx status as
 * an error without calling convertResponse, while OkGo does that only for 404 and for codes of 500
 * and above.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected Callback<T> callback;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the OkHttp request for this method, url and params. */
    protected abstract okhttp3.Request.Builder generateRequest();

    private okhttp3.Request build() {
        okhttp3.Request.Builder builder = generateRequest();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.tag(tag).build();
    }

    /** Sends the request on the calling thread and returns OkHttp's response. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(build()).execute();
    }

    /** Sends the request in the background; onStart runs now, the other events on the main thread. */
    public void execute(final Callback<T> callback) {
        this.callback = callback;
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            deliver(Response.<T>error(e, null), false);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(Response.<T>error(e, null), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (!raw.isSuccessful()) {
                        deliver(Response.<T>error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw), false);
                        return;
                    }
                    T body = callback.convertResponse(raw);
                    deliver(Response.success(body, raw), true);
                } catch (Throwable t) {
                    deliver(Response.<T>error(t, raw), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final Response<T> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    /** Wraps a request body so that the callback hears how much of it has been written. */
    protected RequestBody withUploadProgress(final RequestBody body) {
        if (callback == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final Progress progress = new Progress();
                progress.url = url;
                progress.totalSize = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    int lastPercent = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        progress.currentSize += byteCount;
                        if (progress.totalSize <= 0) {
                            return;
                        }
                        int percent = (int) (progress.currentSize * 100 / progress.totalSize);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final Progress copy = new Progress();
                            copy.url = progress.url;
                            copy.totalSize = progress.totalSize;
                            copy.currentSize = progress.currentSize;
                            copy.fraction = progress.currentSize * 1.0f / progress.totalSize;
                            OkGo.getInstance().getDelivery().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.uploadProgress(copy);
                                }
                            });
                        }
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
