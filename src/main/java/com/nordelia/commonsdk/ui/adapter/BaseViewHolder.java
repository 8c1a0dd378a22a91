/*
 * Row holder that caches child views by id, offers chained setters, and routes clicks on
 * registered child views to the adapter that created it. BaseRecyclerAdapter sets that adapter
 * through setAdapter in onCreateViewHolder; child clicks that happen while no adapter is set are
 * dropped.
 */
package com.nordelia.commonsdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 通用 ViewHolder：缓存子 View，提供常用的设置方法
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds found views by id. A missing id is stored as null, and get then returns null again, so
     * the lookup is repeated on each call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * 需要回调子 View 点击事件的 id
     */
    private final Set<Integer> mChildClickViewIds = new LinkedHashSet<>();
    /**
     * Set by the adapter right after the holder is created; it is read only when a child click
     * happens.
     */
    private BaseRecyclerAdapter mAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    void setAdapter(BaseRecyclerAdapter adapter) {
        mAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result. A missing id returns null.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        // Throws if the id is not in this row or the view is not a TextView; the same applies to
        // the ImageView setter below.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * visible 为 false 时 INVISIBLE（仍占位）
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * visible 为 true 时 VISIBLE，否则 GONE
     */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 子 View 点击交给适配器的 OnItemChildClickListener
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        // The id is recorded even when no view with that id exists, and nothing ever removes it
        // from the set.
        mChildClickViewIds.add(viewId);
        View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            // This replaces any listener set earlier on the same view through setOnClickListener.
            // The position is read at click time.
            view.setOnClickListener(v -> {
                if (mAdapter != null) {
                    mAdapter.dispatchItemChildClick(v, getAdapterPosition());
                }
            });
        }
        return this;
    }
}
