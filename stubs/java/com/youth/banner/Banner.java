// Stand-in for youth Banner (com.youth.banner.Banner): an image carousel. start() makes one page
// per element of setImages, shown through the ImageLoader; one page shows at a time, with dots (or
// "n/total") as indicator. A swipe or the timer (every 2 s while attached) turns the page; a tap
// calls OnBannerListener.OnBannerClick with the page's index.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final int STYLE_NONE = 0;
    private static final int STYLE_NUMBER = 2;
    private static final long DELAY = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout mPages;
    private final LinearLayout mIndicator;
    private final TextView mNumber;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private final List<ImageView> mViews = new ArrayList<>();
    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mStyle = 1;
    private int mGravity = Gravity.CENTER_HORIZONTAL;
    private int mCurrent;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1 && isAttachedToWindow()) {
                showPage(mCurrent + 1);
                mHandler.postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mPages = new FrameLayout(context);
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int pad = (int) (8 * density);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mNumber = new TextView(context);
        mNumber.setTextColor(Color.WHITE);
        mNumber.setShadowLayer(2, 0, 0, Color.BLACK);
        mNumber.setPadding(pad, pad, pad, pad);
        mNumber.setVisibility(GONE);
        addView(mNumber, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Banner setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
        return this;
    }

    /** 0: no indicator, 2: "n/total", others: dots. */
    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** 5: left, 6: center, 7: right. */
    public Banner setIndicatorGravity(int type) {
        mGravity = type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner start() {
        mPages.removeAllViews();
        mViews.clear();
        for (Object image : mImages) {
            ImageView view = mImageLoader != null ? mImageLoader.createImageView(getContext()) : new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mPages.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int index = mViews.size();
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(index);
                    }
                }
            });
            mViews.add(view);
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), image, view);
            }
        }
        mIndicator.setGravity(mGravity);
        mIndicator.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        // Every style except 0 and 2 gets plain dots here, so the library's title styles show no
        // title text in this stub.
        for (int i = 0; mStyle != STYLE_NONE && mStyle != STYLE_NUMBER && mViews.size() > 1 && i < mViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            mIndicator.addView(dot, lp);
        }
        mNumber.setVisibility(mStyle == STYLE_NUMBER && mViews.size() > 1 ? VISIBLE : GONE);
        showPage(0);
        restartTimer();
        return this;
    }

    private void showPage(int page) {
        int count = mViews.size();
        if (count == 0) {
            return;
        }
        mCurrent = ((page % count) + count) % count;
        for (int i = 0; i < count; i++) {
            mViews.get(i).setVisibility(i == mCurrent ? VISIBLE : INVISIBLE);
        }
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == mCurrent ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
        mNumber.setText((mCurrent + 1) + "/" + count);
    }

    private void restartTimer() {
        mHandler.removeCallbacks(mTurn);
        if (mViews.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mTurn, DELAY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A horizontal drag turns the page; taps reach the page's click listener.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - mDownX);
            if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY) && mViews.size() > 1) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The timer keeps running while a finger is down and restarts only after a swipe; the
        // library's Banner stops autoplay on a touch down and starts it again on a lift or cancel.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop) {
                showPage(dx < 0 ? mCurrent + 1 : mCurrent - 1);
                restartTimer();
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
