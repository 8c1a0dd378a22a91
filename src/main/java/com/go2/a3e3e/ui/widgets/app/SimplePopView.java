/*
 * Builds a popup list of plain strings. Each genSimpleListView call inflates a new list with a
 * divider between rows, fills the one shared adapter with the given strings, and returns the root
 * view. Item clicks go to the listener set on that shared adapter.
 */
package com.go2.a3e3e.ui.widgets.app;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.tools.CommonUtils;

import java.util.List;

public class SimplePopView {

    /**
     * One adapter is shared, and each genSimpleListView call replaces its data and attaches it to the new list.
     */
    BaseQuickAdapter<String, BaseViewHolder> mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comm_textview) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvName, item);
        }
    };


    public View genSimpleListView(Context context, List<String> list){
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_pop_list, null);
        RecyclerView childRecycler = popView.findViewById(R.id.childRecycler);
        childRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The divider is added to the newly inflated RecyclerView, so each list gets exactly one
        // decoration even when this method is called repeatedly.
        childRecycler.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.setNewData(list);
        childRecycler.setAdapter(mAdapter);
        return popView;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mAdapter.setOnItemClickListener(onItemClickListener);
    }
}
