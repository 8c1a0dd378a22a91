/*
 * Saves images to the device gallery and offers small bitmap helpers. The list entry point first
 * asks for the two storage permissions. Once they are granted, it passes the paths to an RxJava
 * chain that decodes local paths with BitmapFactory, fetches http and https paths through Glide,
 * and writes each bitmap as a JPEG on external storage. Each written file is then inserted into
 * the media store, its content URI is resolved back to a file path through a cursor query, and a
 * media-scanner broadcast is sent for that path. The remaining statics capture a View, draw text
 * onto a bitmap copy and rescale a bitmap, and they share no state with the saving path.
 */
package com.nordelia.e3e3.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.facebook.stetho.common.LogUtil;
import com.go2.a3e3e.App;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * 保存图片的工具类
 */
public class PictureUtil{
    private static int CODE_WIDTH = 60;
    private static int CODE_HEIGHT = 60;

    private static String TAG = PictureUtil.class.getSimpleName();

    /**
     * Set through setOnSaveImageCallback; the static save methods take their callback as a
     * parameter and do not read this field.
     */
    private OnSaveImageCallback onSaveImageCallback;
    /**
     * 保存图片到系统相册
     */
    public static void saveImageListToGallery(final Context context, final List<String> imgList, final OnSaveImageCallback callback) {
        if(context == null) {
            LogUtil.d(TAG, "context不能为null");
        }
        //动态权限申请
        AndPermission.with(context).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> list, RequestExecutor executor) {
                        Timber.tag(TAG).e("showRationable");
                        // Cancelling the executor ends the request without showing the user an
                        // explanation or asking again.
                        executor.cancel();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A null list returns here before the Rx chain is built, so the callback
                        // gets no onSaveStart or any later event.
                        if (imgList == null) {
                            LogUtil.d(TAG, "图片数组为空");
                            return;
                        }

                        //保存图片后刷新相册
                        saveImageListToGalleryPrivate(context, imgList, callback);

                    }
                })
                .onDenied(permissions -> {
                    Timber.tag(TAG).e("onDenied");
                    // Only a permanent denial shows the toast that points the user to system
                    // settings; an ordinary denial is only logged, and no callback fires in either
                    // case.
                    if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                        Timber.tag(TAG).e("hasAlwaysDeniedPermission true");
                        ToastUtils.showShort("您未打开手机存储权限，请到设置中打开权限才正常使用哦~~");
                    }
                })
                .start();
    }

    /**
     * All images are saved in one emission. The observer gets a single true after the whole list,
     * or onError at the first exception. Images saved before the failure stay saved. The loop
     * runs on an io thread, and only the observer is moved to the main thread.
     */
    private static void saveImageListToGalleryPrivate(final Context context, final List<String> imgList, final OnSaveImageCallback callback) {
        Observable.just(imgList).flatMap(new Function<List<String>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(List<String> imgs) throws Exception {
                for (String imgPath : imgs) {
                    if (!imgPath.startsWith("http://")&&!imgPath.startsWith("https://")) {
                        // 本地图片直接解码
                        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
                        if (saveImageToGallery(App.getApp(), bmp, imgPath) == null) {
                            throw new IOException("Image could not be saved");
                        }
                    } else {
                        // submit().get() blocks this io thread until Glide has loaded the full
                        // bitmap; a failed load throws out of apply and reaches the observer as
                        // onError.
                        Bitmap bitmap = Glide.with(App.getApp()).asBitmap().load(imgPath).submit().get();
                        if (saveImageToGallery(App.getApp(), bitmap, imgPath) == null) {
                            throw new IOException("Image could not be saved");
                        }
                    }
                }

                // Reached only after the loop has saved every image, and it gives the single true
                // that leads to the toast and onSaveSuccess.
                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    // Kept so that onError and onComplete can dispose the subscription.
                    Disposable mDisposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe, before subscribeOn schedules the io
                        // work, so onSaveStart comes before any image is saved.
                        mDisposable = d;
                        if (callback != null) {
                            callback.onSaveStart();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A null return from saveImageToGallery (no storage, directory not
                        // created) ends the batch in onError, so it does not reach this toast.
                        ToastUtils.showShort("图片已经保存到系统相册~~");
                        if (callback != null) {
                            callback.onSaveSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }

                        // Every kind of failure, whether a decode, a Glide load or a null save
                        // result, ends up here as the same onSaveFail, with no detail about which
                        // image failed or why.
                        if (callback != null) {
                            callback.onSaveFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows the success onNext, so only disposal is needed here;
                        // the callback was already notified in onNext.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * 设置回调
     */
    public void setOnSaveImageCallback(OnSaveImageCallback onSaveImageCallback) {
        this.onSaveImageCallback = onSaveImageCallback;
    }

    /**
     * For one batch, onSaveStart comes first and is followed by exactly one of onSaveSuccess or
     * onSaveFail, and those two arrive on the main thread.
     */
    public interface OnSaveImageCallback {
        /**
         * 开始保存
         */
        void onSaveStart();

        /**
         * 保存成功
         */
        void onSaveSuccess();

        /**
         * 保存失败
         */
        void onSaveFail();
    }

    /**
     * 将bitmap保存到系统相册
     */
    private static String saveImageToGallery(Context context, Bitmap bitmap, String displayName) {
        // 首先保存图片
        if (!SDCardUtils.isSDCardEnableByEnvironment()) {
            // A null result here is turned into an IOException by the batch caller.
            LogUtil.d(TAG, "内存卡不可用");
            return null;
        }
        // Files go to a fixed folder at the top of shared external storage, created together with
        // its parents on first use; writing there relies on the storage permission requested by
        // saveImageListToGallery.
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"nordelia/3e3e");
        if (!appDir.exists()) {
            boolean mkdirs = appDir.mkdirs();
            if (!mkdirs) {
                return null;
            }
        }

        // The name is the current time in milliseconds after a fixed prefix, with no extension,
        // and the same name becomes the media store title.
        String fileName = "nordelia_3e3e_"+System.currentTimeMillis();
        File tempFile = new File(appDir, fileName);

        FileUtils.deleteFile(tempFile);

        if (FileUtils.isFileExists(tempFile)) {
            LogUtils.d(TAG, tempFile.getAbsolutePath());
            return tempFile.getAbsolutePath();
        }

        // Write errors are printed, the partial file is removed and null is returned.
        try {
            FileOutputStream fos = new FileOutputStream(tempFile);
            // Quality 100 is the highest JPEG quality setting; a false return from compress
            // becomes an IOException so that the partial file is deleted below.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!written) {
                throw new IOException("compress failed");
            }
        } catch (FileNotFoundException e) {
            // If the stream could not be opened, no file was created, so there is nothing to
            // delete.
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            FileUtils.deleteFile(tempFile);
            return null;
        }

        // 其次把文件插入到系统图库
        try {
            // A failed media-store insert is only printed; the JPEG is still on disk, so its path
            // is returned and the batch counts the image as saved.
            savePhotoToMedia(context, tempFile, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return tempFile.getAbsolutePath();
    }

    /**
     * 将系统原生接口封装 保存图片到系统相册中
     *
     * @param context 上下文
     * @param bitmap  原始图片
     * @return 图片地址
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {

        // Unlike the batch path, this overload writes to the app-specific external files folder,
        // which needs no storage permission from API 19 on, and it shows its own toasts.
        File appDir = context.getExternalFilesDir("3e3e");
        if (appDir != null && !appDir.exists()) {
            boolean mkdirs = appDir.mkdir();
            if (!mkdirs) {//mkdir创建失败
                return null;
            }
        }

        if (!SDCardUtils.isSDCardEnableByEnvironment()) {
            LogUtil.d(TAG, "内存卡不可用");
            return null;
        }
        String fileName = "nordelia_3e3e_"+System.currentTimeMillis();
        File file = new File(appDir, fileName);

        // If a file with this timestamp name already exists, its path is returned without writing
        // anything.
        if (FileUtils.isFileExists(file)) {
            LogUtil.d(TAG, file.getAbsolutePath());
            return file.getAbsolutePath();
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!written) {
                throw new IOException("compress failed");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            FileUtils.deleteFile(file);
            return null;
        }
        // 把文件插入到系统图库
        try {
            savePhotoToMedia(context, file, fileName);

            // The success toast appears only when both the insert and the scan request succeed; a
            // failed insert shows the failure toast but still returns the path, because the JPEG
            // was written.
            ToastUtils.showShort("图片已成功保存到相册");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort("图片保存失败");
        }

        return file.getAbsolutePath();
    }

    /**
     * 获取View的截图
     */
    public static Bitmap getBitmapFromView(Context context, View v) {
        // The view must already have a non-zero laid-out size so that the drawing cache can be
        // built; createBitmap takes its result from the cache before the cache is turned off.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static Bitmap drawTextToBitmap(Bitmap goods, String text,
                                          Paint paint,// 底文
                                          Rect bounds,// 底文的范围
                                          Rect rect,// Bitmap的范围
                                          int paddingLeft, int paddingTop// 偏移量
    ) {
        // getConfig returns null for bitmaps whose format has no public config, so ARGB_8888 is
        // used in that case; the text is drawn on a mutable copy, leaving the input bitmap
        // unchanged.
        Bitmap.Config bitmapConfig = goods.getConfig();
        // 设置抗锯齿，让文字变得光滑美观
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        goods = goods.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(goods);
        // paddingTop is the y of the text baseline, not of its top edge, because Canvas.drawText
        // places text on the baseline.
        canvas.drawText(text, paddingLeft, paddingTop, paint);
        return goods;
    }

    /**
     * 获取指定大小的bitmap
     */
    public static Bitmap setImgSize(Bitmap bmp, int newWidth, int newHeight) {
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        Matrix matrix = new Matrix();
        // Each axis is scaled separately, so the aspect ratio is not kept: a 200x100 bitmap scaled
        // to 100x100 gets scales 0.5 and 1.0 and comes out squeezed horizontally. The float cast
        // keeps fractions that integer division would drop to zero when shrinking.
        float scaleWidth = (float) newWidth / bmpWidth;
        float scaleHeight = (float) newHeight / bmpHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing true for filter smooths the scaled pixels with bilinear filtering.
        return Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
    }

    /**
     * 保存图片到图库到别人就能看到
     */
    private static void savePhotoToMedia(Context context, File tempFile, String fileName) throws FileNotFoundException {
        // insertImage copies the file into the media store under fileName. A file that cannot be
        // opened, or an insert that returns null, ends in FileNotFoundException.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), tempFile.getAbsolutePath(),
                fileName, null);
        if (url == null) {
            throw new FileNotFoundException(tempFile.getAbsolutePath());
        }
        // The content URI from insertImage is queried for its DATA column to get a real file path,
        // which the scanner broadcast below uses.
        String uriRealPath = getRealPathFromURI(Uri.parse(url), context);
        File realFile = new File(uriRealPath);
        updatePhotoMedia(realFile, context);
    }

    /**
     * 最后通知图库更新
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return "";
        } else {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read, since a single inserted image's URI points to one row.
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        }
    }

}
