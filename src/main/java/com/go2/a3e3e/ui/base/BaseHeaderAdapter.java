/*
 * Base multi-type adapter whose constructor calls addItemTypes, so each subclass registers its
 * header and row layouts as soon as it is created.
 */
package com.go2.a3e3e.ui.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 分组头适配器（配合 PinnedHeaderItemDecoration）：子类在 addItemTypes 里注册分组头和条目的布局
 */
public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseHeaderAdapter() {
        // With null data, the underlying quick adapter starts from an empty list.
        this(null);
    }

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // Runs before the subclass's field initialisers and constructor body, so addItemTypes must
        // not rely on subclass fields.
        addItemTypes();
    }

    protected abstract void addItemTypes();
}
