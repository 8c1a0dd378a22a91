// Stand-in for CircleProgress's com.github.lzyzsd.circleprogress.DonutProgress: a ring that fills
// clockwise with the progress (0..100) and shows the percentage in its centre.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    /**
     * The maximum is fixed at 100 here. The library's DonutProgress has setMax to change it.
     */
    private static final int MAX = 100;
    private final Paint mFinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mFinishedPaint.setStyle(Paint.Style.STROKE);
        mFinishedPaint.setStrokeWidth(4 * density);
        mFinishedPaint.setColor(0xFF42A5F5);
        mUnfinishedPaint.setStyle(Paint.Style.STROKE);
        mUnfinishedPaint.setStrokeWidth(4 * density);
        mUnfinishedPaint.setColor(0xFFCCCCCC);
        mTextPaint.setColor(0xFF42A5F5);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        // Values are clamped to 0..100 here, so 150 shows as 100. The library wraps values above
        // its maximum by remainder, so 150 shows as 50.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mFinishedPaint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        mRect.set(left, top, left + side, top + side);
        float sweep = mProgress / MAX * 360f;
        canvas.drawArc(mRect, -90 + sweep, 360 - sweep, false, mUnfinishedPaint);
        canvas.drawArc(mRect, -90, sweep, false, mFinishedPaint);
        canvas.drawText((int) mProgress + "%", getWidth() / 2f,
                getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
