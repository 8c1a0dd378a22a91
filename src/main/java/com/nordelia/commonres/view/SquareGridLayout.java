/*
 * Lays out children row by row in a grid of equal-width columns. The column count and spacings
 * come from the standard columnCount and spacing attributes. Measuring and layout both use the
 * same cell width computed from the total width. Skipping GONE children, each row is as tall as
 * its tallest child and rows are separated by the vertical spacing. A child whose height is
 * MATCH_PARENT becomes a square cell.
 */
package com.nordelia.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 等宽网格：列数取 android:columnCount（默认 3），间距取 android:horizontalSpacing / verticalSpacing。
 * 子 View 高度为 MATCH_PARENT 时为正方形格子，否则按自身高度
 */
public class SquareGridLayout extends ViewGroup {
    private int mColumnCount = 3;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public SquareGridLayout(Context context) {
        this(context, null);
    }

    public SquareGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.horizontalSpacing,
                    android.R.attr.verticalSpacing, android.R.attr.columnCount});
            // Clamped to at least 1, which also guards the division in cellWidth.
            mColumnCount = Math.max(1, a.getInt(2, 3));
            mHorizontalSpacing = a.getDimensionPixelSize(0, 0);
            mVerticalSpacing = a.getDimensionPixelSize(1, 0);
            a.recycle();
        }
    }

    private int cellWidth(int width) {
        // With a 1080px width, no padding, 10px spacing and 3 columns, the cell is (1080 - 20) / 3
        // = 353. Leftover pixels from the integer division stay unused at the right.
        int content = width - getPaddingLeft() - getPaddingRight() - mHorizontalSpacing * (mColumnCount - 1);
        return Math.max(0, content / mColumnCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellWidth(width);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = lp != null && lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
            // Every child's width is forced to exactly one cell, whatever its own width setting.
            child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column++;
            // A full row adds its height plus one vertical spacing.
            if (column == mColumnCount) {
                height += rowHeight + mVerticalSpacing;
                rowHeight = 0;
                column = 0;
            }
        }
        // A partial last row adds its height. When the last row was full, the trailing spacing is
        // removed. For example, 6 square 353px children in 3 columns with 10px spacing give 353 +
        // 10 + 353 + 10 - 10 = 716.
        if (column > 0) {
            height += rowHeight;
        } else if (height > getPaddingTop() + getPaddingBottom()) {
            height -= mVerticalSpacing;
        }
        // The width is taken from the spec size whatever its mode. The height is fitted to the
        // spec by resolveSize.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputes the cell width from the laid-out width, so it matches measuring when that
        // width equals the measured width.
        int cell = cellWidth(r - l);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are aligned to the top of their row; a shorter child leaves space below it.
            child.layout(x, y, x + cell, y + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column++;
            if (column == mColumnCount) {
                x = getPaddingLeft();
                y += rowHeight + mVerticalSpacing;
                rowHeight = 0;
                column = 0;
            } else {
                x += cell + mHorizontalSpacing;
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Other LayoutParams types are converted by generateLayoutParams, which keeps only width
        // and height.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
