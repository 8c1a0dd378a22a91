// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity.MultiItemEntity):
// an item whose type picks its layout in a BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
