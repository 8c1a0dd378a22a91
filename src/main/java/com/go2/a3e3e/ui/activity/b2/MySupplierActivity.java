/*
 * Lists the user's suppliers in a refreshable, paged list using the adapter's own load-more
 * footer. initView binds the adapter, registers the activity as refresh, load-more and child-click
 * listener, and calls autoRefresh, which leads to onRefresh and loadData(true). loadData posts the
 * collection endpoint with collect_type 1 and replaces or appends rows; onLoadMoreRequested stops
 * asking once the adapter holds mTotalCount items. Row taps open the store home, dial the supplier
 * or start a QQ chat.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.MySupplier;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.MySupplierAdapter;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.e3e3.common.EUtils;

public class MySupplierActivity extends BaseListActivity {

    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    MySupplierAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("我的供应商");

        mAdapter = new MySupplierAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        // Binding to the RecyclerView before setOnLoadMoreListener ties the load-more footer to
        // this same list.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);

        registerAdapterDataObserver(mAdapter);

        // Starts the first load through onRefresh, with the refresh animation showing.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // No request is sent once every item is loaded, e.g. 40 rows with a total of 40 ends load
        // more, while 20 of 40 requests the next page.
        if (mAdapter.getData().size() >= mTotalCount) {
            mAdapter.loadMoreEnd();
        } else {
            loadData(false);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);

        // The item is looked up by position, then the clicked child's id picks the action.
        MySupplier mySupplier = mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.rl_content:
                EUtils.startStoreHome(this, mySupplier.getSupplier_user_id());
                break;
            case R.id.ivCall: //拨打电话
                CommonUtils.callPhone(getApplicationContext(), mySupplier.getMobile());
                break;
            case R.id.flChatQQ: //QQ聊天
                CommonUtils.startQQChat(mySupplier.getSupplier_user_id());
                break;
        }
    }

    private void loadData(final boolean isRefresh) {

        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String url = CommonUtils.getUrl("/app/seller/collection/collection");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        // collect_type 1 selects suppliers on the same collection endpoint FollowProductActivity
        // uses with 2.
        params.put("collect_type", 1);

        HttpRequest httpRequest = new HttpRequest(this, url, params);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached replies are applied only on refresh, through onSuccess; load more relies
                // on the network reply alone.
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Expected reply: body.data holds "total" and a "data" array of suppliers.
                JSONObject jsonObject = response.body().getJSONObject("data");
                if (isRefresh) {
                    // A missing or empty reply on refresh clears the list; no separate error
                    // screen is shown here.
                    if (jsonObject == null) {
                        mAdapter.setNewData(null);
                        return;
                    }

                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.setNewData(null);
                        return;
                    }

                    mTotalCount = jsonObject.getIntValue("total");

                    mAdapter.setNewData(JSON.parseArray(jsonArray.toJSONString(), MySupplier.class));
                    // Turns load more off when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else { //加载下一页
                    if (jsonObject == null) {
                        // loadMoreFail shows the retry footer, and the rollback makes that retry
                        // ask for the same page again.
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = jsonObject.getIntValue("total");

                    mAdapter.addData(JSON.parseArray(jsonArray.toJSONString(), MySupplier.class));

                    // E.g. total 25 with 20 rows loaded: a 5-row page brings the count to 25, so
                    // load more ends; false keeps the no-more footer visible.
                    if (mAdapter.getData().size() >= mTotalCount) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }


            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only the refresh indicator is stopped here; the load-more footer is settled by
                // the adapter calls above.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_refresh_recyclerview_new;
    }

}
