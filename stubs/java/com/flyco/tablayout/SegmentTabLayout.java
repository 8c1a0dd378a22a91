// Stand-in for FlycoTabLayout's com.flyco.tablayout.SegmentTabLayout: a framed row of segments from
// plain titles; the selected segment is filled. Tapping a segment selects it and tells the
// OnTabSelectListener; setCurrentTab selects without telling.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;

public class SegmentTabLayout extends FrameLayout {
    private final TabRow mRow;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new TabRow(context, TabRow.STYLE_SEGMENT, new TabRow.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                if (mRow.getCurrent() != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        addView(mRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        mRow.setTabs(Arrays.asList(titles), null, null);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mRow.select(currentTab);
    }
}
