// Stand-in for SuperTextView (com.allen.library.SuperTextView): a settings row with a text on the
// left (the layout's app:sLeftTextString) and a text on the right, set with setRightString.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView mRightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        TextView leftView = new TextView(context);
        leftView.setTextColor(0xFF373737);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (attrs != null) {
            // Only this attribute is read, as raw text, so a string-resource reference is not
            // resolved, unlike the library, which reads its many attributes as styled attributes.
            leftView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "sLeftTextString"));
        }
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightView = new TextView(context);
        mRightView.setTextColor(0xFF8A8A8A);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setGravity(Gravity.END);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setRightString(String string) {
        mRightView.setText(string);
        return this;
    }
}
