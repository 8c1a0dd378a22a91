/*
 * Shows the supplier ranking. A header card holds the user's own title, rank, score, level and a
 * collapsible two-column grid of per-type scores. Below it is a paged list of other suppliers'
 * rankings. Pulling to refresh, or the automatic refresh in fillData, calls
 * getMerchantRanking(true), which resets to page 1 and rebuilds both the header and the list.
 * Scrolling to the end calls getMerchantRanking(false), which appends the next page. The inherited
 * pageIndex, pageSize and mTotalCount are shared between these paths, and they decide when loading
 * more stops.
 */
package com.go2.a3e3e.ui.activity.b1.merchant;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.a3e3e.ui.widgets.app.LevelFlowLayout;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MerchantRankingActivity extends BaseListActivity {
    @BindView(R.id.flLevel)
    LevelFlowLayout flLevel;
    @BindView(R.id.rl_header)
    View rl_header;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.mDetailRecycler)
    RecyclerView mDetailRecycler;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Fills the detail grid. Each JSON item becomes one "type: score" cell.
     */
    BaseQuickAdapter<JSONObject,BaseViewHolder> mDetailAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_merchant_ranking_detail) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tvDetail,item.getString("type")+": "+item.getString("score"));
        }
    };
    /**
     * Fills the ranking list. Each row takes username, rank, score and an integer level from the
     * item, and a missing level reads as 0 through getIntValue.
     */
    BaseQuickAdapter<JSONObject,BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_merchant_ranking_list) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tvName,item.getString("username"));
            helper.setText(R.id.tvRank,"排名："+item.getString("rank")+"名");
            helper.setText(R.id.tvScore,"积分："+item.getString("score")+"分");

            LevelFlowLayout flLevel = helper.getView(R.id.flLevel);

            flLevel.setLevel(item.getIntValue("level"));

        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_ranking;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("供应商排名");
        mDetailRecycler.setLayoutManager(new GridLayoutManager(this,2));
        mDetailAdapter.bindToRecyclerView(mDetailRecycler);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMerchantRanking(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops asking the server once the loaded rows reach the total reported by the
                // last response. For example, with 30 rows loaded and a total of 30, the list
                // shows its end.
                if (mAdapter.getData().size() >= mTotalCount){
                    mAdapter.loadMoreEnd(false);
                }else {
                    getMerchantRanking(false);
                }
            }
        },mRecyclerView);
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // autoRefresh starts the pull-to-refresh animation and fires onRefreshBegin, so the first
        // page is loaded through the same path as a manual pull.
        mPtrClassicFrameLayout.autoRefresh();
    }
    /**
     * Requests one page of rankings. A refresh resets pageIndex to 1, and a load-more increments
     * it first. For example, after refreshing page 1, the next load-more asks for page 2. If that
     * call fails or returns nothing, pageIndex is stepped back to 1, so the next attempt asks for
     * page 2 again.
     */
    private void getMerchantRanking(final boolean isRefresh){
        if (isRefresh){
            pageIndex=1;
        }else {
            pageIndex++;
        }
        String url= CommonUtils.getUrl("/app/supplier/ad/top");
        HttpParams httpParams = new HttpParams();
        httpParams.put("page",pageIndex);
        httpParams.put("pageSize",pageSize);

        HttpRequest httpRequest = new HttpRequest(MerchantRankingActivity.this, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack(){
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                if (isRefresh){
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                if (isRefresh){
                    // On refresh, a response with no data empties the list and leaves the header
                    // and mTotalCount as they were.
                    if(data==null){
                        mAdapter.setNewData(null);
                        return;
                    }
                    JSONObject detail = data.getJSONObject("detail");
                    // The header card is shown only when detail is present. Otherwise its
                    // visibility stays as it was set before.
                    if (detail!=null){
                        rl_header.setVisibility(View.VISIBLE);
                        tvName.setText(detail.getString("title"));
                        tvRank.setText("您的排名: "+detail.getString("rank")+"名");
                        tvScore.setText("积分: "+detail.getString("score")+"分");
                        flLevel.setLevel(detail.getIntValue("level"));

                        // The old detail cells are cleared before refilling, so repeated refreshes
                        // do not stack duplicates. An absent or empty details array leaves the
                        // grid empty.
                        mDetailAdapter.getData().clear();
                        JSONArray details = detail.getJSONArray("details");
                        if (details!=null && details.size()>0){
                            if (details!=null && details.size()>0){
                                for (int i=0;i<details.size();i++){
                                    mDetailAdapter.getData().add(details.getJSONObject(i));
                                }
                            }
                        }
                        mDetailAdapter.notifyDataSetChanged();
                    }

                    JSONArray list = data.getJSONArray("list");
                    // An empty first page clears the list and returns before mTotalCount is
                    // updated.
                    if (list==null || list.size()<=0){
                        mAdapter.setNewData(null);
                        return;
                    }

                    mTotalCount = data.getIntValue("total");
                    mAdapter.getData().clear();
                    for (int i=0;i<list.size();i++){
                        mAdapter.getData().add(list.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Turns load-more off when the first page does not fill the screen. This keeps
                    // a short list from immediately asking for page 2.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }else {
                    // On load-more, missing data or an empty list counts as a failure. pageIndex
                    // is rolled back so a retry requests the same page.
                    if(data==null){
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray list = data.getJSONArray("list");
                    if (list==null || list.size()<=0){
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    for (int i=0;i<list.size();i++){
                        mAdapter.getData().add(list.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Worked case: with a total of 25 and 20 rows loaded, loading continues. After
                    // the next page brings the count to 25, the end marker is shown.
                    if (mAdapter.getData().size() >= mTotalCount){
                        mAdapter.loadMoreEnd(false);
                    }else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed refresh clears the list. A failed load-more marks the footer as failed
                // and undoes the page increment.
                if (isRefresh){
                    mAdapter.setNewData(null);
                }else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isRefresh){
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }

    @OnClick({R.id.tvExpand})
    public void onClick(View view){
        if (view.getId()==R.id.tvExpand){
            if (mDetailRecycler.getVisibility()==View.VISIBLE){
                mDetailRecycler.setVisibility(View.GONE);
            }else {
                mDetailRecycler.setVisibility(View.VISIBLE);
            }
        }
    }
}
