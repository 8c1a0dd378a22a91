// Stand-in for FlycoDialog's com.flyco.dialog.widget.NormalDialog: an alert dialog with a title,
// a content text and one to three buttons. As in the library, one value given to btnText,
// btnTextColor or setOnBtnClickL goes to the middle button (the only one shown when btnNum is 1),
// two go to the left and right buttons, three to left, right and middle. A button without a
// listener dismisses the dialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    private static final int DIVIDER = 0xFFDCDCDC;

    private TextView mTvTitle;
    private View mTitleLine;
    private TextView mTvContent;
    private TextView mTvBtnLeft;
    private TextView mTvBtnRight;
    private TextView mTvBtnMiddle;
    private View mLineLeft;
    private View mLineRight;

    private String mTitle = "温馨提示";
    private float mTitleTextSize = 17.5f;
    private boolean mIsTitleShow = true;
    private String mContent = "";
    private int mContentGravity = Gravity.CENTER_VERTICAL;
    private int mStyle = STYLE_ONE;
    private int mBtnNum = 2;
    // 按钮依次为左、右、中
    private final String[] mBtnTexts = {"取消", "确定", "继续"};
    private final Integer[] mBtnColors = {0x8A000000, 0x8A000000, 0x8A000000};
    private final OnBtnClickL[] mOnBtnClickLs = new OnBtnClickL[3];

    public NormalDialog(Context context) {
        super(context);
        mWidthScale = 0.88f;
    }

    @Override
    public View onCreateView() {
        Context context = mContext;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(3));
        root.setBackground(bg);

        mTvTitle = new TextView(context);
        mTvTitle.setPadding(dp(20), dp(15), dp(20), dp(10));
        root.addView(mTvTitle, new LinearLayout.LayoutParams(-1, -2));
        mTitleLine = new View(context);
        root.addView(mTitleLine, new LinearLayout.LayoutParams(-1, dp(1)));

        mTvContent = new TextView(context);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvContent.setTextColor(0xFF383838);
        mTvContent.setPadding(dp(20), dp(15), dp(20), dp(15));
        mTvContent.setMinHeight(dp(68));
        root.addView(mTvContent, new LinearLayout.LayoutParams(-1, -2));

        View line = new View(context);
        line.setBackgroundColor(DIVIDER);
        root.addView(line, new LinearLayout.LayoutParams(-1, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mTvBtnLeft = button(context, buttons);
        mLineLeft = divider(context, buttons);
        mTvBtnMiddle = button(context, buttons);
        mLineRight = divider(context, buttons);
        mTvBtnRight = button(context, buttons);
        root.addView(buttons, new LinearLayout.LayoutParams(-1, dp(45)));
        return root;
    }

    private TextView button(Context context, LinearLayout parent) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(v);
            }
        });
        parent.addView(tv, new LinearLayout.LayoutParams(0, -1, 1));
        return tv;
    }

    private View divider(Context context, LinearLayout parent) {
        View v = new View(context);
        v.setBackgroundColor(DIVIDER);
        parent.addView(v, new LinearLayout.LayoutParams(1, -1));
        return v;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvContent.setText(mContent);
        if (mStyle == STYLE_ONE) {
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
            mTvTitle.setTextColor(0xFF61AEDC);
            mTitleLine.setBackgroundColor(0xFF61AEDC);
            mTitleLine.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
            mTvContent.setGravity(mContentGravity);
        } else {
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setTextColor(Color.BLACK);
            mTitleLine.setVisibility(View.GONE);
            mTvContent.setGravity(Gravity.CENTER);
        }

        TextView[] buttons = {mTvBtnLeft, mTvBtnRight, mTvBtnMiddle};
        for (int i = 0; i < 3; i++) {
            buttons[i].setText(mBtnTexts[i]);
            buttons[i].setTextColor(mBtnColors[i]);
        }
        boolean one = mBtnNum == 1;
        boolean three = mBtnNum == 3;
        mTvBtnLeft.setVisibility(one ? View.GONE : View.VISIBLE);
        mLineLeft.setVisibility(one || !three ? View.GONE : View.VISIBLE);
        mTvBtnMiddle.setVisibility(one || three ? View.VISIBLE : View.GONE);
        mLineRight.setVisibility(one ? View.GONE : View.VISIBLE);
        mTvBtnRight.setVisibility(one ? View.GONE : View.VISIBLE);

    }

    private void onButton(View button) {
        OnBtnClickL listener = mOnBtnClickLs[button == mTvBtnLeft ? 0 : button == mTvBtnRight ? 1 : 2];
        if (listener != null) {
            listener.onBtnClick();
        } else {
            dismiss();
        }
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize_SP) {
        mTitleTextSize = titleTextSize_SP;
        return this;
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return this;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        mBtnNum = btnNum;
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        spread(btnTexts, mBtnTexts);
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        Integer[] colors = new Integer[btnTextColors.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = btnTextColors[i];
        }
        spread(colors, mBtnColors);
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        spread(onBtnClickLs, mOnBtnClickLs);
    }

    /** One value goes to the middle button, two to left and right, three to left, right and middle. */
    private static <E> void spread(E[] values, E[] leftRightMiddle) {
        if (values.length < 1 || values.length > 3) {
            throw new IllegalStateException(" range of param length is [1,3]!");
        }
        if (values.length == 1) {
            leftRightMiddle[2] = values[0];
        } else {
            System.arraycopy(values, 0, leftRightMiddle, 0, values.length);
        }
    }
}
