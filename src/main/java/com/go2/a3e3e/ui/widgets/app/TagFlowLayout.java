/*
 * Shows a list of text tags as one row of rounded labels, recycling its child views across calls.
 * Every overload funnels into setTags(boolean, boolean, String...), which hides all existing
 * labels, then reuses or inflates one label per non-empty tag and colors the last one differently
 * when asked. With no tags it either keeps the row's space as an invisible placeholder or
 * collapses it.
 */
package com.go2.a3e3e.ui.widgets.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.go2.a3e3e.R;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVisibility(GONE);
        setChildSpacing(SizeUtils.dp2px(3));//每个View之间的左右间隔
        setMaxRows(1);
    }

    /**
     * A null list returns without touching the current labels. The List and JSONArray overloads
     * always allow the placeholder.
     */
    public void setTags(List<String> tags) {
        if (tags == null) {
            return;
        }
        setTags(true, true, tags.toArray(new String[tags.size()]));
    }

    public void setTags(JSONArray tags) {
        if (tags == null) {
            return;
        }
        setTags(true, true, tags.toArray(new String[tags.size()]));
    }

    public void setTags(JSONArray tags, boolean isHighlightLast) {
        if (tags == null) {
            return;
        }
        setTags(true, isHighlightLast, tags.toArray(new String[tags.size()]));
    }

    public void setTags(String... tags) {
        setTags(true, true, tags);
    }

    public void setTags(boolean isShowPlaceHolder, boolean isHighlightLast, String... tags) {
        int childCount = getChildCount();

        // An empty tag set keeps the row's height: the layout and any existing first label go
        // INVISIBLE, and if there are no children a blank label is inflated so the invisible row
        // still has a size.
        if (tags == null || tags.length == 0) {
            if (isShowPlaceHolder) {
                if (childCount > 0) {
                    View firstView = getChildAt(0);
                    firstView.setVisibility(INVISIBLE);
                    setVisibility(INVISIBLE);
                } else {
                    RoundTextView tv = (RoundTextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_tags, null);
                    addView(tv);
                    setVisibility(INVISIBLE);
                }
            } else {
                setVisibility(View.GONE);
            }
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View childRef = getChildAt(i);
            if (childRef != null) {
                childRef.setVisibility(View.GONE);
            }
        }

        int count = tags.length;
        setVisibility(View.VISIBLE);
        for (int i = 0; i < count; i++) {
            String item = tags[i];
            // Empty strings are skipped but still count toward i, so if the last tag is empty no
            // label gets the highlight color.
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            RoundTextView tv;
            // Children are matched to tags by index. getChildAt returns null past the end, and
            // that is when a new label is inflated and appended.
            View childRef = getChildAt(i);
            if (childRef == null) {
                tv = (RoundTextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_tags, null);
                addView(tv);
            } else {
                tv = (RoundTextView) childRef;
            }

            RoundViewDelegate delegate = tv.getDelegate();

            tv.setText(item);
            tv.setVisibility(VISIBLE);
            // For example, tags a, b, c with isHighlightLast: c uses blue_2b, while a and b use
            // price_color_2b.
            if (isHighlightLast && i == count - 1) {
                delegate.setBackgroundColor(getResources().getColor(R.color.blue_2b));
            } else {
                delegate.setBackgroundColor(getResources().getColor(R.color.price_color_2b));
            }

        }

    }
}
