/*
 * Base PagerAdapter whose pages are plain Views: each page object is its own view, removing a page
 * just detaches it, and subclasses create the pages. setPrimaryItem is used to detect page
 * changes, and the listener fires only when the position differs from the last one seen.
 */
package com.go2.a3e3e.ui.widgets.photo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片预览的 PagerAdapter：当前页变化时回调 OnItemChangeListener
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected final List<T> mResources;
    /**
     * Starts at -1 so the first primary page is always reported.
     */
    protected int mCurrentPosition = -1;
    protected OnItemChangeListener mOnItemChangeListener;

    public BasePagerAdapter(List<T> resources) {
        mResources = resources;
    }

    @Override
    public int getCount() {
        return mResources == null ? 0 : mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages match only when the object returned for a page is the view itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager can call this many times for the same page; the guard reduces that to one
        // callback per change.
        if (mCurrentPosition == position) {
            return;
        }
        mCurrentPosition = position;
        if (mOnItemChangeListener != null) {
            mOnItemChangeListener.onItemChange(position);
        }
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        mOnItemChangeListener = onItemChangeListener;
    }

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }
}
