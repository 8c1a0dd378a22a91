/*
 * Builds a single horizontal row of small bordered text labels from a list of strings, and each
 * setTags call replaces the previous row. Null or empty strings are skipped and at most MAX_COUNT
 * labels are added. A null or empty list hides the whole view. Padding, margin, border width and
 * corner radius are given in dp and multiplied by the screen density.
 */
package com.nordelia.e3e3.widget.app;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelia.e3e3.R;

import java.util.List;

/**
 * 标签：一行显示，最多 3 个，没有标签时隐藏
 */
public class TagView extends LinearLayout {
    /**
     * Compared against getChildCount, so skipped empty strings do not use up a slot: tags ["a",
     * "", "b", "c", "d"] give labels a, b and c.
     */
    private static final int MAX_COUNT = 3;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<String> tags) {
        // Old labels are removed before the empty check, so a hidden view keeps no stale children
        // and a later call never appends to an earlier row.
        removeAllViews();
        if (tags == null || tags.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        float density = getResources().getDisplayMetrics().density;
        int color = ContextCompat.getColor(getContext(), R.color.cfd7816);
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            // Checked before a label is created, so at most MAX_COUNT children exist and the rest
            // of the list is not read.
            if (getChildCount() == MAX_COUNT) {
                break;
            }
            TextView textView = new TextView(getContext());
            textView.setText(tag);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setSingleLine(true);
            textView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            GradientDrawable border = new GradientDrawable();
            // Keeps the stroke at one pixel or more: at density 0.75, (int) density is 0 and the
            // border would not be drawn.
            border.setStroke(Math.max(1, (int) density), color);
            border.setCornerRadius(2 * density);
            textView.setBackground(border);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (4 * density);
            addView(textView, lp);
        }
    }
}
