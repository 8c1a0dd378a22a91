// Stand-in for FlycoTabLayout's com.flyco.tablayout.SegmentTabLayout: a framed row of segments from
// plain titles; the selected segment is filled. Tapping a segment selects it and tells the
// OnTabSelectListener; setCurrentTab selects without telling.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class SegmentTabLayout extends TabFrame {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, TabRow.STYLE_SEGMENT);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        mRow.setTabs(Arrays.asList(titles), null, null);
    }
}
