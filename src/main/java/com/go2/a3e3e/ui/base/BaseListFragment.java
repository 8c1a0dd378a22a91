/*
 * Gives list fragments the same paging fields, empty default handlers and empty-state hook as
 * BaseListActivity, and reuses its static placeholder builder. Subclasses override the handlers
 * they need and call registerAdapterDataObserver after creating their adapter.
 */
package com.go2.a3e3e.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 列表 Fragment 基类：分页参数，下拉刷新、加载更多、点击事件的默认实现，列表为空时显示空布局
 */
public abstract class BaseListFragment extends BaseFragment implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    protected int pageIndex = 1;
    protected int pageSize = 20;
    protected int mTotalCount;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * 数据变化后列表为空时显示空布局
     */
    protected void registerAdapterDataObserver(final BaseQuickAdapter adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // getActivity() is null while the fragment is detached, and the placeholder needs
                // a Context, so an empty list seen at that time gets no empty view.
                if (adapter.getData().isEmpty() && getActivity() != null) {
                    adapter.setEmptyView(BaseListActivity.createEmptyView(getActivity()));
                }
            }
        });
    }
}
