/*
 * Shows a single row of four menu entries whose labels come from configured text and whose click
 * areas share one listener supplied by the caller. The configured text is read, using the
 * adapter's context, only when the listener is set. So setOnClickListener must run before the row
 * binds for the labels to apply.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.TextInfo;
import com.nordelia.e3e3.util.TextConfig;

import javax.inject.Inject;

@FragmentScope
public class MenuAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {
    /**
     * Cached configured text. It stays null until setOnClickListener runs, and binding then keeps
     * the layout's own labels.
     */
    private TextInfo textInfo;
    private View.OnClickListener mOnClickListener;

    @Inject
    public MenuAdapter() {
    }

    public void setOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        textInfo = TextConfig.getInstance(mContext).getTextInfo();
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_home_menu);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Object o, int position) {
        if (textInfo != null && textInfo.getHome_showfixed() != null && !textInfo.getHome_showfixed().isEmpty()) {
            // The configured value is split on hyphens into up to four labels, e.g. "a-b-c" sets
            // the first three and leaves the fourth unchanged. Any parts beyond four are ignored.
            String[] strs = textInfo.getHome_showfixed().split("-");
            if (strs.length > 0) holder.setText(R.id.tv_text1, strs[0]);
            if (strs.length > 1) holder.setText(R.id.tv_text2, strs[1]);
            if (strs.length > 2) holder.setText(R.id.tv_text3, strs[2]);
            if (strs.length > 3) holder.setText(R.id.tv_text4, strs[3]);
        }

        holder.setOnClickListener(R.id.llNew, mOnClickListener);
        holder.setOnClickListener(R.id.llHot, mOnClickListener);
        holder.setOnClickListener(R.id.llSupplier, mOnClickListener);
        holder.setOnClickListener(R.id.llGold, mOnClickListener);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
