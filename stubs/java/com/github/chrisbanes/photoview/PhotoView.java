// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): an ImageView that fits its
// picture in the view and tells its OnPhotoTapListener where on the picture a tap landed. (Pinch zoom
// is left out.)
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private OnPhotoTapListener mOnPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Every finger lift counts as a tap here, even after a drag, and is reported at once.
        // PhotoView reports only a confirmed single tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mOnPhotoTapListener != null) {
            Drawable d = getDrawable();
            if (d != null) {
                RectF shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                getImageMatrix().mapRect(shown);
                shown.offset(getPaddingLeft(), getPaddingTop());
                if (shown.contains(event.getX(), event.getY())) {
                    mOnPhotoTapListener.onPhotoTap(this, (event.getX() - shown.left) / shown.width(),
                            (event.getY() - shown.top) / shown.height());
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
