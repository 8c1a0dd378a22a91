// Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout: a scrollable row of tabs that
// follows a ViewPager. The titles are the adapter's page titles; tapping a tab turns the pager to its
// page, and turning the pager moves the selection.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    private final TabRow mRow;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mRow = new TabRow(context, TabRow.STYLE_SLIDING, new TabRow.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                if (mViewPager != null && mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        mViewPager = vp;
        PagerAdapter adapter = vp.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        mRow.setTabs(titles, null, null);
        vp.removeOnPageChangeListener(mPageListener);
        vp.addOnPageChangeListener(mPageListener);
        selectTab(vp.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        selectTab(currentTab);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
    }

    private void selectTab(int position) {
        mRow.select(position);
        if (position < mRow.getChildCount()) {
            smoothScrollTo(mRow.getChildAt(position).getLeft(), 0);
        }
    }

    /**
     * Only onPageSelected is handled here, so the selection jumps to the new tab once a page is
     * selected. The library's indicator also slides along while the page is dragged.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };
}
