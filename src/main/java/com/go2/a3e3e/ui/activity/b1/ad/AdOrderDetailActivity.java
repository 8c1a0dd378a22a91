/*
 * Shows the ad items of one order, whose id comes from the launching intent, as a pull-to-refresh,
 * paged list. fillData triggers an automatic refresh, and the pull handler turns it into
 * getOrderList(true). The load-more listener calls getOrderList(false) until the loaded row count
 * reaches the server-reported total. Both paths post to the order-list endpoint, sharing pageIndex
 * and mTotalCount, and fill the adapter. Tapping a row's setting button opens
 * SettingAdProductOrderDetailActivity with that row's JSON.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class AdOrderDetailActivity extends BaseListActivity {
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final int RC_SETTING_AD_PRODUCT = 0x5A;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private String orderId;

    int mPosition;

    /**
     * Each row is one order object, but only the first entry of its adOrderItems array is shown.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_ad_order_detail) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            JSONArray array = item.getJSONArray("adOrderItems");
            // A missing or empty item array clears every field, so a recycled holder never shows
            // the previous row's values.
            if (array != null && array.size() > 0) {
                JSONObject childItem = array.getJSONObject(0);
                GlideImageLoader.loadDrawable(mContext, childItem.getString("prodcut_image"), (ImageView) helper.getView(R.id.ivImage));
                helper.setText(R.id.tvAdId, String.format("广告ID: %s", childItem.getString("id")));
                helper.setText(R.id.tvAdCode, childItem.getString("targetName"));
                helper.setText(R.id.tvAdTime, String.format("广告时间: %s %s", childItem.getString("minDate"), childItem.getString("maxDate")));
                helper.setText(R.id.tvOrderTime, String.format("订购时间: %s", childItem.getString("orderTime")));

                // The adCode picks the product label: "e3e3_u" shows "用户中心" and anything else
                // shows "一手货源".
                if ("e3e3_u".equals(childItem.getString("adCode"))) {
                    helper.setText(R.id.tvProductName, "用户中心");
                } else if ("e3e3_aps".equals(childItem.getString("adCode"))) {
                    helper.setText(R.id.tvProductName, "一手货源");
                } else {
                    helper.setText(R.id.tvProductName, "一手货源");
                }
                helper.setText(R.id.tv_amount, String.format("￥%s", childItem.getString("amount")));

                // With this adapter's setGone, true means visible, so only "1" shows the setting
                // button; any other or missing value hides it.
                if ("1".equals(childItem.getString("show_set_ad"))) {
                    helper.setGone(R.id.tvSettingAd, true);
                } else {
                    helper.setGone(R.id.tvSettingAd, false);
                }
            } else {
                helper.setImageDrawable(R.id.ivImage, null);
                helper.setText(R.id.tvAdId, "");
                helper.setText(R.id.tvAdCode, "");
                helper.setText(R.id.tvAdTime, "");
                helper.setText(R.id.tvOrderTime, "");
                helper.setText(R.id.tvProductName, "");
                helper.setText(R.id.tv_amount, "");
                helper.setGone(R.id.tvSettingAd, false);
            }

            helper.setText(R.id.tvOrderCode, String.format("订单编号: %s", item.getString("id")));

            // Registers the button for the item-child click listener, which is set in
            // registerListener.
            helper.addOnClickListener(R.id.tvSettingAd);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("订单详情");
        // The order id is sent with every page request; if the extra is absent it is null.
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalLinearOffsetsItemDecoration5());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getOrderList(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This check stops paging before a request once the list already holds mTotalCount
                // rows.
                if (mAdapter.getData().size() >= mTotalCount)
                    mAdapter.loadMoreEnd(false);
                else
                    getOrderList(false);
            }
        }, mRecyclerView);

        registerAdapterDataObserver(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole row object is serialized into the intent extra "key_ad_info".
                JSONObject item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvSettingAd:
                        Intent intent = new Intent(AdOrderDetailActivity.this, SettingAdProductOrderDetailActivity.class);
                        intent.putExtra("key_ad_info", item.toJSONString());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // The automatic refresh fires onRefreshBegin, which performs the first load.
        mPtrClassicFrameLayout.autoRefresh();
    }

    /**
     * Refresh resets pageIndex to 1, and load-more increments it before the request; every
     * load-more failure path decrements it again. For example, with two pages loaded pageIndex is
     * 2, load-more asks for 3, and after a failure it returns to 2, so the next attempt asks for
     * page 3 again.
     */
    private void getOrderList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String httpUrl = CommonUtils.getUrl("/app/supplier/ad/order-list");
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        httpParams.put("pageSize", pageSize);
        httpParams.put("orderId", orderId);

        HttpRequest httpRequest = new HttpRequest(this, httpUrl, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                if (isRefresh)
                    onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject o = response.body().getJSONObject("data");
                if (isRefresh) {
                    // On refresh, a missing data object or an empty list clears the adapter and
                    // skips the total update.
                    if (o == null) {
                        mAdapter.setNewData(null);
                        return;
                    }

                    JSONArray category = o.getJSONArray("list");
                    if (category != null && category.size() > 0) {
                    } else {
                        mAdapter.setNewData(null);
                        return;
                    }

                    // The total drives both the load-more guard and the end-of-list check below.
                    mTotalCount = o.getIntValue("total");
                    // The old rows are cleared in place and replaced, and one notifyDataSetChanged
                    // redraws the list.
                    mAdapter.getData().clear();
                    for (int i = 0; i < category.size(); i++) {
                        mAdapter.getData().add(category.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();

                    // If the first page does not fill the screen, load-more is turned off.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // On load-more, an empty or missing page is treated as a failure, so the user
                    // can retry.
                    if (o == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }

                    JSONArray category = o.getJSONArray("list");
                    if (category != null && category.size() > 0) {
                    } else {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }

                    mTotalCount = o.getIntValue("total");
                    for (int i = 0; i < category.size(); i++) {
                        mAdapter.getData().add(category.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();

                    // For example, with total 25 and page size 10, the third page brings the count
                    // to 25, and loadMoreEnd is called.
                    if (mAdapter.getData().size() >= mTotalCount)
                        mAdapter.loadMoreEnd(false);
                    else
                        mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed refresh empties the list, and a failed page shows the retry state and
                // rolls pageIndex back.
                if (isRefresh)
                    mAdapter.setNewData(null);
                else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The pull header is released only for refreshes, because load-more has its own
                // footer state.
                if (isRefresh) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }
}
