// Stand-in for FlycoRoundView's com.flyco.roundview.RoundViewDelegate: keeps a round view's
// background colour, stroke and corner radius and draws them as the view's background.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View mView;
    private int mBackgroundColor;
    /**
     * Nothing in this stub changes the radius, so every corner stays 3 dp. The library's delegate
     * has setCornerRadius for that.
     */
    private int mCornerRadius = 3;
    private int mStrokeWidth;
    private int mStrokeColor;

    public RoundViewDelegate(View view) {
        mView = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        setBgSelector();
    }

    /** In dp. */
    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        setBgSelector();
    }

    private void setBgSelector() {
        float density = mView.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBackgroundColor);
        bg.setCornerRadius(mCornerRadius * density);
        bg.setStroke((int) (mStrokeWidth * density + 0.5f), mStrokeColor);
        mView.setBackground(bg);
    }
}
