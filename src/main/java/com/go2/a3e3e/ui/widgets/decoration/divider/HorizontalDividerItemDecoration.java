/*
 * Draws horizontal divider bars under RecyclerView items. A Builder collects thickness, color,
 * side insets and whether the last item gets a divider. getItemOffsets reserves mSize pixels below
 * each item that has one, and onDraw paints a rectangle of that height into the space for each
 * attached child, inset by the list padding and the margins. Both use hasDivider, so the reserved
 * space and the drawing agree.
 */
package com.go2.a3e3e.ui.widgets.decoration.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表的横分割线：项与项之间画一条线，可设粗细、颜色、左右缩进，默认末项下面不画
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels; 1 unless the Builder sets another size.
     */
    private final int mSize;
    private final Paint mPaint = new Paint();
    private final int mLeftMargin;
    private final int mRightMargin;
    private final boolean mShowLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        mSize = builder.size;
        mPaint.setColor(builder.color);
        mLeftMargin = builder.leftMargin;
        mRightMargin = builder.rightMargin;
        mShowLastDivider = builder.showLastDivider;
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        // Negative positions never get a divider; the last item gets one only with
        // showLastDivider. Needs a non-null adapter.
        return position >= 0 && (mShowLastDivider || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter is checked first because hasDivider reads its item count.
        if (parent.getAdapter() != null && hasDivider(parent.getChildAdapterPosition(view), parent)) {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int left = parent.getPaddingLeft() + mLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) {
                continue;
            }
            // Adding translationY keeps the line under the item while it is animated.
            int top = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        private int size = 1;
        /**
         * Stays 0 until colorResId is called, and a color int of 0 is fully transparent.
         */
        private int color;
        private int leftMargin;
        private int rightMargin;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 线的粗细（像素），不足 1 像素按 1 像素画
         */
        public Builder size(float size) {
            // A size of 0.5 becomes 1 and 1.2 becomes 2.
            this.size = (int) Math.ceil(size);
            return this;
        }

        public Builder colorResId(int colorResId) {
            this.color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        /**
         * 左右缩进（像素）
         */
        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        /**
         * 左右相同的缩进，取自尺寸资源
         */
        public Builder margin(int marginResId) {
            // getDimensionPixelSize gives whole pixels, used for both sides.
            int margin = context.getResources().getDimensionPixelSize(marginResId);
            return margin(margin, margin);
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
