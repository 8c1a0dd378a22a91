// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager: lays every
// item of the list out one after another, vertically or horizontally (reversed on request), and
// answers which positions are visible at the current scroll.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    int mOrientation = VERTICAL;
    boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    /**
     * The library reads orientation, reverse layout and stack-from-end from these attributes; this
     * stub ignores them and always lays out vertically, in order.
     */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public void setReverseLayout(boolean reverseLayout) {
        if (reverseLayout != mReverseLayout) {
            mReverseLayout = reverseLayout;
            requestLayout();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The library lays out only the items that fill the view at the current scroll and
        // recycles the rest; this stub adds and places every item on each pass.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int offset = mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(mReverseLayout ? count - 1 - i : i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (mOrientation == VERTICAL) {
                // Items always start at the left padding, where the library starts them from the
                // right in a right-to-left layout.
                layoutDecoratedWithMargins(child, getPaddingLeft(), offset, getPaddingLeft() + width, offset + height);
                offset += height;
            } else {
                layoutDecoratedWithMargins(child, offset, getPaddingTop(), offset + width, getPaddingTop() + height);
                offset += width;
            }
        }
    }

    /** The first or last child position that shows (wholly, if asked) at the current scroll. */
    private int findVisible(boolean first, boolean completely) {
        if (mRecyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = mOrientation == VERTICAL;
        int start = vertical ? mRecyclerView.getScrollY() + getPaddingTop() : mRecyclerView.getScrollX() + getPaddingLeft();
        int end = vertical ? mRecyclerView.getScrollY() + mRecyclerView.getHeight() - getPaddingBottom()
                : mRecyclerView.getScrollX() + mRecyclerView.getWidth() - getPaddingRight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(first ? i : count - 1 - i);
            int childStart = vertical ? getDecoratedTop(child) : getDecoratedLeft(child);
            int childEnd = vertical ? getDecoratedBottom(child) : getDecoratedRight(child);
            boolean visible = completely ? childStart >= start && childEnd <= end : childEnd > start && childStart < end;
            if (visible) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    /**
     * A row's measure spec across the list: its cell exactly, or, in a list that wraps its content
     * across, the row's own size within the cell.
     */
    protected static int crossSpec(int cellSize, int crossMode, int childDimension) {
        return crossMode == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.makeMeasureSpec(cellSize, View.MeasureSpec.EXACTLY)
                : getChildMeasureSpec(cellSize, crossMode, 0, childDimension, false);
    }
}
