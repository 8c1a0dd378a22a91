// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity.IExpandable): an
// item whose sub-items BaseQuickAdapter.expand/collapse insert below it or take out.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
