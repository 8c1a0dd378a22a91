/*
 * A horizontal counter widget built in code from three centered TextViews: a minus button, a
 * number label and a plus button. Taps on either button step the shared count by one through
 * change, which rejects values below zero, updates the label and then notifies the listener.
 * setCurrentNumber sets the count directly, clamps it at zero and does not notify.
 */
package com.go2.a3e3e.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减：“-”、数量、“+”，数量不小于 0，每次变化回调 NumberChangeListener
 */
public class AddSubView extends LinearLayout {
    private final TextView mNumberView;
    /**
     * Count shown in mNumberView, kept at zero or above by setCurrentNumber.
     */
    private int mCurrentNumber;
    private NumberChangeListener mNumberChangeListener;

    public AddSubView(Context context) {
        this(context, null);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32dp in pixels; at density 2.0 each button is 64px square and the number label is 128 by
        // 64.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        TextView sub = newButton(context, "-");
        sub.setOnClickListener(v -> change(mCurrentNumber - 1));
        addView(sub, new LayoutParams(size, size));
        mNumberView = newButton(context, "0");
        addView(mNumberView, new LayoutParams(size * 2, size));
        TextView add = newButton(context, "+");
        add.setOnClickListener(v -> change(mCurrentNumber + 1));
        addView(add, new LayoutParams(size, size));
    }

    private TextView newButton(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setCurrentNumber(int number) {
        mCurrentNumber = Math.max(0, number);
        mNumberView.setText(String.valueOf(mCurrentNumber));
    }

    public void setNumberChangeListener(NumberChangeListener numberChangeListener) {
        mNumberChangeListener = numberChangeListener;
    }

    private void change(int number) {
        // A step below zero is dropped, so tapping minus at 0 changes nothing and fires no
        // callback.
        if (number < 0) {
            return;
        }
        // Goes through setCurrentNumber so the field and the label are updated before the listener
        // reads the value.
        setCurrentNumber(number);
        if (mNumberChangeListener != null) {
            mNumberChangeListener.onChange(mCurrentNumber);
        }
    }

    public interface NumberChangeListener {
        void onChange(int value);
    }
}
