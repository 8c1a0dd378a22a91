/*
 * Shows a pull-to-refresh list of service entries fetched by POST from
 * "/app/common/service/daifa". fillData starts a refresh, the handler set in registerListener
 * turns it into getDaiFaList, and that request's callback refills the adapter and closes the
 * refresh header in onFinish. Cached and network responses both go through the same onSuccess.
 * Each row has four child buttons: one dials the row's "mobile", and the other three open
 * DaiFaContentActivity with the row's "id" and a type of "promise", "terms" or "rate".
 */
package com.go2.a3e3e.ui.fragment.service;

import android.os.Bundle;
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
import com.go2.a3e3e.ui.activity.DaiFaContentActivity;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.Response;

public class DaiFaFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;


    /**
     * Rows are the JSON objects from the response's "data" array, shown in their array order.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_service_daifa) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.drop_head_name, item.getString("contact"));
            helper.setText(R.id.drop_name, item.getString("title"));
            helper.setText(R.id.drop_price, item.getString("price"));
            helper.setText(R.id.drop_ali_count, item.getString("alipay"));
            // "sfee" is read as an int and multiplied by 1000 before formatting, so an sfee of 3
            // shows as "保证金:¥3000".
            helper.setText(R.id.drop_insurance, String.format("保证金:¥%s", item.getIntValue("sfee")*1000));
            // These four registrations are what route taps on these children to the child-click
            // listener in registerListener; a view left out here never reaches it.
            helper.addOnClickListener(R.id.ivCall);
            helper.addOnClickListener(R.id.drop_promise);
            helper.addOnClickListener(R.id.drop_explain);
            helper.addOnClickListener(R.id.drop_cost);
        }
    };

    @Override
    protected void initView() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalLinearOffsetsItemDecoration5());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so the item is the same JSON object that
                // convert bound to this row.
                JSONObject item = (JSONObject) adapter.getItem(position);
                if (view.getId() == R.id.ivCall){
                    CommonUtils.callPhone(getAppContext(), item.getString("mobile"));
                } else if (view.getId() == R.id.drop_promise) {
                    // The three content buttons differ only in the "key_dai_type" value sent with
                    // the same "key_dai_id".
                    Bundle bundle = new Bundle();
                    bundle.putString("key_dai_id", item.getString("id"));
                    bundle.putString("key_dai_type", "promise");
                    startActivity(DaiFaContentActivity.class, bundle);
                } else if (view.getId() == R.id.drop_explain) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_dai_id", item.getString("id"));
                    bundle.putString("key_dai_type", "terms");
                    startActivity(DaiFaContentActivity.class, bundle);
                } else if (view.getId() == R.id.drop_cost) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_dai_id", item.getString("id"));
                    bundle.putString("key_dai_type", "rate");
                    startActivity(DaiFaContentActivity.class, bundle);
                }
            }
        });
        // Pulling down, or the autoRefresh in fillData, reloads the whole list through
        // getDaiFaList.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getDaiFaList();
            }
        });
    }


    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.autoRefresh();
    }

    private void getDaiFaList() {
        String url = CommonUtils.getUrl("/app/common/service/daifa");
        HttpRequest httpRequest = new HttpRequest(this, url);
        httpRequest.setAutoGetToken(false);
        httpRequest.setCallback(new JSONCallBack() {

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // Cached data is passed to onSuccess, so it is shown at once; a later network
                // success replaces it because onSuccess clears the list first.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONArray array = response.body().getJSONArray("data");
                // A missing or empty "data" array empties the list, so entries from an earlier
                // load do not stay visible.
                if (array != null && array.size()>0) {
                    // Clearing before adding keeps repeated refreshes from stacking duplicate
                    // rows; one notifyDataSetChanged after the loop redraws everything.
                    mAdapter.getData().clear();
                    for (int i = 0; i < array.size(); i++) {
                        mAdapter.addData(array.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setNewData(null);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                mAdapter.setNewData(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ending the refresh here closes the header after both success and error.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
        httpRequest.exeAsyncPost();
    }








    @Override
    protected int getLayoutId() {
        // This layout must contain both mRecyclerView and mPtrClassicFrameLayout, since the
        // binding requires each of them.
        return R.layout.public_refresh_recyclerview;
    }
}
