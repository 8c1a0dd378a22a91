// Stand-in for vlayout (com.alibaba.android.vlayout.DelegateAdapter): one RecyclerView adapter made
// of sub-adapters shown one after the other, in list order. Each sub-adapter binds its own rows
// (with positions counted from its start) and gives the LayoutHelper of its part; the layout
// manager gets the helpers with their ranges whenever the parts change. Without consistent item
// types, each (sub-adapter index, sub-type) pair gets its own view type, by the Cantor pairing.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager mLayoutManager;
    private final boolean mHasConsistItemType;
    private final List<Part> mParts = new ArrayList<>();
    private final SparseArray<Adapter> mTypeOwners = new SparseArray<>();

    /** A sub-adapter with its helper, its start position and the observer that follows it. */
    private final class Part extends RecyclerView.AdapterDataObserver {
        final Adapter adapter;
        final LayoutHelper helper;
        int start;

        Part(Adapter adapter) {
            this.adapter = adapter;
            this.helper = adapter.onCreateLayoutHelper();
        }

        @Override
        public void onChanged() {
            updateRanges();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeChanged(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeInserted(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeRemoved(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateRanges();
            notifyDataSetChanged();
        }
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        mLayoutManager = layoutManager;
        mHasConsistItemType = hasConsistItemType;
    }

    /** Replaces all sub-adapters with these, in this order. */
    public void setAdapters(List<Adapter> adapters) {
        for (Part part : mParts) {
            part.adapter.unregisterAdapterDataObserver(part);
        }
        mParts.clear();
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                Part part = new Part(adapter);
                adapter.registerAdapterDataObserver(part);
                mParts.add(part);
            }
        }
        updateRanges();
        notifyDataSetChanged();
    }

    private List<Adapter> adapters() {
        List<Adapter> list = new ArrayList<>();
        for (Part part : mParts) {
            list.add(part.adapter);
        }
        return list;
    }

    /** Adds a sub-adapter after the others. */
    public void addAdapter(Adapter adapter) {
        List<Adapter> list = adapters();
        list.add(adapter);
        setAdapters(list);
    }

    public void removeAdapter(Adapter adapter) {
        List<Adapter> list = adapters();
        if (list.remove(adapter)) {
            setAdapters(list);
        }
    }

    private void updateRanges() {
        int start = 0;
        List<LayoutHelper> helpers = new ArrayList<>();
        for (Part part : mParts) {
            part.start = start;
            int count = part.adapter.getItemCount();
            part.helper.setRange(start, start + count - 1);
            helpers.add(part.helper);
            start += count;
        }
        mLayoutManager.setLayoutHelpers(Collections.unmodifiableList(helpers));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mLayoutManager.attach(recyclerView);
    }

    private Part findPart(int position) {
        for (Part part : mParts) {
            if (position >= part.start && position < part.start + part.adapter.getItemCount()) {
                return part;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Part part : mParts) {
            count += part.adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Part part = findPart(position);
        if (part == null) {
            return -1;
        }
        int subType = part.adapter.getItemViewType(position - part.start);
        if (subType < 0 || mHasConsistItemType) {
            mTypeOwners.put(subType, part.adapter);
            return subType;
        }
        return cantor(subType, mParts.indexOf(part));
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Adapter owner = mTypeOwners.get(viewType);
        if (owner != null) {
            return owner.onCreateViewHolder(parent, viewType);
        }
        // reverse of the Cantor pairing: viewType = (k1 + k2)(k1 + k2 + 1) / 2 + k2
        int w = (int) Math.floor((Math.sqrt(8.0 * viewType + 1) - 1) / 2);
        int index = viewType - (w * w + w) / 2;
        int subType = w - index;
        return mParts.get(index).adapter.onCreateViewHolder(parent, subType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Part part = findPart(position);
        if (part != null) {
            part.adapter.onBindViewHolder(holder, position - part.start);
        }
    }

    private static int cantor(int k1, int k2) {
        return (k1 + k2) * (k1 + k2 + 1) / 2 + k2;
    }

    /** A sub-adapter: a plain RecyclerView adapter that also says how its part is laid out. */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
