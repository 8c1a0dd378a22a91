// Stand-in for vlayout (com.alibaba.android.vlayout.LayoutHelper): how one sub-adapter of a
// DelegateAdapter is laid out. VirtualLayoutManager gives each helper the range of positions its
// sub-adapter holds and asks it, per position, for its share of a row and the gaps between rows and items.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    /** First and last position (in the whole DelegateAdapter) of this helper's items. */
    protected int mStart;
    protected int mEnd = -1;

    public void setRange(int start, int end) {
        mStart = start;
        mEnd = end;
    }

    public boolean isInRange(int position) {
        return position >= mStart && position <= mEnd;
    }

    /** The number of spans (out of spanCount) the item at this position takes; a whole row here. */
    public int getSpanSize(int position, int spanCount) {
        return spanCount;
    }

    /** The gap between items side by side in a row. */
    public int getCrossGap() {
        return 0;
    }

    /** The gap before the row that starts with the item at this position. */
    public int getMainGapBefore(int position) {
        return 0;
    }
}
