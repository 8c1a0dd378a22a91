// Stand-in for vlayout (com.alibaba.android.vlayout.layout.LinearLayoutHelper): one item per row,
// with an optional gap (the divider height) between items.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    private int mDividerHeight;

    public LinearLayoutHelper() {
    }

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = Math.max(0, dividerHeight);
    }

    @Override
    public int getMainGapBefore(int position) {
        return position > mStart ? mDividerHeight : 0;
    }
}
