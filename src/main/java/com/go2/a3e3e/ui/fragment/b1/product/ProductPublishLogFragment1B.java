/*
 * Shows the product publish records page by page in a pull-to-refresh list. A pull, or the
 * autoRefresh in fillData, requests page 1 through ProductModel, and refreshCallBack replaces the
 * list. Load-more raises pageIndex and requests the next page, and loadCallBack appends it. Both
 * callbacks update mTotalCount, and the load-more check compares the row count with it before any
 * request.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.ProductPushLogBean;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.product.ProductPushLogAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;

/**
 * 产品-发布纪录
 */
public class ProductPublishLogFragment1B extends BaseListFragment {

    /**
     * Created in initView, so the refresh and load-more handlers must not run before it.
     */
    ProductModel mProductModel;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    ProductPushLogAdapter mAdapter;
    /**
     * Last parsed page; only its total and its log list are used.
     */
    ProductPushLogBean mPushLogBean;

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        setCustomTitle("产品发布记录");
        mProductModel = new ProductModel(getAppContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter = new ProductPushLogAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts from page 1, and its result replaces the list.
                pageIndex = 1;
                mProductModel.getProductPushLog(pageIndex, pageSize, refreshCallBack);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops without a request once the rows reach the last known total; otherwise the
                // page number rises before the call.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    mProductModel.getProductPushLog(pageIndex, pageSize, loadCallBack);
                }
            }
        }, mRecyclerView);
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        // Set before autoRefresh so the header's last-update time is tied to this fragment.
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.autoRefresh();
    }

    private HttpCallBack refreshCallBack = new HttpCallBack() {
        @Override
        public void onResult(Result result) {
            // On success the list is replaced and the total stored; any other result code clears
            // the list.
            if (result.getCode() == Result.ResultCode.SUCCESS) {
                mPushLogBean = (ProductPushLogBean) result.getData();
                mTotalCount = mPushLogBean.getTotal();
                mAdapter.setNewData(mPushLogBean.getPushLogs());
                // If the first page does not fill the screen, the adapter turns load-more off.
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                mAdapter.setNewData(null);
            }
        }

        @Override
        public void onFinish() {
            // Only the refresh callback stops the pull header; loadCallBack settles its own state
            // in onResult.
            mPtrClassicFrameLayout.refreshComplete();
        }
    };

    private HttpCallBack loadCallBack = new HttpCallBack() {
        @Override
        public void onResult(Result result) {
            if (result.getCode() == Result.ResultCode.SUCCESS) {
                mPushLogBean = (ProductPushLogBean) result.getData();
                mTotalCount = mPushLogBean.getTotal();
                mAdapter.addData(mPushLogBean.getPushLogs());
                // Compares against the total in this response, so 30 rows with a total of 30 end
                // the list.
                if (mAdapter.getData().size() >= mPushLogBean.getTotal()) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else {
                mAdapter.loadMoreFail();
                // Rolling back the page number makes the next load-more request the same page
                // again.
                pageIndex--;
            }
        }
    };
}
