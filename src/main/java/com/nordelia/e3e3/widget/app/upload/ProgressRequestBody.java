/*
 * Wraps an OkHttp request body so that bytes written to the network are counted and reported as a
 * Progress to a Callback on the Android main thread. The content type, length and bytes all come
 * from the wrapped body. writeTo routes them through a CountingSink that feeds
 * Progress.changeProgress, whose listener posts to the callback.
 */
package com.nordelia.e3e3.widget.app.upload;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * describe 实现OkHttp上传RequestBody
 */
public class ProgressRequestBody<T> extends RequestBody {

    private Callback<T> callback;
    private RequestBody requestBody;

    public ProgressRequestBody(RequestBody requestBody, Callback<T> callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() {
        // A length the wrapped body cannot report becomes -1, which OkHttp reads as unknown, and
        // the progress total then starts at -1 too.
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        requestBody.writeTo(bufferedSink);
        // Without this flush, bytes still held in the Okio buffer would not pass through the
        // counting sink to the real one.
        bufferedSink.flush();
    }

    private final class CountingSink extends ForwardingSink {

        private Progress progress;

        CountingSink(Sink delegate) {
            super(delegate);
            progress = new Progress();
            progress.totalSize = contentLength();
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Bytes are counted only after the delegate accepts them, so a failing write throws
            // before any progress is reported.
            super.write(source, byteCount);
            Progress.changeProgress(progress, byteCount, progress -> ProgressRequestBody.this.onProgress(progress));
        }
    }

    private void onProgress(final Progress progress) {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    if (callback != null) callback.uploadProgress(progress);
                });
    }
}
