/*
 * A framed thumbnail that uploads one file and shows its state with a progress ring and a fail
 * marker over the image. exeUpload checks the URL, the file and the current user, then posts the
 * file with OkGo. Upload progress is pushed through an RxJava Observable to the main thread to
 * drive the progress bar. The result goes both to the Observable, to switch the overlay, and to
 * the optional UploadViewCallBack. Upload state is read back from view visibility, clicking opens
 * a preview of the last file given, and the request is tagged with the file path so detaching the
 * view cancels it.
 */
package com.go2.a3e3e.ui.widgets.app;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.R;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.ui.imagepick.ImageInfo;
import com.go2.a3e3e.ui.imagepick.PreviewImageActivity;
import com.go2.a3e3e.ui.widgets.CircleProgressBar;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.nordelia.commonsdk.utils.AESUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

public class UploadView extends FrameLayout {

    public static final String TAG = "UploadView";

    /**
     * Kept for inflating and for starting the preview activity from the click handler.
     */
    private Context mContext;

    private TextView name;

    private ImageView mImageView;

    /**
     * The last file passed to exeUpload, kept even when the checks fail; it is the preview source
     * and the cancel tag.
     */
    private File mFile;

    private CircleProgressBar mProgressBar;

    private TextView mFail;

    private String mUrl;

    private UploadViewCallBack callBack;

    /**
     * The last value shown on the progress bar, used to skip repeated progress updates; it is
     * reset to 0 when an upload starts.
     */
    private int lastProgress;

    private ImageView ivCircleImage;
    /**
     * Chooses which of the two image views getImageView returns and the show methods make visible.
     */
    boolean isShowCircle;

    /**
     * onSuccess receives the parsed response body whose error field is "0". onFail receives that
     * body when the server reports an error, and null when the checks fail, the body is missing or
     * the request errors.
     */
    public interface UploadViewCallBack {
        void onSuccess(Object result);

        void onFail(Object result);
    }


    public UploadView(@NonNull Context context) {
        this(context, null);
    }

