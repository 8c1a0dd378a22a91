/*
 * A subclass of the platform Switch that adds no behavior beyond the two constructors used from
 * code and layouts.
 */
package com.go2.a3e3e.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
