// Stand-in for FlycoDialog's com.flyco.dialog.widget.ActionSheetDialog: a bottom sheet with an
// optional title, the items as a list and a cancel button. A click on an item goes to the
// OnOperItemClickL (which dismisses as it sees fit); cancel dismisses.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    private final ItemAdapter mAdapter;
    /**
     * Nothing here sets this title, so the sheet always shows 提示 whenever the title is shown. The
     * library's ActionSheetDialog has a title(String) setter that changes it.
     */
    private String mTitle = "提示";
    private boolean mIsTitleShow = true;
    private LayoutAnimationController mLac;
    private TextView mTvTitle;
    private View mTitleLine;
    private ListView mLv;

    /** animateView, the view that the library would animate beside the sheet, is not used. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mAdapter = new ItemAdapter(context, items);
    }

    @Override
    public View onCreateView() {
        Context context = mContext;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(8), 0, dp(8), dp(8));

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(rounded());
        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(0xFF8F8F8F);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvTitle.setPadding(dp(10), dp(12), dp(10), dp(12));
        sheet.addView(mTvTitle, new LinearLayout.LayoutParams(-1, -2));
        mTitleLine = new View(context);
        mTitleLine.setBackgroundColor(0xFFDDDDDD);
        sheet.addView(mTitleLine, new LinearLayout.LayoutParams(-1, 1));
        mLv = mAdapter.newListView();
        sheet.addView(mLv, new LinearLayout.LayoutParams(-1, -2));
        root.addView(sheet, new LinearLayout.LayoutParams(-1, -2));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(0xFF44A2FF);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        cancel.setBackground(rounded());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, dp(48));
        lp.topMargin = dp(8);
        root.addView(cancel, lp);
        return root;
    }

    private GradientDrawable rounded() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(5));
        return bg;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTitleLine.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mLv.setLayoutAnimation(mLac);
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController lac) {
        mLac = lac;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mAdapter.onOperItemClickL = onOperItemClickL;
    }
}
