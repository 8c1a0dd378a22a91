/*
 * Shows a paged list of a merchant's dynamics for the user id passed in KEY_USER_ID, with
 * pull-to-refresh and load-more. onRefresh and onLoadMoreRequested both feed loadData. loadData
 * sets pageIndex (1 for a refresh, the next page otherwise), posts the request, fills the adapter
 * from data.list and stores data.total in mTotalCount. Load-more stops once the adapter holds
 * mTotalCount items, and a failed page rolls pageIndex back so the same page is requested again.
 */
package com.go2.a3e3e.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.MerchantDynamic;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.MerchantDynamicAdapter;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class MerchantDynamicActivity extends BaseListActivity {

    public static final String KEY_USER_ID = "key_user_id";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;


    String userId;
    MerchantDynamicAdapter mAdapter = new MerchantDynamicAdapter();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("店铺动态");

        // userId is sent as supplier_user_id exactly as received.
        userId = getIntent().getStringExtra(KEY_USER_ID);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        registerAdapterDataObserver(mAdapter);
        // autoRefresh fires the refresh listener, so the first page is loaded through onRefresh
        // without a separate request.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        //刷新数据
        loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();

        //判断是否已加载完毕
        if (mAdapter.getData().size() >= mTotalCount) {
            mAdapter.loadMoreEnd(false);
        } else {
            loadData(false);
        }
    }

    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            //刷新数据时，页码从1开始
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String url = CommonUtils.getUrl("/app/common/public/dynamic");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("supplier_user_id", userId);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject dataJson = response.body().getJSONObject("data");
                if (isRefresh) {//下拉刷新

                    // On refresh, a missing data object or an empty list clears the list and
                    // returns before mTotalCount is updated.
                    if (dataJson == null) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }

                    JSONArray jsonArray = dataJson.getJSONArray("list");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }

                    mTotalCount = dataJson.getIntValue("total");
                    List<MerchantDynamic> dataList = JSON.parseArray(jsonArray.toJSONString(), MerchantDynamic.class);

                    mAdapter.setNewData(dataList);
                    // Turns off load-more when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();

                } else {//上拉加载

                    if (dataJson == null) {
                        mAdapter.loadMoreFail();
                        // Rolling back pageIndex makes the next load-more retry this page, e.g. a
                        // failed page 3 returns pageIndex to 2 and the retry increments it to 3
                        // again.
                        pageIndex--;
                        return;
                    }

                    JSONArray jsonArray = dataJson.getJSONArray("list");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }

                    mTotalCount = dataJson.getIntValue("total");
                    List<MerchantDynamic> dataList = JSON.parseArray(jsonArray.toJSONString(), MerchantDynamic.class);

                    mAdapter.addData(dataList);
                    // The same end check as in onLoadMoreRequested, applied right after appending.
                    if (mAdapter.getData().size() >= mTotalCount) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {//下拉刷新
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();

                } else {//上拉加载
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh has a spinner to stop; the load-more state is settled in
                // onSuccess and onError.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        request.exeAsyncPost();
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_refresh_recyclerview_new;
    }
}
