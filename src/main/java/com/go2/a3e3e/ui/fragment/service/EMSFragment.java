/*
 * Fetches "/api/service/express", whose "data" object maps category labels to arrays of entries.
 * The keys fill a horizontal bar led by "全部", and all the arrays merged fill the main list.
 * Tapping a bar label stores it in currentEms, recolours the bar, and refills the list from the
 * kept jsonObject with that label's array only, or with every array for "全部", all without a new
 * request. Each row's "访问官网" button opens the entry's "site" in a web activity.
 */
package com.go2.a3e3e.ui.fragment.service;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.Response;

import java.util.Set;

public class EMSFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.barRecycler)
    RecyclerView barRecycler;
    /**
     * Holds the latest "data" object, so bar taps can filter without fetching again; it is
     * replaced on each success and becomes null when a response has no "data".
     */
    JSONObject jsonObject;

    /**
     * The selected bar label. convert compares every label against it to choose the highlight
     * colour, and each successful load resets it to "全部".
     */
    String currentEms = "全部";

    BaseQuickAdapter<String, BaseViewHolder> barAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_bar) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvName, item);
            // The label equal to currentEms gets price_color_2b and all other labels get
            // importance_txt_color, so currentEms must change before the bar is notified.
            if (item.equals(currentEms)){
                helper.setTextColor(R.id.tvName, getResources().getColor(R.color.price_color_2b));
            } else {
                helper.setTextColor(R.id.tvName, getResources().getColor(R.color.importance_txt_color));
            }
        }
    };

    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_shoot) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.shoot_name, item.getString("name"));
            helper.setText(R.id.shoot_phone, item.getString("service"));
            helper.setText(R.id.shoot_qq, item.getString("find"));
            helper.setText(R.id.shoot_adress, item.getString("address"));
            // The shared shoot row layout is reused here: setGone with false hides the call view,
            // and the look button is relabelled and wired to open the site.
            helper.setGone(R.id.shoot_call, false);
            helper.setText(R.id.shoot_look, "访问官网");
            helper.addOnClickListener(R.id.shoot_look);
        }
    };

    @Override
    protected void initView() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        barRecycler.setLayoutManager(new LinearLayoutManager(getAppContext(), LinearLayoutManager.HORIZONTAL, false));
        barAdapter.bindToRecyclerView(barRecycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalLinearOffsetsItemDecoration5());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getEms();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject item = mAdapter.getItem(position);
                if (view.getId() == R.id.shoot_look) {
                    CommonUtils.startWebActivity(getAppContext(), item.getString("site"));
                }
            }
        });

        barAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = barAdapter.getItem(position);
                currentEms = item;
                // Rebinds the bar so the highlight moves to the tapped label.
                barAdapter.notifyDataSetChanged();

                // For example, with data {"A":[a1,a2],"B":[b1]} the bar reads 全部, A, B; tapping B
                // shows only b1, and tapping 全部 shows a1, a2 and b1 in keySet order.
                if ("全部".equals(item)){
                    mAdapter.getData().clear();
                    Set<String> set = jsonObject.keySet();
                    for (String key : set) {
                        JSONArray array = jsonObject.getJSONArray(key);
                        for (int i = 0; i < array.size(); i++) {
                            mAdapter.addData(array.getJSONObject(i));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.getData().clear();
                    JSONArray array = jsonObject.getJSONArray(item);
                    for (int i = 0; i < array.size(); i++) {
                        mAdapter.addData(array.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.autoRefresh();
    }

    private void getEms() {
        String url = CommonUtils.getUrl("/api/service/express");
        HttpRequest httpRequest = new HttpRequest(this, url);
        httpRequest.setAutoGetToken(false);
        httpRequest.setCallback(new JSONCallBack() {

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {

                jsonObject = response.body().getJSONObject("data");
                // With no "data" object both the list and the bar are cleared.
                if (jsonObject == null){
                    mAdapter.setNewData(null);
                    barAdapter.setNewData(null);
                } else {

                    // Resetting the selection here keeps the highlight in step with the merged
                    // list built below.
                    currentEms = "全部";
                    barAdapter.getData().clear();
                    // The keys are appended first, then "全部" is inserted at index 0, so it always
                    // leads the bar.
                    barAdapter.addData(jsonObject.keySet());
                    barAdapter.addData(0, "全部");//里面元素为空不影响默认添加在哪里开始
                    barAdapter.notifyDataSetChanged();

                    mAdapter.getData().clear();
                    // The merge follows the same keySet order as the bar labels.
                    Set<String> set = jsonObject.keySet();
                    for (String key : set) {
                        JSONArray array = jsonObject.getJSONArray(key);
                        for (int i = 0; i < array.size(); i++) {
                            mAdapter.addData(array.getJSONObject(i));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // An error clears only the list; the bar labels and jsonObject stay as the last
                // success left them.
                mAdapter.setNewData(null);
            }

            @Override
            public void onFinish() {
                // Closes the refresh header after both success and error.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
        httpRequest.exeAsyncPost();
    }






    @Override
    protected int getLayoutId() {
        // This layout must hold barRecycler, mRecyclerView and mPtrClassicFrameLayout, all three
        // of which the binding requires.
        return R.layout.fragment_ems;
    }
}
