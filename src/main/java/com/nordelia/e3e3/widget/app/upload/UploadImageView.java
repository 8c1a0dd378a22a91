/*
 * Shows an image with a donut progress ring and a tip label, and uploads a local file as a
 * multipart form. startUpload checks the path, the file and the user id on the caller's thread,
 * then builds and runs the request on an io thread, with ProgressRequestBody driving the ring.
 * Each outcome is posted to the main thread, where status moves from NONE to UPLOADING and then to
 * SUCCESS or FAIL, or straight to FAIL when a check fails. The views switch to match, and the
 * optional UploadCallBack hears onStart, onSuccess or onFail.
 */
package com.nordelia.e3e3.widget.app.upload;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.go2.a3e3e.tools.CommonUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.nordelia.commonsdk.utils.AESUtils;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.entity.local.UploadFileInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

public class UploadImageView extends ConstraintLayout {
    private static final String TAG = "UploadImageView";
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private ImageView ivImage;
    private DonutProgress mDonutProgress;
    private TextView tvTip;

    /**
     * Written by the handlers posted to the main thread, except for the reset to NONE at the start
     * of each upload.
     */
    private UploadStatus status = UploadStatus.NONE;
    private UploadCallBack mCallBack;

    public UploadStatus getStatus() {
        return status;
    }

    public ImageView getImageView() {
        return ivImage;
    }

    public void setCallBack(UploadCallBack callBack) {
        this.mCallBack = callBack;
    }

    public UploadImageView(Context context) {
        this(context, null);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // ConstraintLayout, so the lookups below search this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_upload_image, this, true);
        ivImage = view.findViewById(R.id.ivImage);
        mDonutProgress = view.findViewById(R.id.mDonutProgress);
        tvTip = view.findViewById(R.id.tvTip);
    }

    public void startUpload(String path, Map<String, String> params) {
        startUploadImpl(path, params);
    }

    private void startUploadImpl(final String path, final Map<String, String> params) {

        // Cleared on the calling thread before the checks, so a rejected path ends as FAIL once
        // the posted onFail runs.
        status = UploadStatus.NONE;

        if (TextUtils.isEmpty(path)) {
            onFail("path is null");
            return;
        }

        final File file = new File(path);
        if (!file.exists()) {
            onFail("file is not exists");
            return;
        }

        final AppConfig appConfig = AppConfig.get();
        // The user id is required because it is sent as the userId form field.
        if (TextUtils.isEmpty(appConfig.getUserIdAes())) {
            onFail("userId is null");
            return;
        }

        // Observable.just(1) only carries the work to Schedulers.io(), since the blocking execute
        // below must stay off the main thread.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe(obj -> {
                    String url = CommonUtils.getUrlUploadImg("/uploadCustomV2");
                    AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());
                    OkHttpClient client = appComponent.okHttpClient();

                    MediaType mediaType = guessMimeType(file.getName());
                    RequestBody requestBody = RequestBody.create(mediaType, file);

