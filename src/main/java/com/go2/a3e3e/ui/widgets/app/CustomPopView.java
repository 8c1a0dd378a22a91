/*
 * Builds a vertical list of titled items for a popup. genSimpleListView inflates a fresh list
 * layout, loads the given items into the one shared adapter, and returns the root view for the
 * caller to place. Clicks go through the listener set on that shared adapter, and PopItem pairs
 * each shown title with an optional payload that the listener can read back.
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

import java.util.List;

/**
 * 自定义类型PopView
 *
 */
public class CustomPopView {

    /**
     * One adapter serves every list this object builds. Each call to genSimpleListView replaces
     * its data and attaches it to the new list, so only the latest list is shown.
     */
    BaseQuickAdapter<PopItem, BaseViewHolder> mAdapter = new BaseQuickAdapter<PopItem, BaseViewHolder>(R.layout.item_textview_center) {
        @Override
        protected void convert(BaseViewHolder helper, PopItem item) {
            helper.setText(R.id.tvName, item.getTitle());
        }
    };


    /**
     * Each call inflates a new view with no parent, so the caller must attach it; the list passed
     * in becomes the adapter's data.
     */
    public View genSimpleListView(Context context, List<PopItem> list){
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_pop_list, null);
        RecyclerView childRecycler = popView.findViewById(R.id.childRecycler);
        childRecycler.setLayoutManager(new LinearLayoutManager(context));
        mAdapter.setNewData(list);
        childRecycler.setAdapter(mAdapter);
        return popView;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * The adapter only reads title; item is carried for click handlers and stays null when the
     * one-argument constructor is used.
     */
    public static class PopItem<T> {
        private String title;
        private T item;

        public PopItem(String title) {
            this.title = title;
        }

        public PopItem(String title, T item) {
            this.title = title;
            this.item = item;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public T getItem() {
            return item;
        }

        public void setItem(T item) {
            this.item = item;
        }
    }
}
