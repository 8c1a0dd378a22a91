// Stand-in for vlayout (com.alibaba.android.vlayout.VirtualLayoutManager): lays out a
// DelegateAdapter's parts one after the other, each as its LayoutHelper says. Rows are built within
// a part only: a linear part puts one item per row, a grid part fills rows of its columns; items
// fill their cells across the list (in a list that wraps its content across, they keep their own
// size there). The item of a StickyLayoutHelper stays pinned to the start while the list is
// scrolled past it. getOffsetToStart() is how far the list is scrolled.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.layout.StickyLayoutHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VirtualLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;
    /** Units across a row; a part's items take shares of these (60 divides by 1 to 6 columns). */
    static final int SPANS = 60;

    private List<LayoutHelper> mHelpers = Collections.emptyList();
    private RecyclerView mRecyclerView;
    private final Rect mInsets = new Rect();

    public VirtualLayoutManager(Context context) {
        this(context, VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    /** The helpers of the DelegateAdapter's parts, with their ranges set. */
    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        mHelpers = helpers == null ? Collections.<LayoutHelper>emptyList() : helpers;
        requestLayout();
    }

    /** Called by the DelegateAdapter when it is set on its list. */
    void attach(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                pinStickyViews();
            }
        });
    }

    /** How far the list is scrolled from its start, in pixels. */
    public int getOffsetToStart() {
        if (mRecyclerView == null) {
            return 0;
        }
        return getOrientation() == VERTICAL ? mRecyclerView.getScrollY() : mRecyclerView.getScrollX();
    }

    private LayoutHelper helperFor(int position) {
        for (LayoutHelper helper : mHelpers) {
            if (helper.isInRange(position)) {
                return helper;
            }
        }
        return null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean vertical = getOrientation() == VERTICAL;
        int count = state.getItemCount();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossSpace = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        // a list that wraps its content across leaves each item its own size there
        int crossMode = vertical ? getWidthMode() : getHeightMode();
        boolean crossExact = crossMode == View.MeasureSpec.EXACTLY;
        List<View> row = new ArrayList<>();
        List<int[]> cells = new ArrayList<>();
        int position = 0;
        while (position < count) {
            LayoutHelper helper = helperFor(position);
            int crossGap = helper == null ? 0 : helper.getCrossGap();
            main += helper == null ? 0 : helper.getMainGapBefore(position);
            row.clear();
            cells.clear();
            int used = 0;
            int rowSize = 0;
            while (position < count && helperFor(position) == helper) {
                int span = helper == null ? SPANS : Math.max(1, Math.min(SPANS, helper.getSpanSize(position, SPANS)));
                if (used > 0 && used + span > SPANS) {
                    break;
                }
                View child = recycler.getViewForPosition(position);
                addView(child);
                int start = crossStart + (crossSpace + crossGap) * used / SPANS;
                int end = crossStart + (crossSpace + crossGap) * (used + span) / SPANS - crossGap;
                cells.add(new int[]{start, end});
                rowSize = Math.max(rowSize, measureInCell(child, end - start, vertical, crossMode));
                row.add(child);
                used += span;
                position++;
            }
            for (int i = 0; i < row.size(); i++) {
                View child = row.get(i);
                int[] cell = cells.get(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
                int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
                if (vertical) {
                    layoutDecoratedWithMargins(child, cell[0], main, crossExact ? cell[1] : cell[0] + width, main + height);
                } else {
                    layoutDecoratedWithMargins(child, main, cell[0], main + width, crossExact ? cell[1] : cell[0] + height);
                }
            }
            main += rowSize;
        }
        pinStickyViews();
    }

    /**
     * Measures a child to fill its cell across (or, in a list that wraps its content across, at its
     * own size there, within the cell) and as it likes along the list; returns its length.
     */
    private int measureInCell(View child, int cellSize, boolean vertical, int crossMode) {
        calculateItemDecorationsForChild(child, mInsets);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (vertical) {
            int width = Math.max(0, cellSize - mInsets.left - mInsets.right - lp.leftMargin - lp.rightMargin);
            int widthSpec = crossSpec(width, crossMode, lp.width);
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom()
                    + mInsets.top + mInsets.bottom + lp.topMargin + lp.bottomMargin, lp.height, true);
            child.measure(widthSpec, heightSpec);
            return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
        }
        int height = Math.max(0, cellSize - mInsets.top - mInsets.bottom - lp.topMargin - lp.bottomMargin);
        int heightSpec = crossSpec(height, crossMode, lp.height);
        int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(), getPaddingLeft() + getPaddingRight()
                + mInsets.left + mInsets.right + lp.leftMargin + lp.rightMargin, lp.width, true);
        child.measure(widthSpec, heightSpec);
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    /** Moves each sticky item so that it stays at the start once the list scrolled past it. */
    private void pinStickyViews() {
        boolean vertical = getOrientation() == VERTICAL;
        int offset = getOffsetToStart();
        for (LayoutHelper helper : mHelpers) {
            if (!(helper instanceof StickyLayoutHelper)) {
                continue;
            }
            View child = findViewByPosition(helper.mStart);
            if (child == null) {
                continue;
            }
            int start = vertical ? getDecoratedTop(child) - getPaddingTop() : getDecoratedLeft(child) - getPaddingLeft();
            float shift = Math.max(0, offset - start);
            if (vertical) {
                child.setTranslationY(shift);
            } else {
                child.setTranslationX(shift);
            }
            // drawn, and touched, above the rows that scroll under it
            child.setTranslationZ(shift > 0 ? 1 : 0);
        }
    }
}
