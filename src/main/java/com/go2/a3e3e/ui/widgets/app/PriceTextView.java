/*
 * A single-line text view that shows a price as a small label followed by the amount, formatted by
 * Utils.formatDecimal2 and drawn in the price color.
 */
package com.go2.a3e3e.ui.widgets.app;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.go2.a3e3e.R;
import com.go2.a3e3e.tools.SpanUtils;
import com.nordelia.commonsdk.utils.Utils;

/**
 * 价格显示
 */
public class PriceTextView extends AppCompatTextView {
    public PriceTextView(Context context) {
        this(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTextSize(14);
        setMaxLines(1);
        setTextColor(getResources().getColor(R.color.supporting_txt_color));
    }

    /**
     * The label is shrunk to size 10 and keeps the view's supporting text color. Only the number
     * gets the price color, and it keeps the size 14 set in the constructor.
     */
    public void setPrice(double price){
        CharSequence ss = new SpanUtils()
                .append("拿货价:")
                .setFontSize(10, true)
                .append(Utils.formatDecimal2(price))
                .setForegroundColor(getResources().getColor(R.color.price_color_2b))
                .create();

        setText(ss);
    }
}
