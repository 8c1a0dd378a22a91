/*
 * Shows a level as one row of up to five small icons whose image depends on the level band.
 * setLevel stores the level and rebuilds the row: it hides every existing icon, then reuses or
 * creates ImageViews for as many icons as the level needs. Children are recycled across calls
 * rather than removed. The layout starts hidden and stays hidden for level 0.
 */
package com.go2.a3e3e.ui.widgets.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.go2.a3e3e.R;
import com.nex3z.flowlayout.FlowLayout;

public class LevelFlowLayout extends FlowLayout {
    private int level;

    public LevelFlowLayout(Context context) {
        this(context, null);
    }

    public LevelFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Starts GONE so nothing takes space until a non-zero level is set; the single row keeps the
     * icons on one line.
     */
    private void init() {
        setVisibility(GONE);
        setChildSpacing(SizeUtils.dp2px(1.5f));//每个View之间的左右间隔
        setMaxRows(1);
    }

    public void setLevel(int level) {
        this.level = level;
        addLevelIcon();
    }

    private void addLevelIcon() {
        // Level 0 hides the whole layout and leaves the existing children as they are.
        if (level == 0) {
            setVisibility(GONE);
            return;
        }

        // Hide every existing icon first, so a lower level than last time leaves no extra icons
        // showing; the loops below show only the first count again.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childRef =getChildAt(i);
            if (childRef != null) {
                childRef.setVisibility(GONE);
            }
        }

        setVisibility(VISIBLE);
        int iconWidth = SizeUtils.dp2px(12);
        //每种角色最多5级
        int count = level % 5;
        // The icon count is the position within a band of five: level 7 gives 7 % 5 = 2 icons, and
        // a multiple of five such as 10 gives 0, which becomes 5.
        if(count == 0){
            count = 5;
        }
        // Each band of five levels uses its own drawable: 1–5 level_rate_red, 6–10
        // level_rate_blue, 11–15 level_rate_cap, 16–20 level_rate_crown. Any other level leaves
        // the layout visible with all icons hidden.
        if (level >= 1 && level <= 5) {
            for (int i = 0; i < count; i++) {
                View childRef =getChildAt(i);
                ImageView iconImg = null;
                // getChildAt returns null past the last child, so the first time a position is
                // needed a 12dp square ImageView is appended, and later calls reuse it. The cast
                // in the else branch relies on every child being an ImageView added here.
                if(childRef == null) {
                    iconImg = new ImageView(getContext());
                    iconImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iconImg.setLayoutParams(new ViewGroup.LayoutParams(iconWidth, iconWidth));
                    addView(iconImg);
                } else {
                    iconImg = (ImageView)childRef;
                }
                iconImg.setVisibility(VISIBLE);
                iconImg.setImageResource(R.drawable.level_rate_red);
            }
        } else if (level >= 6 && level <= 10) {
            for (int i = 0; i < count; i++) {
                View childRef =getChildAt(i);
                ImageView iconImg = null;
                if(childRef == null) {
                    iconImg = new ImageView(getContext());
                    iconImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iconImg.setLayoutParams(new ViewGroup.LayoutParams(iconWidth, iconWidth));
                    addView(iconImg);
                } else {
                    iconImg = (ImageView)childRef;
                }
                iconImg.setVisibility(VISIBLE);
                iconImg.setImageResource(R.drawable.level_rate_blue);
            }
        } else if (level >= 11 && level <= 15) {
            for (int i = 0; i < count ; i++) {
                View childRef =getChildAt(i);
                ImageView iconImg = null;
                if(childRef == null) {
                    iconImg = new ImageView(getContext());
                    iconImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iconImg.setLayoutParams(new ViewGroup.LayoutParams(iconWidth, iconWidth));
                    addView(iconImg);
                } else {
                    iconImg = (ImageView)childRef;
                }
                iconImg.setVisibility(VISIBLE);
                iconImg.setImageResource(R.drawable.level_rate_cap);
            }
        } else if (level >= 16 && level <= 20) {
            for (int i = 0; i < count; i++) {
                View childRef =getChildAt(i);
                ImageView iconImg = null;
                if(childRef == null) {
                    iconImg = new ImageView(getContext());
                    iconImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iconImg.setLayoutParams(new ViewGroup.LayoutParams(iconWidth, iconWidth));
                    addView(iconImg);
                } else {
                    iconImg = (ImageView)childRef;
                }
                iconImg.setVisibility(VISIBLE);
                iconImg.setImageResource(R.drawable.level_rate_crown);
            }
        }
    }
}
