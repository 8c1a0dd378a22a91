// Stand-in for vlayout (com.alibaba.android.vlayout.layout.GridLayoutHelper): a grid of spanCount
// columns. Each item takes one column, or the columns its SpanSizeLookup gives (called with the
// item's position in the whole DelegateAdapter); an item that does not fit starts the next row.
// setGap puts that gap between columns and between rows. With auto-expand (the default) the items
// of an unfilled last row share its width.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int mSpanCount;
    private int mHGap;
    private int mVGap;
    private boolean mAutoExpand = true;
    private SpanSizeLookup mSpanSizeLookup;
    // per item of the range: columns taken and row; items from mExpandFirst share the last row
    private int[] mSpan;
    private int[] mRow;
    private int mExpandFirst;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    public void setGap(int gap) {
        mHGap = gap;
        mVGap = gap;
    }

    public void setAutoExpand(boolean isAutoExpand) {
        mAutoExpand = isAutoExpand;
        mSpan = null;
    }

    /** Rows here hold whole items only, so no extra space is left over to ignore. */
    public void setIgnoreExtra(boolean ignoreExtra) {
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
        mSpan = null;
    }

    @Override
    public void setRange(int start, int end) {
        super.setRange(start, end);
        mSpan = null;
    }

    private void ensureLayout() {
        int count = Math.max(0, mEnd - mStart + 1);
        if (mSpan != null && mSpan.length == count) {
            return;
        }
        mSpan = new int[count];
        mRow = new int[count];
        int col = 0;
        int row = 0;
        for (int i = 0; i < count; i++) {
            int span = mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(mStart + i);
            span = Math.min(mSpanCount, Math.max(1, span));
            if (col + span > mSpanCount) {
                col = 0;
                row++;
            }
            mSpan[i] = span;
            mRow[i] = row;
            col += span;
        }
        mExpandFirst = count;
        if (mAutoExpand && mSpanSizeLookup == null && count > 0 && col < mSpanCount) {
            while (mExpandFirst > 0 && mRow[mExpandFirst - 1] == row) {
                mExpandFirst--;
            }
        }
    }

    @Override
    public int getSpanSize(int position, int spanCount) {
        ensureLayout();
        int i = position - mStart;
        if (i >= mExpandFirst) {
            int inRow = mSpan.length - mExpandFirst;
            return i == mSpan.length - 1 ? spanCount - (inRow - 1) * (spanCount / inRow) : spanCount / inRow;
        }
        return mSpan[i] * (spanCount / mSpanCount);
    }

    @Override
    public int getCrossGap() {
        return mHGap;
    }

    @Override
    public int getMainGapBefore(int position) {
        ensureLayout();
        return mRow[position - mStart] > 0 ? mVGap : 0;
    }

    /** How many columns the item at a position takes. */
    public static abstract class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
