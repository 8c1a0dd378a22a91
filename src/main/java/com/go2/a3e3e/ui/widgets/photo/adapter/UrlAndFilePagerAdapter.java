/*
 * Shows a pageable list of images, one full-size ImageView per page. Each page loads a local file
 * when the path exists, and otherwise loads the item's URL through Glide. A tap on a page is
 * reported to an optional OnPhotoTapListener together with where the finger was lifted. When
 * saving is enabled, a long press writes the bitmap currently shown to the album and shows a toast
 * with the result.
 */
package com.go2.a3e3e.ui.widgets.photo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.go2.a3e3e.ui.imagepick.ImageInfo;
import com.nordelia.commonsdk.utils.Utils;

import java.io.File;
import java.util.List;

/**
 * 图片预览适配器：本地文件存在就显示文件，否则显示网络图片；允许保存时长按保存到相册
 */
public class UrlAndFilePagerAdapter extends BasePagerAdapter<ImageInfo> {
    private final Context mContext;
    /**
     * False by default, so long presses do nothing until setIsSave(true). The flag is read at
     * press time, so changing it also affects pages that already exist.
     */
    private boolean isSave;
    private OnPhotoTapListener mOnPhotoTapListener;

    public UrlAndFilePagerAdapter(Context context, List<ImageInfo> resources) {
        super(resources);
        mContext = context;
    }

    public void setIsSave(boolean isSave) {
        this.isSave = isSave;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        mOnPhotoTapListener = onPhotoTapListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageInfo info = mResources.get(position);
        // The file must be both non-null and present on disk. A stale path, for example a deleted
        // temp file, falls back to the URL.
        Object source = info.getFilePath() != null && new File(info.getFilePath()).exists()
                ? new File(info.getFilePath()) : info.getUrl();
        Glide.with(mContext).load(source).into(imageView);

        // 记下点击位置（相对图片的比例），点击时回调
        final float[] tap = new float[2];
        // Stores the lift point as a fraction of the view's size: lifting at x=270 in a 540px-wide
        // view gives 0.5. Returning false leaves the event unconsumed, so the click listener below
        // still fires and reads these values.
        imageView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                tap[0] = event.getX() / v.getWidth();
                tap[1] = event.getY() / v.getHeight();
            }
            return false;
        });
        imageView.setOnClickListener(v -> {
            if (mOnPhotoTapListener != null) {
                mOnPhotoTapListener.onPhotoTap(imageView, tap[0], tap[1]);
            }
        });
        // Returning false when saving is off leaves the long press unconsumed.
        imageView.setOnLongClickListener(v -> {
            if (!isSave) {
                return false;
            }
            saveImage(imageView);
            return true;
        });
        // The view is added filling the container and is also returned as this page's key object.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    private void saveImage(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Only a BitmapDrawable can be saved. Any other drawable type, or none while the image is
        // still loading, gives the failure toast.
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (bitmap != null && Utils.saveImageToAlbum(mContext, bitmap)) {
            ToastUtils.showShort("图片已保存到相册");
        } else {
            ToastUtils.showShort("图片保存失败");
        }
    }
}
