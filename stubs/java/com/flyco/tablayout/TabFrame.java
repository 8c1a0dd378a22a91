// Part of the FlycoTabLayout stand-in (com.flyco.tablayout): what CommonTabLayout and
// SegmentTabLayout share. Tapping a tab other than the current one selects it and calls
// onTabSelect; tapping the current one calls onTabReselect; setCurrentTab selects without a call.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabFrame extends FrameLayout {
    final TabRow mRow;
    private OnTabSelectListener mListener;

    TabFrame(Context context, AttributeSet attrs, int style) {
        super(context, attrs);
        mRow = new TabRow(context, style, new TabRow.OnTabClick() {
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

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mRow.select(currentTab);
    }
}
