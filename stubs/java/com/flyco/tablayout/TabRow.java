// Part of the FlycoTabLayout stand-in (com.flyco.tablayout): the row of tab views that
// CommonTabLayout, SegmentTabLayout and SlidingTabLayout show. Each tab is a real clickable view with
// an optional icon, its title and a hidden message dot; the selected tab is drawn apart from the rest.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class TabRow extends LinearLayout {
    static final int STYLE_PLAIN = 0;
    static final int STYLE_SEGMENT = 1;
    static final int STYLE_SLIDING = 2;

    /**
     * These colours are fixed, as are the text sizes and the indicator. The library takes them
     * from its tl_ layout attributes, which this stub never reads.
     */
    static final int COLOR_SELECTED = 0xFFFF6A00;
    static final int COLOR_UNSELECTED = 0xFF666666;

    interface OnTabClick {
        void onTabClick(int position);
    }

    private final int mStyle;
    private final OnTabClick mOnTabClick;
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private final List<View> mIndicators = new ArrayList<>();
    private final List<LinearLayout> mColumns = new ArrayList<>();
    private int[] mSelectedIcons = new int[0];
    private int[] mUnselectedIcons = new int[0];
    private int mCurrent;
    /** The height an icon above an 11sp title takes, with room to spare. */
    private final int mStackedHeight;

    TabRow(Context context, int style, OnTabClick onTabClick) {
        super(context);
        mStyle = style;
        mOnTabClick = onTabClick;
        setOrientation(HORIZONTAL);
        android.text.TextPaint paint = new android.text.TextPaint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        android.graphics.Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        mStackedHeight = dp(4) + dp(24) + metrics.bottom - metrics.top + dp(4);
        if (style == STYLE_SEGMENT) {
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(dp(4));
            frame.setStroke(dp(1), COLOR_SELECTED);
            setBackground(frame);
            setPadding(dp(1), dp(1), dp(1), dp(1));
        }
    }

    /** Builds one tab view per title; icons may be null or hold 0 where a tab has no icon. */
    void setTabs(List<String> titles, int[] selectedIcons, int[] unselectedIcons) {
        removeAllViews();
        mTitles.clear();
        mIcons.clear();
        mDots.clear();
        mIndicators.clear();
        mColumns.clear();
        mSelectedIcons = selectedIcons != null ? selectedIcons : new int[titles.size()];
        mUnselectedIcons = unselectedIcons != null ? unselectedIcons : new int[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            addView(buildTab(i, titles.get(i)), new LayoutParams(
                    mStyle == STYLE_SLIDING ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mCurrent >= titles.size()) {
            mCurrent = 0;
        }
        select(mCurrent);
    }

    private View buildTab(final int position, String title) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        tab.setClickable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnTabClick.onTabClick(position);
            }
        });

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setPadding(dp(mStyle == STYLE_SLIDING ? 12 : 4), dp(2), dp(mStyle == STYLE_SLIDING ? 12 : 4), dp(2));
        ImageView icon = new ImageView(context);
        boolean hasIcon = mSelectedIcons[position] != 0 || mUnselectedIcons[position] != 0;
        icon.setVisibility(hasIcon ? VISIBLE : GONE);
        column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView text = new TextView(context);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, hasIcon ? 11 : 14);
        column.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // 滑动标签下方的指示条
        View indicator = new View(context);
        indicator.setBackgroundColor(COLOR_SELECTED);
        indicator.setVisibility(INVISIBLE);
        if (mStyle == STYLE_SLIDING) {
            tab.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp(2),
                    Gravity.BOTTOM));
        }

        View dot = new View(context);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        dot.setBackground(red);
        dot.setVisibility(GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(8), dp(8),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.topMargin = dp(4);
        dot.setTranslationX(dp(hasIcon ? 12 : 20));
        tab.addView(dot, dotParams);

        mTitles.add(text);
        mIcons.add(icon);
        mDots.add(dot);
        mIndicators.add(indicator);
        mColumns.add(column);
        return tab;
    }

    /**
     * An icon stands above its title where the row's fixed height holds both with room to spare (a
     * bottom bar), and right of it otherwise (a sort tab's arrow), so that both show whole.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The library places an icon by its tl_iconGravity attribute, above the title by default,
        // whatever the row's height. This stub picks the side from the measured height instead.
        boolean beside = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                || mStackedHeight > MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < mColumns.size(); i++) {
            if (mIcons.get(i).getVisibility() == VISIBLE) {
                arrange(mColumns.get(i), mIcons.get(i), mTitles.get(i), beside);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void arrange(LinearLayout column, ImageView icon, TextView title, boolean beside) {
        if ((column.getOrientation() == HORIZONTAL) == beside) {
            return;
        }
        column.removeView(icon);
        column.setOrientation(beside ? HORIZONTAL : VERTICAL);
        column.addView(icon, beside ? 1 : 0, new LinearLayout.LayoutParams(dp(beside ? 16 : 24), dp(beside ? 16 : 24)));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, beside ? 14 : 11);
    }

    /** Marks a tab as the current one and redraws every tab's state. */
    void select(int position) {
        mCurrent = position;
        for (int i = 0; i < mTitles.size(); i++) {
            boolean selected = i == position;
            TextView text = mTitles.get(i);
            text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            View tab = getChildAt(i);
            if (mStyle == STYLE_SEGMENT) {
                text.setTextColor(selected ? Color.WHITE : COLOR_SELECTED);
                tab.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
            } else {
                text.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            }
            tab.setSelected(selected);
            int icon = selected ? mSelectedIcons[i] : mUnselectedIcons[i];
            if (icon != 0) {
                mIcons.get(i).setImageResource(icon);
            }
            mIndicators.get(i).setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    int getCurrent() {
        return mCurrent;
    }

    void setDotVisible(int position, boolean visible) {
        if (position >= 0 && position < mDots.size()) {
            mDots.get(position).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** Moves a tab's dot by leftPadding dp to the right and bottomPadding dp down. */
    void setDotMargin(int position, float leftPadding, float bottomPadding) {
        if (position < 0 || position >= mDots.size()) {
            return;
        }
        View dot = mDots.get(position);
        boolean hasIcon = mIcons.get(position).getVisibility() == VISIBLE;
        dot.setTranslationX(dp(hasIcon ? 12 : 20) + dp(leftPadding));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dot.getLayoutParams();
        params.topMargin = dp(4) + dp(bottomPadding);
        dot.setLayoutParams(params);
    }

    int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