                    // This listener already runs on the main thread, so setProgress can touch the
                    // ring directly.
                    ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, uploadProgress -> {
                        setProgress(uploadProgress);
                    });

                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("file", file.getName(), progressRequestBody);
                    // A fixed platform value is encrypted with AESUtils on every upload, while
                    // userId is sent as AppConfig returns it.
                    builder.addFormDataPart("platformId", AESUtils.encryptAES("3e3e"));
                    builder.addFormDataPart("userId", appConfig.getUserIdAes());

                    // Extra fields are optional: a null or empty map adds nothing, and keys whose
                    // value is null or empty are skipped, e.g. {albumId=7, note=""} adds only
                    // albumId.
                    if (params != null && !params.isEmpty()) {
                        for (String key : params.keySet()) {
                            String value = params.get(key);
                            if (TextUtils.isEmpty(value)) continue;
                            builder.addFormDataPart(key, value);
                        }
                    }

                    Request request = new Request.Builder()
                            .url(url)
                            .post(builder.build()).build();

                    // Posted before the call runs, so UPLOADING is set on the main thread ahead of
                    // the success or failure posted afterwards from this thread.
                    onStart();

                    try {
                        Response response = client.newCall(request).execute();
                        // Only exactly 200 counts as success; any other code, even 201, is
                        // reported as a failure and the response is closed.
                        if (response.code() != 200) {
                            onFail("upload onResponse, status code = " + response.code());
                            response.close();
                            return;
                        }

                        String result = response.body().string();
                        if (TextUtils.isEmpty(result)) {
                            onFail("response body is null");
                            return;
                        }

                        Timber.tag(TAG).e("response body=" + result);

                        UploadFileInfo uploadFileInfo = appComponent.gson().fromJson(result, new TypeToken<UploadFileInfo>() {
                        }.getType());
                        // The server's own success flag decides the outcome, even when HTTP
                        // returned 200.
                        if (uploadFileInfo.isSuccess()) {
                            onSuccess(uploadFileInfo);
                        } else {
                            onFail("upload file, interface is fail");
                        }

                    } catch (Exception e) {
                        // Any exception from the call, the body read or the JSON parsing,
                        // including a null parse result, ends as a failure carrying its message.
                        e.printStackTrace();
                        onFail("upload onFailure = " + e.getMessage());
                    }
                });
    }

    /**
     * showProgressBar, showFail and showSuccess each reset the ring to 0 and differ only in what
     * is visible: the ring while uploading, the tip on failure, neither on success.
     */
    private void showProgressBar() {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    tvTip.setVisibility(View.GONE);
                    mDonutProgress.setProgress(0);
                    mDonutProgress.setVisibility(View.VISIBLE);
                    ivImage.setVisibility(View.VISIBLE);
                });
    }

    private void showFail() {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    tvTip.setVisibility(View.VISIBLE);
                    mDonutProgress.setProgress(0);
                    mDonutProgress.setVisibility(View.GONE);
                    ivImage.setVisibility(View.VISIBLE);
                });
    }

    private void showSuccess() {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    tvTip.setVisibility(View.GONE);
                    mDonutProgress.setProgress(0);
                    mDonutProgress.setVisibility(View.GONE);
                    ivImage.setVisibility(View.VISIBLE);
                });
    }

    private void setProgress(Progress uploadProgress) {
        // fraction is scaled to a whole percent and truncated, e.g. 0.425 becomes 42.
        mDonutProgress.setProgress((int) (uploadProgress.fraction * 100f));
    }

    private void onFail(final Object obj) {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj2 -> {
                    // Only string reasons are logged, but the callback gets the reason either way;
                    // every caller here passes a message string.
                    if (obj != null && obj instanceof String) {
                        Timber.tag(TAG).e("upload fail=" + obj);
                    }

                    status = UploadStatus.FAIL;
                    showFail();

                    if (mCallBack != null) mCallBack.onFail(obj);

                });
    }

    /**
     * obj is the parsed UploadFileInfo, passed unchanged to the callback's onSuccess.
     */
    private void onSuccess(final Object obj) {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj2 -> {

                    status = UploadStatus.SUCCESS;
                    showSuccess();

                    if (mCallBack != null) mCallBack.onSuccess(obj);

                });
    }

    private void onStart() {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj2 -> {
                    showProgressBar();

                    status = UploadStatus.UPLOADING;

                    if (mCallBack != null) mCallBack.onStart();
                });
    }

    private MediaType guessMimeType(String name) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Any '#' is removed before the lookup by file name; if the map knows no type, the stream
        // type is used, otherwise the found type is parsed.
        String contentType = fileNameMap.getContentTypeFor(name.replace("#", ""));
        if (contentType == null) {
            return MEDIA_TYPE_STREAM;
        }
        return MediaType.parse(contentType);
    }

    /**
     * The field holding this listener is a raw type, so onSuccess receives an UploadFileInfo and
     * onFail a String whatever T and K are.
     */
    public interface UploadCallBack<T, K> {
        void onStart();

        void onSuccess(T t);

        void onFail(K obj);
    }

    /**
     * NONE before or while an upload is checked, UPLOADING after onStart runs, then SUCCESS or
     * FAIL.
     */
    public static enum UploadStatus {
        NONE,
        UPLOADING,
        SUCCESS,
        FAIL
    }
}
