/*
 * Shows the application records of one type as a pull-to-refresh list. The type comes from the
 * hosting activity's intent extra "type" and is posted to the store records endpoint. The "data"
 * array of the reply replaces the adapter's rows. Each load is started by the refresh handler set
 * in registerListener, and fillData starts the first one through autoRefresh. Every request path
 * ends in onFinish, which closes the refresh header.
 */
package com.go2.a3e3e.ui.fragment.b1.store;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 申请记录列表
 */
public class ApplyLogFragment extends BaseListFragment {

    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Binds one record per row, comparing state as text. For example, state "-1" shows 已拒绝
     * (rejected) and state "2" shows 已完成 (completed). States -1, 0 and 1 color the time, title and
     * label blue, and state 2 uses the supporting text color. Any other value sets no label and no
     * colors.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.layout_apply_log_item) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tvTime, item.getString("create_time"));
            helper.setText(R.id.tvTitle, item.getString("title"));

            if ("-1".equals(item.getString("state"))) {
                helper.setText(R.id.tvState, "已拒绝");
                helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.blue_2b));
                helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.blue_2b));
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.blue_2b));

            } else if ("0".equals(item.getString("state"))) {
                helper.setText(R.id.tvState, "审核中");
                helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.blue_2b));
                helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.blue_2b));
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.blue_2b));

            } else if ("1".equals(item.getString("state"))) {
                helper.setText(R.id.tvState, "进行中");
                helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.blue_2b));
                helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.blue_2b));
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.blue_2b));

            } else if ("2".equals(item.getString("state"))) {
                helper.setText(R.id.tvState, "已完成");
                helper.setTextColor(R.id.tvTime, mContext.getResources().getColor(R.color.supporting_txt_color));
                helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.supporting_txt_color));
                helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.supporting_txt_color));
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        setCustomTitle("申请进度");

        // The adapter is a field, so it already exists when it is bound to the list here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);


    }

    @Override
    protected void registerListener() {
        super.registerListener();

        registerAdapterDataObserver(mAdapter);

        // Every pull, and the autoRefresh in fillData, reloads the whole list; there is no paging.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getApplyLogList();
            }
        });

    }

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.autoRefresh();
    }

    private void getApplyLogList() {
        // Read again at each refresh; if the activity was started without the extra, this is null.
        String type = getActivity().getIntent().getStringExtra("type");

        String url = CommonUtils.getUrl("/app/supplier/store/records");

        HttpParams params = new HttpParams();
        params.put("type", type);

        HttpRequest mHttpRequest = new HttpRequest(this, url, params);
        mHttpRequest.setAutoGetToken(true);
        mHttpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // Cached replies go through the same onSuccess path, so a cache hit and the later
                // network reply each replace the list.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                JSONArray data = jsonObject.getJSONArray("data");
                // A missing or empty array clears the list; setNewData(null) leaves the adapter
                // with an empty list.
                if (data == null || data.size() == 0) {
                    mAdapter.setNewData(null);
                    return;
                }

                // Otherwise the adapter's backing list is refilled in place and redrawn once at
                // the end. For example, three records give three adds and then one
                // notifyDataSetChanged.
                mAdapter.getData().clear();
                for (int i = 0; i < data.size(); i++) {
                    mAdapter.getData().add(data.getJSONObject(i));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed request also empties the list instead of keeping the previous rows.
                mAdapter.setNewData(null);
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the refresh header closes either way.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
        mHttpRequest.exeAsyncPost();
    }
}
