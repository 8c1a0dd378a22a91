/*
 * Spaces items in a linear RecyclerView by putting a gap after each item, skipping the last one
 * unless setOffsetLast is on, and adding a gap before the first only when setOffsetEdge is on. The
 * gap goes above and below when the orientation equals GridLayout.VERTICAL, otherwise to the left
 * and right.
 */
package com.go2.a3e3e.ui.widgets.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;

/**
 * 线性列表的间距：项与项之间留间距；可选首项前留边（setOffsetEdge）、末项后留间距（setOffsetLast）
 */
public class LinearOffsetsItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private int mItemOffsets;
    private boolean mIsOffsetEdge;
    private boolean mIsOffsetLast;

    /**
     * @param orientation 列表方向，GridLayout.VERTICAL 或 GridLayout.HORIZONTAL
     */
    public LinearOffsetsItemDecoration(int orientation) {
        mOrientation = orientation;
    }

    public void setItemOffsets(float itemOffsets) {
        // Rounded up to whole pixels.
        mItemOffsets = (int) Math.ceil(itemOffsets);
    }

    public void setOffsetEdge(boolean isOffsetEdge) {
        mIsOffsetEdge = isOffsetEdge;
    }

    public void setOffsetLast(boolean isOffsetLast) {
        mIsOffsetLast = isOffsetLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Detached views report a negative position and keep zero offsets.
        if (position < 0 || parent.getAdapter() == null) {
            return;
        }
        boolean isLast = position == parent.getAdapter().getItemCount() - 1;
        int before = position == 0 && mIsOffsetEdge ? mItemOffsets : 0;
        // With gap 10, edge on, last off and 3 items the offsets are 10/10, 0/10 and 0/0; a single
        // item is both first and last.
        int after = isLast && !mIsOffsetLast ? 0 : mItemOffsets;
        if (mOrientation == GridLayout.VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
