/*
 * Lists the store's application items with their state and last-change time, loaded from the
 * apply-detail endpoint without parameters. Each pull-to-refresh reloads the full list and
 * replaces the adapter rows, and fillData starts the first refresh. onFinish closes the refresh
 * header after every load. Tapping a row or its detail button opens ApplyLogFragment through
 * CommonUtils.startCommon1BActivity. The item's name is passed as "type", the key that fragment
 * reads to load its records.
 */
package com.go2.a3e3e.ui.fragment.b1.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.Response;

public class ApplyPlanFragment extends BaseListFragment {
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Unlike the record rows, only the state label is colored here. States -1, 0 and 1 are blue
     * and 2 uses the supporting text color, while other values leave the label untouched.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_apply_plan_list) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tvTitle, item.getString("title"));
            // Parses last_modify_time with TimeUtils' default pattern and formats the resulting
            // millis back with that same pattern.
            helper.setText(R.id.tvDealTime, TimeUtils.millis2String(TimeUtils.string2Millis(item.getString("last_modify_time"))));
            if ("-1".equals(item.getString("state"))) {
                helper.setText(R.id.tvState, "已拒绝");
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.blue_2b));
            } else if ("0".equals(item.getString("state"))) {
                helper.setText(R.id.tvState, "审核中");
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.blue_2b));
            } else if ("1".equals(item.getString("state"))) {
                helper.setText(R.id.tvState, "进行中");
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.blue_2b));
            } else if ("2".equals(item.getString("state"))) {
                helper.setText(R.id.tvState, "已完成");
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.supporting_txt_color));
            }

            // Registering the child view is what routes detail-button taps to the item-child
            // listener set in registerListener.
            helper.addOnClickListener(R.id.tvDetail);
        }
    };

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        setCustomTitle("申请进度");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerAdapterDataObserver(mAdapter);

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getApplyPlan();
            }
        });

        final BaseQuickAdapter.OnItemClickListener openLog = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position, so getItem returns the JSONObject bound to the
                // tapped row.
                JSONObject item = mAdapter.getItem(position);

                Bundle bundle = new Bundle();
                // The row's name field becomes the "type" value, so each row opens only the
                // records of its own kind.
                bundle.putString("type", item.getString("name"));
                CommonUtils.startCommon1BActivity(getAppContext(), ApplyLogFragment.class, bundle);
            }
        };
        mAdapter.setOnItemClickListener(openLog);
        // The detail button opens the same records as a tap on the row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> openLog.onItemClick(adapter, view, position));
    }

    private void getApplyPlan() {
        String url = CommonUtils.getUrl("/app/supplier/store/apply-detail");
        HttpRequest mHttpRequest = new HttpRequest(this, url);
        mHttpRequest.setAutoGetToken(true);
        mHttpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // A cached reply is drawn through onSuccess too, so the list can appear before the
                // network reply and is then replaced by it.
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                JSONArray data = jsonObject.getJSONArray("data");
                // A null or empty data array shows an empty list. Otherwise the rows are replaced
                // in place and redrawn once.
                if (data == null || data.size() == 0) {
                    mAdapter.setNewData(null);
                    return;
                }

                mAdapter.getData().clear();
                for (int i = 0; i < data.size(); i++) {
                    mAdapter.getData().add(data.getJSONObject(i));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Errors clear the list as well, so no rows from an earlier refresh remain after a
                // failed one.
                mAdapter.setNewData(null);
            }

            @Override
            public void onFinish() {
                // Called after either outcome to stop the refresh indicator.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
        mHttpRequest.exeAsyncPost();
    }

}
