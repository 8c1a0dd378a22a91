/*
 * A horizontal row of two text views built in code. The current price is in larger colored text,
 * followed by the old price, smaller and struck through, which setPrice shows or hides. Both start
 * empty until setPrice is called.
 */
package com.nordelia.e3e3.widget.app;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelia.commonsdk.utils.Utils;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.EUtils;

/**
 * 商品价格：现价，有原价且不同时在后面显示划线原价
 */
public class PriceView extends LinearLayout {
    private TextView tvPrice;
    private TextView tvOldPrice;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Bottom gravity keeps the 15sp and 11sp texts aligned along their bottom edge.
        setGravity(Gravity.BOTTOM);
        tvPrice = new TextView(context);
        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.price_color_2b));
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(tvPrice);
        tvOldPrice = new TextView(context);
        tvOldPrice.setTextColor(ContextCompat.getColor(context, R.color.c999999));
        tvOldPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // OR-ing in the strike-through flag keeps the paint's existing flags.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Six density units in pixels, truncated by the cast: density 1.5 gives 9, and 2.75 gives
        // 16.5, which becomes 16.
        lp.leftMargin = (int) (6 * getResources().getDisplayMetrics().density);
        addView(tvOldPrice, lp);
    }

    public void setPrice(float price, float oldPrice) {
        tvPrice.setText(String.format("¥%s", Utils.formatDecimal2(price)));
        if (EUtils.isShowOriginPrice(price, oldPrice)) {
            tvOldPrice.setVisibility(VISIBLE);
            tvOldPrice.setText(String.format("¥%s", Utils.formatDecimal2(oldPrice)));
        } else {
            // GONE rather than INVISIBLE, so the hidden view and its margin take no room; its
            // previous text is left in place.
            tvOldPrice.setVisibility(GONE);
        }
    }
}
