// Stand-in for FlycoDialog's com.flyco.dialog.widget.NormalListDialog: a centred dialog with an
// optional title over a list of items. A click on an item goes to the OnOperItemClickL, which
// dismisses as it sees fit.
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
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final ItemAdapter mAdapter;
    private String mTitle = "提示";
    private boolean mIsTitleShow = true;
    private float mCornerRadius = 5;
    /**
     * Left null here, so the list rows appear without any entry animation; the library's
     * NormalListDialog starts with a slide-up layout animation on its rows unless
     * layoutAnimation(null) is called.
     */
    private LayoutAnimationController mLac;
    private LinearLayout mRoot;
    private TextView mTvTitle;
    private ListView mLv;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        mWidthScale = 0.8f;
        mAdapter = new ItemAdapter(context, items);
        mAdapter.gravity = Gravity.LEFT;
        mAdapter.textSizeSp = 15;
    }

    @Override
    public View onCreateView() {
        Context context = mContext;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setBackgroundColor(0xFF303030);
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.5f);
        mTvTitle.setPadding(dp(18), dp(10), 0, dp(10));
        mRoot.addView(mTvTitle, new LinearLayout.LayoutParams(-1, -2));
        mLv = mAdapter.newListView();
        mRoot.addView(mLv, new LinearLayout.LayoutParams(-1, mHeightScale == 0 ? -2 : 0, 1));
        return mRoot;
    }

    @Override
    public void setUiBeforShow() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(mCornerRadius));
        mRoot.setBackground(bg);
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mLv.setLayoutAnimation(mLac);
    }

    public NormalListDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public NormalListDialog itemTextColor(int itemTextColor) {
        mAdapter.textColor = itemTextColor;
        return this;
    }

    public NormalListDialog itemTextSize(float itemTextSize_SP) {
        mAdapter.textSizeSp = itemTextSize_SP;
        return this;
    }

    public NormalListDialog cornerRadius(float cornerRadius_DP) {
        mCornerRadius = cornerRadius_DP;
        return this;
    }

    public NormalListDialog layoutAnimation(LayoutAnimationController lac) {
        mLac = lac;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mAdapter.onOperItemClickL = onOperItemClickL;
    }
}
