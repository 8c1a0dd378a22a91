// Stand-in for the support library's android.support.v7.widget.GridLayoutManager: lays the items
// out in rows (or columns) of spanCount equal cells, an item taking as many cells as its
// SpanSizeLookup says, and starting a new row when it does not fit the current one.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    int mSpanCount;
    SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    /**
     * The library reads span count, orientation and reverse layout from the attributes; this stub
     * ignores them and always gives a vertical grid of one span.
     */
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, 1);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == HORIZONTAL
                ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Unlike the library, which lays out only the items that fill the visible area at the
        // current scroll and recycles the rest, this stub binds and places every item of the
        // adapter on each layout pass.
        detachAndScrapAttachedViews(recycler);
        boolean vertical = mOrientation == VERTICAL;
        int count = state.getItemCount();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossSpace = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int mainOffset = vertical ? getPaddingTop() : getPaddingLeft();
        // a list that wraps its content across leaves each item its own size there
        int crossMode = vertical ? getWidthMode() : getHeightMode();
        List<View> row = new ArrayList<>();
        int position = 0;
        while (position < count) {
            row.clear();
            int used = 0;
            int rowSize = 0;
            while (position < count) {
                int adapterPosition = mReverseLayout ? count - 1 - position : position;
                // An item asking for more spans than the grid has is clamped to a full row here,
                // where the library throws IllegalArgumentException.
                int spanSize = Math.min(mSpanSizeLookup.getSpanSize(adapterPosition), mSpanCount);
                if (used > 0 && used + spanSize > mSpanCount) {
                    break;
                }
                View child = recycler.getViewForPosition(adapterPosition);
                addView(child);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.mSpanIndex = used;
                lp.mSpanSize = spanSize;
                int cellStart = crossSpace * used / mSpanCount;
                int cellSize = crossSpace * (used + spanSize) / mSpanCount - cellStart;
                measureInCell(child, lp, cellSize, vertical, crossMode);
                rowSize = Math.max(rowSize, vertical
                        ? getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
                        : getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin);
                row.add(child);
                used += spanSize;
                position++;
            }
            for (View child : row) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Cells always run from the left edge here; the library fills a vertical grid from
                // the right in a right-to-left layout.
                int cellStart = crossStart + crossSpace * lp.mSpanIndex / mSpanCount;
                int cellEnd = crossStart + crossSpace * (lp.mSpanIndex + lp.mSpanSize) / mSpanCount;
                int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
                int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
                if (vertical) {
                    cellEnd = crossMode == View.MeasureSpec.EXACTLY ? cellEnd : cellStart + width;
                    layoutDecoratedWithMargins(child, cellStart, mainOffset, cellEnd, mainOffset + height);
                } else {
                    cellEnd = crossMode == View.MeasureSpec.EXACTLY ? cellEnd : cellStart + height;
                    layoutDecoratedWithMargins(child, mainOffset, cellStart, mainOffset + width, cellEnd);
                }
            }
            mainOffset += rowSize;
        }
    }

    /**
     * Measures a child to fill its cells across (or, in a list that wraps its content across, at its
     * own size there, within the cells), and as it likes along the scrolling direction.
     */
    private void measureInCell(View child, LayoutParams lp, int cellSize, boolean vertical, int crossMode) {
        android.graphics.Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
        int crossSpec;
        int mainSpec;
        if (vertical) {
            int width = Math.max(0, cellSize - insets.left - insets.right - lp.leftMargin - lp.rightMargin);
            crossSpec = crossSpec(width, crossMode, lp.width);
            mainSpec = getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom()
                    + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height, true);
            child.measure(crossSpec, mainSpec);
        } else {
            int height = Math.max(0, cellSize - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin);
            crossSpec = crossSpec(height, crossMode, lp.height);
            mainSpec = getChildMeasureSpec(getWidth(), getWidthMode(), getPaddingLeft() + getPaddingRight()
                    + insets.left + insets.right + lp.leftMargin + lp.rightMargin, lp.width, true);
            child.measure(mainSpec, crossSpec);
        }
    }

    /** Layout parameters of a grid item: where its cells start and how many it takes. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        int mSpanSize;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getSpanIndex() {
            return mSpanIndex;
        }

        public int getSpanSize() {
            return mSpanSize;
        }
    }

    /** Says how many cells each position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        /** The cell a position starts in, by filling rows from position 0. */
        public int getSpanIndex(int position, int spanCount) {
            int positionSpanSize = getSpanSize(position);
            if (positionSpanSize >= spanCount) {
                return 0;
            }
            int span = 0;
            for (int i = 0; i < position; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                } else if (span > spanCount) {
                    span = size;
                }
            }
            return span + positionSpanSize <= spanCount ? span : 0;
        }

        /** The row (or column) a position lands in. */
        public int getSpanGroupIndex(int adapterPosition, int spanCount) {
            int span = 0;
            int group = 0;
            int positionSpanSize = getSpanSize(adapterPosition);
            for (int i = 0; i < adapterPosition; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                    group++;
                } else if (span > spanCount) {
                    span = size;
                    group++;
                }
            }
            if (span + positionSpanSize > spanCount) {
                group++;
            }
            return group;
        }
    }

    /** Every position takes one cell. */
    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }
}
