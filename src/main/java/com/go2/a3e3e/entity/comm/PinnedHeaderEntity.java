/*
 * Wraps one row's data with the view type that the multi-type adapter reads through getItemType,
 * plus the name of the group header the row sits under.
 */
package com.go2.a3e3e.entity.comm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 带吸顶标题的列表项
 */
public class PinnedHeaderEntity<T> implements MultiItemEntity {

    private T data;
    private int itemType;
    /**
     * Name of the group this row belongs to, read by whatever draws the pinned header.
     */
    private String pinnedHeaderName;

    public PinnedHeaderEntity(T data, int itemType, String pinnedHeaderName) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }
}
