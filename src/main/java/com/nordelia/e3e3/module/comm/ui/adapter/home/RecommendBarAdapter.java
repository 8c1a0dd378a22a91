/*
 * Shows a static header bar from its layout, with nothing bound per row. Whether the section
 * appears depends only on the row count the caller sets.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;

import javax.inject.Inject;

@FragmentScope
public class RecommendBarAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {
    /**
     * Zero by default, so the bar stays hidden until setItemCount gives a positive count. Each
     * counted row repeats the same bar.
     */
    private int itemCount = 0;

    @Inject
    public RecommendBarAdapter() {
    }


    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_home_recommend_bar);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Object o, int position) {

    }
}
