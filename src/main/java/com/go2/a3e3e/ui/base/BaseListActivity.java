/*
 * Supplies list screens with paging fields, empty default handlers for refresh, load-more and item
 * clicks, and an empty-state view. Subclasses override only the handlers they need and call
 * registerAdapterDataObserver once their adapter exists. After that, each full data change that
 * leaves the adapter empty installs a new gray placeholder TextView built by createEmptyView.
 */
package com.go2.a3e3e.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 列表页面基类：分页参数，下拉刷新、加载更多、点击事件的默认实现，列表为空时显示空布局
 */
public abstract class BaseListActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Page counter for subclasses; it starts at 1, so paging here is 1-based.
     */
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
        // Only onChanged is overridden, so range notifications such as notifyItemRemoved do not
        // trigger the check; calling this method twice registers two observers and both run.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getData().isEmpty()) {
                    // A new placeholder is built each time the list is found empty.
                    adapter.setEmptyView(getEmptyView());
                }
            }
        });
    }

    /**
     * 空布局
     */
    protected View getEmptyView() {
        // Override to supply a different placeholder; the default uses this activity as the
        // Context.
        return createEmptyView(this);
    }

    /**
     * Package-private and static so BaseListFragment can build the same placeholder from its host
     * activity.
     */
    static View createEmptyView(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        // setPadding takes pixels, so the 80 above and below does not scale with screen density.
        textView.setPadding(0, 80, 0, 80);
        textView.setText("暂无数据");
        return textView;
    }
}
