/*
 * Shows a paged, pull-to-refresh list of member download log entries. A pull-down, or the
 * automatic refresh started in fillData, requests page 1 through refreshCallBack, which replaces
 * the adapter's rows. Scrolling to the end requests the next page through loadCallBack, which
 * appends rows. Both callbacks share the inherited pageIndex, pageSize and mTotalCount, and
 * registerListener relies on the vipModel and mAdapter that initView creates.
 */
package com.go2.a3e3e.ui.fragment.b1.vip;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.VipDownLogBean;
import com.go2.a3e3e.model.VipModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.vip.VipDownAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;

/**
 * 展示vip的下载统计
 */
public class VipDownLogFragment1B extends BaseListFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    VipDownAdapter mAdapter;
    VipModel vipModel;
    /**
     * Holds the most recent page response; both callbacks overwrite it.
     */
    VipDownLogBean vipDownLogBean;
    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        vipModel=new VipModel(getAppContext());
        setCustomTitle("会员下载统计");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter = new VipDownAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets to the first page so that a refresh reloads from the start instead of
                // continuing from the last loaded page.
                pageIndex = 1;
                vipModel.getVipDownloadLog(pageIndex,pageSize,refreshCallBack);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mTotalCount comes from the last response, so with 40 of 40 rows shown, paging
                // ends without another request.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    // The page is advanced before the request; loadCallBack steps it back on
                    // failure so that a retry asks for the same page.
                    pageIndex=pageIndex+1;
                    vipModel.getVipDownloadLog(pageIndex,pageSize,loadCallBack);
                }
            }
        }, mRecyclerView);
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // Starts the first load through onRefreshBegin, the same path as a manual pull.
        mPtrClassicFrameLayout.autoRefresh();
    }
    private HttpCallBack refreshCallBack =new HttpCallBack(){
        @Override
        public void onResult(Result result) {
            if (result.getCode() == Result.ResultCode.SUCCESS) {
                vipDownLogBean=(VipDownLogBean)result.getData();
                mTotalCount=vipDownLogBean.getTotal();
                mAdapter.setNewData(vipDownLogBean.getVipDownLogs());
                // Turns load-more off when the first page does not fill the screen, so a short
                // list does not trigger a load at once.
                mAdapter.disableLoadMoreIfNotFullPage();
            }else{
                // A failed refresh empties the list instead of keeping stale rows.
                mAdapter.setNewData(null);
            }
        }

        @Override
        public void onFinish() {
            // Ends the pull-down animation on success or failure alike.
            mPtrClassicFrameLayout.refreshComplete();
        }
    };
    private HttpCallBack loadCallBack=new HttpCallBack(){
        @Override
        public void onResult(Result result) {
            if(result.getCode() == Result.ResultCode.SUCCESS){
                vipDownLogBean=(VipDownLogBean) result.getData();
                mTotalCount=vipDownLogBean.getTotal();
                mAdapter.addData(vipDownLogBean.getVipDownLogs());
                // Example: with pageSize 20 and total 45, after page 3 the list holds 45 rows, 45
                // >= 45, so loading stops.
                if(mAdapter.getData().size()>=vipDownLogBean.getTotal()){
                    mAdapter.loadMoreEnd(false);
                }else{
                    mAdapter.loadMoreComplete();
                }
            }else{
                mAdapter.loadMoreFail();
                // Undoes the increment made before the request, so the next load-more asks for the
                // failed page again.
                pageIndex--;
            }
        }
    };
}
