/*
 * A ViewGroup that places children left to right and wraps to a new row when the next child would
 * overflow the width, with a fixed 10dp gap between items and between rows. setAdapter rebuilds
 * all children from a FlowAdapter and gives each a click handler that keeps a single selection
 * through the view's selected state and reports the position. onMeasure and onLayout walk the
 * children with the same wrapping rule, so any change must be made to both.
 */
package com.go2.a3e3e.ui.widgets.autoflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局（单选）：一行放不下就换行；点一项时选中它、取消上一项，并回调 OnItemClickListener
 */
public class AutoFlowLayout extends ViewGroup {
    /**
     * Gap in pixels, used both between items in a row and between rows.
     */
    private final int mSpace;
    /**
     * The one child in the selected state, or null.
     */
    private View mSelectedView;
    private OnItemClickListener mOnItemClickListener;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(FlowAdapter adapter) {
        removeAllViews();
        // The old selection belonged to the removed views.
        mSelectedView = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Position captured per item for the click callback.
            final int position = i;
            final View view = adapter.getView(i);
            view.setOnClickListener(v -> {
                if (mSelectedView != null) {
                    mSelectedView.setSelected(false);
                }
                view.setSelected(true);
                mSelectedView = view;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, view);
                }
            });
            addView(view);
        }
    }

    public View getSelectedView() {
        return mSelectedView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for children inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps the first child of a row in place even when it is wider than
            // maxWidth. For maxWidth 300, gap 20 and widths 120, 120, 120: x goes 0 to 140, then
            // 140 + 120 = 260 fits and x becomes 280, then 280 + 120 = 400 wraps.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            // x includes the gap after each placed child, so the fit test counts the gap before
            // the next one.
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row is added here because the loop only adds a row's height when it wraps; with
        // no children the height is just the padding.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the spec size, while resolveSize fits the height to the spec
        // mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width, so positions match the measured height only when it equals the
        // width used in onMeasure.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            // Child positions are offset by the left and top padding.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + child.getMeasuredHeight());
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
