/*
 * Shows a pull-to-refresh, paged list of product download log entries fetched through
 * ProductModel.getProductDownLog. A refresh resets pageIndex to 1 and replaces the list, and
 * load-more increments pageIndex and appends the rows. Both paths store the latest response, whose
 * total decides when loading stops. fillData starts an automatic refresh, so the first page always
 * arrives through refreshCallBack.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.ProductDownLogBean;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.product.ProductDownLogAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;

/**
 * 产品下载记录
 */
public class ProductDownLogFragment1B extends BaseListFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    ProductModel mProductModel;
    ProductDownLogAdapter mAdapter;
    /**
     * Latest successful response; its total drives the load-more checks, and it stays null until
     * the first success.
     */
    ProductDownLogBean mProductDownLogBean;

    @Override
    protected void initView() {
        setCustomTitle("产品下载记录");
        mProductModel = new ProductModel(getAppContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter = new ProductDownLogAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts from the first page and discards the paging position.
                pageIndex = 1;
                mProductModel.getProductDownLog(pageIndex, pageSize, refreshCallBack);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This relies on a successful response having set mProductDownLogBean. With 20
                // rows loaded and a total of 25 it requests the next page, and with 25 of 25 it
                // ends.
                if (mAdapter.getData().size() >= mProductDownLogBean.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    mProductModel.getProductDownLog(pageIndex, pageSize, loadCallBack);
                }
            }
        }, mRecyclerView);
        // registerAdapterDataObserver is called only after the adapter is bound.
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        // Ties the header's last-update time to this fragment.
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(ProductDownLogFragment1B.this);
        mPtrClassicFrameLayout.autoRefresh();
    }

    private HttpCallBack refreshCallBack = new HttpCallBack() {
        @Override
        public void onResult(Result result) {
            if (result.getCode() == Result.ResultCode.SUCCESS) {
                mProductDownLogBean = (ProductDownLogBean) result.getData();
                mAdapter.setNewData(mProductDownLogBean.getDownLogs());
                // If the first page does not fill the screen, load-more is turned off so it does
                // not fire right away.
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // A failed refresh empties the list.
                mAdapter.setNewData(null);
            }
        }

        @Override
        public void onFinish() {
            // onFinish stops the refresh indicator whatever the outcome.
            mPtrClassicFrameLayout.refreshComplete();
        }
    };
    private HttpCallBack loadCallBack = new HttpCallBack() {
        @Override
        public void onResult(Result result) {
            if (result.getCode() == Result.ResultCode.SUCCESS) {
                mProductDownLogBean = (ProductDownLogBean) result.getData();
                mAdapter.addData(mProductDownLogBean.getDownLogs());
                // Example: 20 rows after this page against a total of 25 keeps loading, and 25 of
                // 25 ends; false leaves the end footer visible.
                if (mAdapter.getData().size() < mProductDownLogBean.getTotal()) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd(false);
                }
            } else {
                mAdapter.loadMoreFail();
                // Rolling pageIndex back means the retry asks for the same page again.
                pageIndex--;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }
}
