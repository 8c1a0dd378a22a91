/*
 * Shows rows of hot search keywords as clickable chips inside a container view. Callers fill the
 * list from getHotSearches and set the row count and a shared click listener. Each bind hides
 * every existing chip, then reuses or inflates one chip per keyword. Each chip is tagged with its
 * HotSearch so the listener can tell which one was tapped.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.flyco.roundview.RoundTextView;
import com.jess.arms.di.scope.FragmentScope;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.HotSearch;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HotSearchAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {
    private List<HotSearch> mHotSearches;
    /**
     * Row count reported to the list. It is 0 by default, so the section shows nothing until
     * setItemCount is called. Each row binds the same full keyword list.
     */
    private int itemCount;
    private View.OnClickListener mOnClickListener;

    @Inject
    public HotSearchAdapter() {
        mHotSearches = new ArrayList<>();
    }

    public void setOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<HotSearch> getHotSearches() {
        return mHotSearches;
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.main_home_item_hot_search);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Object o, int position) {

        ViewGroup viewGroup = holder.getView(R.id.gridHotSearch);
        // Hiding every chip first keeps leftovers from a longer earlier list hidden, e.g. five
        // chips and three keywords leave chips 3 and 4 gone.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setVisibility(View.GONE);
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < mHotSearches.size(); i++) {
            HotSearch hotSearch = mHotSearches.get(i);
            View child = viewGroup.getChildAt(i);
            // Reuses the chip at index i when there is one, otherwise inflates a new chip and
            // appends it, so chip i always shows keyword i.
            TextView hotSearchItem = child == null ? (RoundTextView) inflater.inflate(R.layout.common_hot_search_item, null) : ((TextView) child);
            if (child == null) {
                viewGroup.addView(hotSearchItem);
            }
            hotSearchItem.setVisibility(View.VISIBLE);
            hotSearchItem.setText(hotSearch.getKeyword_name());
            hotSearchItem.setTag(hotSearch);
            hotSearchItem.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
