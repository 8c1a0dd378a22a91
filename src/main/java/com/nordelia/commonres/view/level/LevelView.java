/*
 * Draws a level as a row of small coloured circles, one per level count up to five. It hides
 * itself when there is no level or the count is not positive. All circles in a row share one
 * colour, chosen from the level type.
 */
package com.nordelia.commonres.view.level;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 等级图标：显示 levelNum 个图标（最多 5 个），颜色按图标类型区分；等级为 0 时隐藏
 */
public class LevelView extends LinearLayout {
    private static final int MAX_COUNT = 5;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setLevel(Level level) {
        // Every call rebuilds the row from scratch, so repeated calls do not add to earlier icons.
        removeAllViews();
        // A null level, a zero count or a negative count all end up hidden.
        int count = level == null ? 0 : Math.min(level.getLevelNum(), MAX_COUNT);
        if (count <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        float density = getResources().getDisplayMetrics().density;
        // Circles are 12dp across with a 1.5dp gap on the right; on a density-3 screen that is
        // 36px and 4px, truncated from 4.5.
        int size = (int) (12 * density);
        int margin = (int) (1.5f * density);
        for (int i = 0; i < count; i++) {
            View icon = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(colorOf(level.getLevelType()));
            icon.setBackground(drawable);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = margin;
            addView(icon, lp);
        }
    }

    /**
     * 图标类型对应颜色：皇冠金色、钻石蓝色、其余红色
     */
    private static int colorOf(String type) {
        // Substring match. "crown" is checked first, so a type containing both words is gold. A
        // null type or any other text is red.
        if (type == null) {
            return 0xFFE8453C;
        }
        if (type.contains("crown")) {
            return 0xFFF5A623;
        }
        if (type.contains("diamond")) {
            return 0xFF4A90E2;
        }
        return 0xFFE8453C;
    }
}
