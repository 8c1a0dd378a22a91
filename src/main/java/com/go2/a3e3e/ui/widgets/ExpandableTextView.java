/*
 * A vertical layout holding a text view capped at three lines and a right-aligned toggle link
 * below it. setText always returns to the collapsed state, sets the text, and after layout shows
 * the toggle only when the line count exceeds three. Clicking the toggle flips mExpanded, then
 * lifts or restores the line cap and swaps its label to match.
 */
package com.go2.a3e3e.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过三行时先收起，点“展开”看全文，点“收起”恢复
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private final TextView mTextView;
    private final TextView mToggle;
    /**
     * True while every line is shown; reset by setText.
     */
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setMaxLines(COLLAPSED_LINES);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setText("展开");
        mToggle.setTextColor(Color.rgb(0x33, 0x66, 0xcc));
        mToggle.setGravity(Gravity.END);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(v -> {
            mExpanded = !mExpanded;
            // Integer.MAX_VALUE removes the cap when expanded.
            mTextView.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            mToggle.setText(mExpanded ? "收起" : "展开");
        });
        addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // Resetting first means new text always starts collapsed, even if the previous text was
        // left expanded.
        mExpanded = false;
        mTextView.setMaxLines(COLLAPSED_LINES);
        mToggle.setText("展开");
        mTextView.setText(text);
        // 排版后才知道行数，超过三行才显示开关
        mTextView.post(() -> mToggle.setVisibility(mTextView.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE));
    }
}
