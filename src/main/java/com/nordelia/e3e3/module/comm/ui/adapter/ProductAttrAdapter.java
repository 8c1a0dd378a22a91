/*
 * Shows product attributes in a three-column grid. Entries with an empty pid act as full-width
 * headings and the rest act as options. Which options are selected is held in selectList, which
 * callers change through getSelectList; binding only reads it to choose colors.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.roundview.RoundTextView;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.local.ProductAttrNew;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ProductAttrAdapter extends BaseRecyclerAdapter<ProductAttrNew, BaseViewHolder> {
    /**
     * Membership is tested with contains, so it follows ProductAttrNew's equals.
     */
    private List<ProductAttrNew> selectList = new ArrayList<>();

    @Inject
    public ProductAttrAdapter() {

    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.common_hot_search_item);
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes which options are
     * drawn as selected on their next bind.
     */
    public List<ProductAttrNew> getSelectList() {
        return selectList;
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, ProductAttrNew data, int position) {
        RoundTextView tvName = holder.getView(R.id.tvName);
        tvName.setText(data.getName());
        // Heading rows are left-aligned on white and never show a selected state, whatever
        // selectList holds.
        if (TextUtils.isEmpty(data.getPid())) {
            tvName.setGravity(Gravity.LEFT);
            tvName.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
        } else {
            tvName.setGravity(Gravity.CENTER);
            if (selectList.contains(data)) {
                tvName.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.cffb075));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.cfd7816));
            } else {
                tvName.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.ceeeeee));
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c666666));
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Options fill three columns with a 10 dp gap. Auto-expand is off, so a short last row is
        // not stretched to fill the width.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setGap(SizeUtils.dp2px(10));
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setIgnoreExtra(true);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A heading takes all three spans and so sits on its own row. For example, a
                // heading followed by Red, Blue, Green and Black puts the heading on row one, the
                // first three options on row two, and Black alone on row three.
                if (TextUtils.isEmpty(getItem(position).getPid())) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        return gridLayoutHelper;
    }
}
