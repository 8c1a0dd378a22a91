/*
 * Computes per-item spacing for a RecyclerView grid. For each item it walks every adapter
 * position, packing span sizes into rows as the GridLayoutManager's SpanSizeLookup reports them,
 * to find the item's row, its starting span and the last row. From these it picks a column index
 * and column count, then splits the horizontal gap so every gap between neighbors is the same. Row
 * gaps go above and below according to the edge and last flags. Per-viewType column counts and an
 * OffsetsCreator can override the defaults, and the result is turned sideways for horizontal
 * lists.
 */
package com.go2.a3e3e.ui.widgets.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

/**
 * 网格列表的间距：同一行的列间距均分，行与行之间留间距；
 * 可选四周留边（setOffsetEdge）、最后一行下面留间距（setOffsetLast）；
 * 可按 viewType 指定每行个数和间距
 */
public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    /**
     * Gaps are rounded up to whole pixels; 7.2 becomes 8.
     */
    private int mVerticalItemOffsets;
    private int mHorizontalItemOffsets;
    private boolean mIsOffsetEdge;
    private boolean mIsOffsetLast;
    /**
     * viewType to columns per row, overriding the value derived from span sizes.
     */
    private final SparseIntArray mTypeSpanCount = new SparseIntArray();
    /**
     * viewType to a creator that supplies both gaps for that type.
     */
    private final SparseArray<OffsetsCreator> mTypeOffsetsCreators = new SparseArray<>();

    /**
     * @param orientation 列表方向，GridLayout.VERTICAL 或 GridLayout.HORIZONTAL
     */
    public GridOffsetsItemDecoration(int orientation) {
        mOrientation = orientation;
    }

    public void setVerticalItemOffsets(float verticalItemOffsets) {
        mVerticalItemOffsets = (int) Math.ceil(verticalItemOffsets);
    }

    public void setHorizontalItemOffsets(float horizontalItemOffsets) {
        mHorizontalItemOffsets = (int) Math.ceil(horizontalItemOffsets);
    }

    public void setOffsetEdge(boolean isOffsetEdge) {
        mIsOffsetEdge = isOffsetEdge;
    }

    public void setOffsetLast(boolean isOffsetLast) {
        mIsOffsetLast = isOffsetLast;
    }

    /**
     * 这种 viewType 每行放 spanCount 个
     */
    public void registerTypeSpanSizeLookup(int viewType, int spanCount) {
        mTypeSpanCount.put(viewType, spanCount);
    }

    /**
     * 这种 viewType 的间距由 creator 给出
     */
    public void registerTypeDrawable(int viewType, OffsetsCreator creator) {
        mTypeOffsetsCreators.put(viewType, creator);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Detached views and lists without an adapter keep zero offsets.
        if (position < 0 || adapter == null) {
            return;
        }
        int spanCount = 1;
        // Stays null for other layout managers, which then count as one span per row.
        GridLayoutManager.SpanSizeLookup lookup = null;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            lookup = manager.getSpanSizeLookup();
        }
        // 从头数出这一项所在的行和它在行内的起始格
        int row = 0;
        int spanIndex = 0;
        int lastRow = 0;
        int itemCount = adapter.getItemCount();
        int spanSize = 1;
        for (int i = 0, index = 0, r = 0; i < itemCount; i++) {
            // Span size is capped at spanCount; without a lookup every item takes one span.
            int size = Math.min(spanCount, lookup == null ? 1 : lookup.getSpanSize(i));
            // An item that does not fit in the current row starts the next one.
            if (index + size > spanCount) {
                index = 0;
                r++;
            }
            if (i == position) {
                row = r;
                spanIndex = index;
                spanSize = size;
            }
            index += size;
            // After the loop this holds the row of the final item.
            lastRow = r;
        }

        int viewType = adapter.getItemViewType(position);
        // Default columns is spanCount divided by spanSize; 4 spans and an item of size 2 give 2
        // columns.
        int columns = mTypeSpanCount.get(viewType, Math.max(1, spanCount / spanSize));
        // For spanIndex 2 and size 2 the column is 1, capped at columns - 1.
        int column = Math.min(columns - 1, spanIndex / spanSize);
        OffsetsCreator creator = mTypeOffsetsCreators.get(viewType);
        int vertical = creator != null ? creator.createVertical(parent, spanSize) : mVerticalItemOffsets;
        int horizontal = creator != null ? creator.createHorizontal(parent, spanSize) : mHorizontalItemOffsets;

        // 列方向：把间距均分给同一行的每一项
        int start;
        int end;
        if (mIsOffsetEdge) {
            // With horizontal 30 and 3 columns this gives 30/10, 20/20 and 10/30, so the outer
            // edges and each gap between neighbors are all 30.
            start = horizontal - column * horizontal / columns;
            end = (column + 1) * horizontal / columns;
        } else {
            // With horizontal 30 and 3 columns this gives 0/20, 10/10 and 20/0, so every gap
            // between neighbors is 30 and every item loses 20 in total.
            start = column * horizontal / columns;
            end = horizontal - (column + 1) * horizontal / columns;
        }
        // 行方向：首行上边只在留边时有，末行下边只在 offsetLast 时有
        int top = row == 0 && mIsOffsetEdge ? vertical : 0;
        // Every row but the last carries the gap below it and only the first may carry one above,
        // so each row gap is counted once.
        int bottom = row == lastRow && !mIsOffsetLast ? 0 : vertical;

        // Any orientation other than GridLayout.VERTICAL takes the sideways branch.
        if (mOrientation == GridLayout.VERTICAL) {
            outRect.set(start, top, end, bottom);
        } else {
            outRect.set(top, start, bottom, end);
        }
    }

    /**
     * Returns pixel gaps for a registered viewType, given the item's span size.
     */
    public interface OffsetsCreator {
        int createVertical(RecyclerView parent, int spanSize);

        int createHorizontal(RecyclerView parent, int spanSize);
    }
}
