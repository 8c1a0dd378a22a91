/*
 * Shows the supplier's enquiry messages as a paged list and opens the reply screen for a tapped
 * message. fillData starts an automatic refresh, and the refresh listener loads page 1 through
 * getEnquiryMsgList(true). Scrolling to the end loads further pages through
 * getEnquiryMsgList(false). That method shares the inherited pageIndex, pageSize and mTotalCount
 * with the load-more listener. Each response either replaces the adapter's rows or appends to
 * them, and it moves the adapter's load-more footer into its next state.
 */
package com.go2.a3e3e.ui.activity.b1.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amulyakhare.textdrawable.TextDrawable;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b2.askprice.AskPriceReplyActivity;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

//询单消息列表界面
public class EnquiryMsgListActivity extends BaseListActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Assigned in initView and dereferenced by convert, so no row may be bound before initView has
     * run.
     */
    TextDrawable.IShapeBuilder build;
    /**
     * Each row is a raw JSON object from the server's "list" array, read by the keys username,
     * message and created_time.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_msg_list) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            String title = item.getString("username");
            if (!TextUtils.isEmpty(title)) {
                // The avatar is the first character of the username. Rows with a null or empty
                // username have the avatar cleared.
                helper.setImageDrawable(R.id.ivHead, build.buildRound(title.substring(0, 1),
                        getResources().getColor(R.color.collection_goods)));
            } else {
                helper.setImageDrawable(R.id.ivHead, null);
            }
            helper.setText(R.id.tvStoreName, title);
            // The message is parsed as HTML, so markup in it shows as styled text rather than
            // literal tags.
            helper.setText(R.id.tvNotice, Html.fromHtml(item.getString("message")));
            helper.setText(R.id.tvDate, item.getString("created_time"));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("询单消息");
        build = TextDrawable.builder().beginConfig()
                .fontSize(SizeUtils.sp2px(16))
                .textColor(Color.WHITE)
                .endConfig();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getEnquiryMsgList(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request once the rows already loaded reach the last reported total;
                // with a total of 25 and 25 rows shown, the end footer appears and no request is
                // sent.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    getEnquiryMsgList(false);
                }
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject orderObj = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The whole row is passed on as a JSON string, so the reply screen gets every
                // field the list received.
                bundle.putString("key_enquiry_info", orderObj.toJSONString());
                startActivity(AskPriceReplyActivity.class, bundle);
            }
        });
        registerAdapterDataObserver(mAdapter);
    }

    //获取询单消息列表
    private void getEnquiryMsgList(final boolean isRefresh) {
        // The page number moves before the request is built, and the load-more failure paths step
        // it back, so a retry asks for the same page again; if page 3 fails, pageIndex returns to
        // 2 and the next attempt asks for 3.
        if (isRefresh) pageIndex = 1;
        else pageIndex++;
        String url = CommonUtils.getUrl("/app/supplier/message/enquiry-message");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // A cached response is shown only for a refresh, by passing it through onSuccess.
                // A cached page is therefore never appended during load-more.
                if (isRefresh)
                    onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject dataObj = response.body().getJSONObject("data");
                if (isRefresh) {
                    // A missing data object or an empty list on refresh empties the screen, and
                    // mTotalCount keeps its previous value because it is read only further down.
                    if (dataObj == null) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    JSONArray dataList = dataObj.getJSONArray("list");
                    if (dataList == null || dataList.size() == 0) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    // The total is taken from every non-empty response, so the load-more checks
                    // always compare against the newest count.
                    mTotalCount = dataObj.getIntValue("total");
                    mAdapter.getData().clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        JSONObject subObject = dataList.getJSONObject(i);
                        mAdapter.getData().add(subObject);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Stops load-more from firing when the first page does not fill the visible
                    // list.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (dataObj == null) {
                        // Shows the footer's retry state; the page counter is undone so the same
                        // page is requested again.
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray dataList = dataObj.getJSONArray("list");
                    if (dataList == null || dataList.size() == 0) {
                        // An empty page means nothing is left; passing false keeps the end footer
                        // visible instead of hiding it.
                        mAdapter.loadMoreEnd(false);
                        pageIndex--;
                        return;
                    }
                    mTotalCount = dataObj.getIntValue("total");
                    for (int i = 0; i < dataList.size(); i++) {
                        JSONObject subObject = dataList.getJSONObject(i);
                        // Rows are appended one at a time, each as a separate insertion in the
                        // adapter.
                        mAdapter.addData(subObject);
                    }
                    // With a total of 25 and 25 rows now loaded, the end footer is shown; with 20
                    // rows, load-more stays enabled for the next page.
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
                    // A failed refresh empties the list rather than keeping rows from an earlier
                    // load.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh started the pull-to-refresh animation, so only a refresh stops it
                // here, for success and error alike.
                if (isRefresh)
                    mRefreshLayout.finishRefresh();
            }
        });
        request.exeAsyncPost();
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        super.fillData(savedInstanceState);
        // Triggers the refresh listener set in registerListener, so the first page loads through
        // the same path as a manual pull.
        mRefreshLayout.autoRefresh();
    }
}
