/*
 * A ViewPager that catches IllegalArgumentException from the base touch-interception check and
 * treats it as no interception, so the pager does not crash on that event.
 */
package com.go2.a3e3e.ui.widgets.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放图片的 ViewPager：图片缩放时多点触控可能让 ViewPager 抛异常，这里吞掉
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view, such as an image being zoomed.
            return false;
        }
    }
}