    public UploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_upload_file_view, this, true);

        mImageView = v.findViewById(R.id.ivImage);

        ivCircleImage = v.findViewById(R.id.ivCircleImage);

        mProgressBar = v.findViewById(R.id.upload_prog);

        mFail = v.findViewById(R.id.upload_fail);

        name = v.findViewById(R.id.upload_name);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to preview until a file that still exists has been given to
                // exeUpload.
                if (mFile == null || !mFile.exists()) {
                    return;
                }

                ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                imageInfos.add(new ImageInfo(mFile.getAbsolutePath(), mFile.getAbsolutePath(), mFile.getAbsolutePath()));
                Intent intent = new Intent(mContext, PreviewImageActivity.class);
                // mContext may not be an activity, so the preview is started in a new task. The
                // single image uses the file path for all three ImageInfo fields.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putParcelableArrayListExtra("image_check", imageInfos);
                intent.putExtra("image_page", 1);
                intent.putExtra("key_is_save", false);
                mContext.startActivity(intent);

            }
        });

    }


    public void setCallBack(UploadViewCallBack callBack) {
        this.callBack = callBack;
    }

    public String getUrl() {
        return mUrl;
    }

    public File getFile() {
        return mFile;
    }

    public void setName(String tips) {
        name.setVisibility(VISIBLE);
        name.setText(tips);
    }

    /**
     * Only swaps which image view is visible; an image already loaded into the other view is not
     * moved.
     */
    public void isShowCircle(boolean show) {
        isShowCircle = show;
        if (show) {
            mImageView.setVisibility(GONE);
            ivCircleImage.setVisibility(VISIBLE);
        } else {
            mImageView.setVisibility(VISIBLE);
            ivCircleImage.setVisibility(GONE);
        }
    }

    public ImageView getImageView() {
        return isShowCircle ? ivCircleImage : mImageView;
    }

    /**
     * Upload state lives only in view visibility: the progress bar is visible from the start of an
     * upload until it succeeds or fails.
     */
    public boolean isUploading() {
        return mProgressBar.getVisibility() == VISIBLE;
    }

    public boolean isFail() {
        return mFail.getVisibility() != GONE;
    }

    /**
     * Clears a previous failure and restarts the ring at 0, so a retried upload does not show the
     * old value.
     */
    private void showProgressBar() {
        mFail.setVisibility(GONE);
        mProgressBar.setProgress(0);
        lastProgress = 0;
        mProgressBar.setVisibility(VISIBLE);
        getImageView().setVisibility(VISIBLE);
    }

    private void showFail() {
        mFail.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        getImageView().setVisibility(VISIBLE);
    }

    private void showSuccess() {
        mFail.setVisibility(GONE);
        mProgressBar.setVisibility(GONE);
        getImageView().setVisibility(VISIBLE);
    }

    /**
     * Skips unchanged and out-of-range values. For example, a fraction of 0.423 arrives as 42, and
     * a second 42 is ignored.
     */
    private void setProgress(int progress) {
        if (lastProgress == progress) {
            return;
        }

        if (progress < 0 || progress > 100) {
            return;
        }
        lastProgress = progress;
        mProgressBar.setProgress(progress);
    }


    /**
     * 通过httpParams设置额外的参数
     *
     * @param url
     * @param file
     * @param httpParams
     */
    public void exeUpload(final String url, final File file, final HttpParams httpParams) {
        exeUploadImpl(url, file,httpParams);
    }

    /**
     * 默认上传
     *
     * @param url
     * @param file
     */
    public void exeUpload(final String url, final File file) {
        exeUploadImpl(url, file, null);
    }

    /**
     * The URL and file are stored before the checks, so getUrl, getFile and the click preview
     * reflect this attempt even when it fails.
     */
    private void exeUploadImpl(final String url, final File file, final HttpParams httpParams) {
        mUrl = url;
        mFile = file;

        // Invalid input fails at once on the calling thread, without building a request.
        if (TextUtils.isEmpty(mUrl) || mFile == null || !mFile.exists()) {
            showFail();

            if (callBack != null) {
                callBack.onFail(null);
            }
            return;
        }

        // The encrypted user id is read before the request is built; an empty id fails the same
        // way as invalid input.
        final String userId = UserManager.getInstance().getUserInfo().getEncryptUserId();
        if (TextUtils.isEmpty(userId)) {
            showFail();// 因为某种原因调用了上传方法，但是没有用户数据
            if (callBack != null) {
                callBack.onFail(null);
            }
            return;
        }

        // The Observable has no subscribeOn, so the body below runs on the thread that calls
        // exeUpload. OkGo's execute queues the request, and its callbacks feed progress and the
        // final result into the emitter.
        Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<Progress> emitter) throws Exception {
                HttpParams params = new HttpParams();
                params.put("file", mFile);
                params.put("platformId", AESUtils.encryptAES("3e3e"), new boolean[0]);// 平台号
                params.put("userId", userId, new boolean[0]);

                // Extra params are added after the file, platformId and userId entries and are
                // sent along with them.
                if (httpParams != null) {
                    params.put(httpParams);
                }

                // Tagging with the file path lets onDetachedFromWindow cancel this request by the
                // same key.
                PostRequest request = OkGo.<JSONObject>post(mUrl).tag(mFile.getAbsolutePath())
                        .params(params);
                request.execute(new JSONCallBack() {


                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        if (result == null) {
                            emitter.onError(response.getException());
                            if (callBack != null) {
                                callBack.onFail(response.body());
                            }
                            return;
                        }
                        // The server marks success with an error field of "0"; any other value is
                        // treated as a failure and goes to onError.
                        if ("0".equals(result.getString("error"))) {
                            emitter.onComplete();
                            if (callBack != null) {
                                callBack.onSuccess(result);
                            }
                        } else {
                            emitter.onError(response.getException());
                            if (callBack != null) {
                                callBack.onFail(result);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        emitter.onError(response.getException());
                        if (callBack != null) {
                            callBack.onFail(null);
                        }
                    }

                    @Override
                    public void onStart(Request<JSONObject, ? extends Request> request) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        // Progress is emitted here and turned into a percentage in onNext, after
                        // the switch to the main thread.
                        emitter.onNext(progress);
                    }
                });


            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            // doOnSubscribe runs before the Observable body, so the progress bar is shown and
            // reset before the request is sent.
            @Override
            public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                showProgressBar();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Progress>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Progress progress) {
                        // fraction runs from 0 to 1 and the cast truncates, so 0.999 shows 99
                        // until completion hides the ring.
                        setProgress((int) (progress.fraction * 100));
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        showFail();
                    }

                    @Override
                    public void onComplete() {
                        showSuccess();
                    }
                });
    }

    // 离开窗口时取消对应的上传请求
    @Override
    protected void onDetachedFromWindow() {
        // Only a file given to exeUpload has a tag to cancel.
        if (mFile != null) {
            OkGo.getInstance().cancelTag(mFile.getAbsolutePath());
        }
        super.onDetachedFromWindow();
    }
}
