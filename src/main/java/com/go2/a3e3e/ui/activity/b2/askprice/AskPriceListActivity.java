/*
 * Shows enquiries as a paged list with pull-to-refresh and scroll loading, and links to the reply
 * list and the new-enquiry form. Every load goes through getAskPriceList: a refresh resets to page
 * 1 and replaces the rows, while a load-more asks for the next page and appends. The inherited
 * pageIndex, pageSize and mTotalCount are shared by both paths. mTotalCount, taken from the
 * server's count, decides when loading stops and feeds the header text through an adapter
 * observer. fillData starts the first load by triggering the refresh listener.
 */
package com.go2.a3e3e.ui.activity.b2.askprice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AskPriceListActivity extends BaseListActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_price_log;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("询价");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * Created as a field initializer, so it already exists when initView binds it to the
     * RecyclerView.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_ask_price_list) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            ImageView ivHead = helper.getView(R.id.ivHead);
            GlideImageLoader.loadDrawable(AskPriceListActivity.this, item.getString("img"), ivHead);
            // create_time is treated as epoch milliseconds; a missing value reads as 0.
            helper.setText(R.id.tvTime, TimeUtils.millis2String(item.getLongValue("create_time")));
            // Only the string "0" reads as 未完成; any other value, including a missing one, reads as
            // 已完成.
            helper.setText(R.id.tvStatus, "0".equals(item.getString("enquiry_state")) ? "未完成" : "已完成");
            helper.setText(R.id.tvNumber, item.getString("quantity"));
            helper.setText(R.id.tvPrice, "¥" + item.getString("expect_price"));
            helper.setText(R.id.tvDes, item.getString("requirement"));
            // Only the reply button is clickable; its taps reach the child-click listener in
            // registerListener.
            helper.addOnClickListener(R.id.tvLookReply);
        }
    };

    @Override
    protected void registerListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The enquiry's id and state are passed to the reply list under these two keys.
                JSONObject item = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("key_enquiry_id", item.getString("id"));
                bundle.putString("key_enquiry_status",item.getString("enquiry_state"));
                startActivity(AskPriceReplyListActivity.class, bundle);
            }
        });


        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Runs on full data changes such as setNewData and notifyDataSetChanged, and shows
                // mTotalCount from the server rather than the number of rows loaded.
                tvNumber.setText(String.format("共有%s个询价商品", mTotalCount));
                if (mAdapter.getData().isEmpty()) {
                    mAdapter.setEmptyView(getEmptyView());
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getAskPriceList(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops without a request once every counted row is loaded: with count 25 and 25
                // rows it ends; with 20 rows it asks for the next page.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    getAskPriceList(false);
                }
            }
        }, mRecyclerView);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        // autoRefresh fires the refresh listener, so the first page is loaded by
        // getAskPriceList(true).
        mRefreshLayout.autoRefresh();
    }

    private void getAskPriceList(final boolean isRefresh) {
        // A load-more advances pageIndex before the request; each of its failure paths steps it
        // back so the next scroll retries the same page.
        if (isRefresh)
            pageIndex = 1;
        else
            pageIndex++;
        String url = CommonUtils.getUrl("/app/seller/enquiry/enquiry-list");
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        httpParams.put("pageSize", pageSize);
        HttpRequest httpRequest = new HttpRequest(this, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // Cached data is used only for a refresh; applying it on a load-more would append
                // a cached page as new rows.
                super.onCacheSuccess(response);
                if (isRefresh)
                    onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                JSONObject data = body.getJSONObject("data");
                if (isRefresh) {
                    // With no data object or no rows the count becomes 0 and setNewData(null)
                    // empties the list, which makes the observer show a count of 0 and the empty
                    // view.
                    if (data == null) {
                        mTotalCount = 0;
                        mAdapter.setNewData(null);
                        return;
                    }
                    JSONArray result = data.getJSONArray("result");
                    if (result == null || result.size() == 0) {
                        mTotalCount = 0;
                        mAdapter.setNewData(null);
                        return;
                    }
                    mTotalCount = data.getIntValue("count");
                    // Rows are replaced in place and the observer is notified once afterwards,
                    // updating the header with the new count.
                    mAdapter.getData().clear();
                    for (int i = 0; i < result.size(); i++)
                        mAdapter.addData(result.getJSONObject(i));
                    mAdapter.notifyDataSetChanged();
                    // If the first page does not fill the screen, load-more is turned off so a
                    // short list does not request more.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (data == null) {
                        pageIndex--;
                        mAdapter.loadMoreFail();
                        return;
                    }
                    JSONArray result = data.getJSONArray("result");
                    // An empty page is handled like a failure: the page number is rolled back and
                    // the footer shows the failed state.
                    if (result == null || result.size() == 0) {
                        pageIndex--;
                        mAdapter.loadMoreFail();
                        return;
                    }
                    mTotalCount = data.getIntValue("count");
                    for (int i = 0; i < result.size(); i++)
                        mAdapter.addData(result.getJSONObject(i));
                    // Example with a page size of 20 and count 45: pages bring the list to 20, 40,
                    // then 45 rows, and only after the third page does size reach count and
                    // loading end.
                    if (mAdapter.getData().size() >= mTotalCount) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed refresh empties the list rather than keeping stale rows.
                if (isRefresh)
                    mAdapter.setNewData(null);
                else {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Only the refresh spinner needs closing here; load-more states are ended by
                // loadMoreEnd, loadMoreComplete or loadMoreFail above.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }


    @OnClick({R.id.tvAsk})
    public void onClick(View view) {
        // Opens the form with no image extra, so an image must be picked and uploaded there.
        if (view.getId() == R.id.tvAsk) {
            startActivity(AskPriceActivity.class);
        }
    }
}
