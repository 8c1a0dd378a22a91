/*
 * Keeps the current section's header pinned at the top of a RecyclerView and can draw a divider
 * under every item. onDrawOver finds the nearest item at or above the first visible one whose
 * viewType is the header type. It binds that position into its own ViewHolder, created once from
 * the adapter, sizes it to the list's inner width and draws it at the top padding. When the next
 * visible header moves into the pinned header's area, the pinned one is shifted up by the overlap.
 * The divider drawable is loaded on first use and shared by getItemOffsets and onDraw.
 */
package com.go2.a3e3e.ui.widgets.decoration.pinned;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 悬浮分组头：viewType 为 headerType 的项是分组头，滚过去后当前分组的头停在列表顶部，
 * 下一个分组头上来时把它顶走；可选在每项下面画分割线
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHeaderType;
    private final int mDividerId;
    private final boolean mEnableDivider;
    /**
     * Loaded by getDivider on first use, then reused.
     */
    private Drawable mDivider;
    /**
     * Off-screen holder for the pinned header; mPinnedPosition is the position bound into it, -1
     * before any bind.
     */
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedPosition = -1;

    private PinnedHeaderItemDecoration(Builder builder) {
        mHeaderType = builder.headerType;
        mDividerId = builder.dividerId;
        mEnableDivider = builder.enableDivider;
    }

    private Drawable getDivider(RecyclerView parent) {
        // Needs both enableDivider and a non-zero id; while loading yields null it is tried again
        // on each call.
        if (mDivider == null && mEnableDivider && mDividerId != 0) {
            mDivider = ContextCompat.getDrawable(parent.getContext(), mDividerId);
        }
        return mDivider;
    }

    private static int dividerHeight(Drawable divider) {
        // A drawable with no intrinsic height still gets 1 pixel.
        return Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = getDivider(parent);
        if (divider != null) {
            // Every item, headers included, reserves room for the divider.
            outRect.set(0, 0, 0, dividerHeight(divider));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = getDivider(parent);
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + (int) child.getTranslationY();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + dividerHeight(divider));
            divider.draw(c);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        // 第一项正好是分组头且没有滚出顶部时，不用悬浮
        int headerPosition = -1;
        // Walks back from the first visible position; if that position is -1 the loop does not run
        // and nothing is pinned.
        for (int i = firstPosition; i >= 0; i--) {
            if (adapter.getItemViewType(i) == mHeaderType) {
                headerPosition = i;
                break;
            }
        }
        // Nothing is pinned when no header exists at or above the first visible item.
        if (headerPosition < 0 || (headerPosition == firstPosition && first.getTop() >= parent.getPaddingTop())) {
            return;
        }
        View header = getPinnedHeader(parent, adapter, headerPosition);
        // 下一个分组头碰到悬浮头时把它往上推
        int offset = 0;
        // Starts after the first child and stops at the first later header.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && adapter.getItemViewType(position) == mHeaderType) {
                // With a 60px header and the next header 40px below the top padding the offset is
                // -20; at 60px or more it is 0.
                offset = Math.min(0, child.getTop() - parent.getPaddingTop() - header.getHeight());
                break;
            }
        }
        // save and restore keep the translation from affecting later drawing on the canvas.
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }

    @SuppressWarnings("unchecked")
    private View getPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (mPinnedHolder == null) {
            // Created once with the header type and reused for every section.
            mPinnedHolder = adapter.onCreateViewHolder(parent, mHeaderType);
        }
        View header = mPinnedHolder.itemView;
        // Rebinds and remeasures only when the section changes or the list's inner width differs
        // from the header's width.
        if (mPinnedPosition != position || header.getWidth() != parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) {
            mPinnedPosition = position;
            adapter.onBindViewHolder(mPinnedHolder, position);
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }

    public static class Builder {
        private final int headerType;
        private int dividerId;
        private boolean enableDivider;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        /**
         * The divider is drawn only when this id is non-zero and enableDivider is true.
         */
        public Builder setDividerId(int dividerId) {
            this.dividerId = dividerId;
            return this;
        }

        public Builder enableDivider(boolean enableDivider) {
            this.enableDivider = enableDivider;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
