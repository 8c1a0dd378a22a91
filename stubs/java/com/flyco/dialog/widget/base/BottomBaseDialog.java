// Stand-in for FlycoDialog's com.flyco.dialog.widget.base.BottomBaseDialog: a BaseDialog that sits
// at the bottom of the screen, as wide as the screen.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
