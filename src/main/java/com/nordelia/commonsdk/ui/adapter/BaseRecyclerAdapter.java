/*
 * Base class for a vlayout DelegateAdapter child. It keeps a list of items, maps view types to
 * layout resources, inflates rows, and builds the holder class named as its second generic
 * argument by reflection. It also forwards row clicks and child clicks to two listeners. The
 * constructor calls addItemType so that subclasses register their layouts, and subclasses bind
 * each row in onBindViewHolderEx. setNewData and replaceAll notify the adapter of the change,
 * while add, addAll, remove and clear only change the list, so the caller has to notify
 * afterwards.
 */
package com.nordelia.commonsdk.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * vlayout 子适配器基类：子类在 addItemType 里注册布局，在 onBindViewHolderEx 里绑定数据。
 * 点击回调里的 position 是整个 DelegateAdapter 中的位置
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends DelegateAdapter.Adapter<VH> {
    /**
     * Key used by the one-argument addItemLayout and by getItemViewType, and the fallback when a
     * view type has no layout of its own.
     */
    private static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * Starts as the application context and is replaced by the parent's context in each
     * onCreateViewHolder, so inflation uses the themed context of the list.
     */
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    /**
     * Maps viewType to a layout id and is filled only through addItemLayout.
     */
    private final SparseIntArray mLayouts = new SparseIntArray();
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseRecyclerAdapter() {
        mContext = Utils.getApp();
        // This runs inside the super constructor, before the subclass's own field initializers
        // run, so an addItemType implementation must not rely on subclass fields.
        addItemType();
    }

    /**
     * 注册布局，调用 addItemLayout
     */
    public abstract void addItemType();

    public abstract void onBindViewHolderEx(VH holder, T item, int position);

    protected void addItemLayout(@LayoutRes int layoutId) {
        addItemLayout(DEFAULT_VIEW_TYPE, layoutId);
    }

    protected void addItemLayout(int viewType, @LayoutRes int layoutId) {
        mLayouts.put(viewType, layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, so only the layout registered for type 0 is used unless a subclass overrides
        // this method.
        return DEFAULT_VIEW_TYPE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // An unregistered viewType falls back to the layout of type 0. If type 0 is also
        // unregistered, get returns 0, which is not a valid layout id for inflate.
        int layoutId = mLayouts.get(viewType, mLayouts.get(DEFAULT_VIEW_TYPE));
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        final BaseViewHolder holder = createHolder(view);
        holder.setAdapter(this);
        // The position is read when the click happens, not when the row is created, so it is still
        // current after inserts. It is RecyclerView.NO_POSITION (-1) while the holder has no
        // adapter position.
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(BaseRecyclerAdapter.this, v, holder.getAdapterPosition());
            }
        });
        return (VH) holder;
    }

    private BaseViewHolder createHolder(View view) {
        // Walks up from the runtime class to the first class whose generic supertype is
        // BaseRecyclerAdapter. For example, with class A extends BaseRecyclerAdapter<Item,
        // ItemHolder>, index 1 yields ItemHolder.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseRecyclerAdapter.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                // Only a concrete class is used. If VH is still a type variable at that level, arg
                // is not a Class and a plain BaseViewHolder is built instead.
                if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // The holder needs a constructor that takes exactly one View;
                        // setAccessible lets a non-public one work. Any reflective failure is
                        // rethrown unchecked as IllegalStateException.
                        Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        return (BaseViewHolder) constructor.newInstance(view);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                // Stops at the first match, so the search never continues above the direct
                // BaseRecyclerAdapter subclass.
                break;
            }
        }
        return new BaseViewHolder(view);
    }

    /**
     * 数据为空时（子类固定了条数）item 为 null
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position is passed through unchanged to both getItem and onBindViewHolderEx.
        onBindViewHolderEx(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Entry point for BaseViewHolder.addOnClickListener; it does nothing when no child listener is
     * set.
     */
    void dispatchItemChildClick(View view, int position) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /**
     * 越界返回 null
     */
    public T getItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    public List<T> getAll() {
        // Returns the live list, not a copy, so edits made through it change the adapter's data
        // without any notify call.
        return mData;
    }

    /**
     * 替换全部数据，null 视为空
     */
    public void setNewData(List<T> data) {
        // Copies the argument, so later changes to the caller's list do not reach the adapter.
        // Because mData gets a new reference, a list obtained earlier from getAll is no longer the
        // adapter's data.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> data) {
        // Refills the existing list in place, so a list returned by getAll stays current. Passing
        // getAll() itself leaves the list empty, because clear runs before addAll.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        // Appends without notifying the adapter; a null argument is ignored.
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void add(T item) {
        mData.add(item);
    }

    public void remove(int position) {
        // An out-of-range position is ignored without an exception, and the adapter is not
        // notified.
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
        }
    }

    public void clear() {
        mData.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * position is holder.getAdapterPosition() at click time and can be -1.
         */
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        /**
         * position is the holder's getAdapterPosition() at click time, as passed by
         * BaseViewHolder.
         */
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }
}
