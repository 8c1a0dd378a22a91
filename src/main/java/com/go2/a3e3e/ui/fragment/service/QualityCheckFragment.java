/*
 * Lists quality-check services from "/api/service/zhijian". The response's "data" object maps
 * address labels to arrays of entries. The keys go into a horizontal bar led by "全部", and every
 * array merged goes into the main list. A bar tap records the label in currentAddress, recolours
 * the bar, and rebuilds the list from the stored jsonObject for that label alone, or for all
 * labels under "全部". Rows show an image loaded by GlideImageLoader along with the name, phone,
 * email and address.
 */
package com.go2.a3e3e.ui.fragment.service;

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
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.Response;

import java.util.Set;

public class QualityCheckFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.barRecycler)
    RecyclerView barRecycler;

    /**
     * The latest "data" object, reused by bar taps to filter locally. It is null before the first
     * success and after any response that has no "data".
     */
    JSONObject jsonObject;

    /**
     * The highlighted bar label. It is matched by exact string equality in convert and set back to
     * "全部" on each successful load.
     */
    String currentAddress = "全部";

    BaseQuickAdapter<String, BaseViewHolder> barAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_bar) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvName, item);
            if (item.equals(currentAddress)){
                helper.setTextColor(R.id.tvName, getResources().getColor(R.color.price_color_2b));
            } else {
                helper.setTextColor(R.id.tvName, getResources().getColor(R.color.importance_txt_color));

            }
        }
    };

    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_service_zhijian) {

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            ImageView view = helper.getView(R.id.ivImage);
            GlideImageLoader.loadDrawable(getAppContext(), item.getString("img"), view);
            helper.setText(R.id.tvName, item.getString("name"));
            // The phone and email values are prefixed with fixed Chinese labels; the address and
            // name are shown as-is.
            helper.setText(R.id.tvPhone, "客服电话: " + item.getString("phone"));
            helper.setText(R.id.tvEmail, "客服邮箱: " + item.getString("email"));
            helper.setText(R.id.tvAddress, item.getString("address"));
            helper.addOnClickListener(R.id.tvZixun);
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
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        barAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without loaded data a tap changes nothing, neither the highlight nor the list.
                if (jsonObject == null) {
                    return;
                }
                String item = barAdapter.getItem(position);
                currentAddress = item;
                barAdapter.notifyDataSetChanged();
                // For example, with data {"X":[x1],"Y":[y1,y2]}, tapping Y shows y1 and y2, and
                // tapping 全部 shows x1, y1 and y2 in keySet order.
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

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getZhiJianList();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // Reuses the EMS layout, so it must provide barRecycler besides the list and the refresh
        // layout.
        return R.layout.fragment_ems;
    }

    @Override
    protected void fillData() {
        // Starts a refresh, which the handler set in registerListener turns into getZhiJianList.
        mPtrClassicFrameLayout.autoRefresh();
    }

    private void getZhiJianList() {
        String url = CommonUtils.getUrl("/api/service/zhijian");
        HttpRequest httpRequest = new HttpRequest(this, url);
        httpRequest.setAutoGetToken(false);
        httpRequest.setCallback(new JSONCallBack() {

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // Cached data goes through onSuccess too; a later network result replaces it,
                // because both lists are cleared before they are refilled.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                jsonObject = response.body().getJSONObject("data");
                // Missing "data" empties only the main list; the bar keeps its old labels and
                // currentAddress keeps its old value.
                if (jsonObject == null){
                    mAdapter.setNewData(null);
                } else {
                    // One keySet serves both the bar and the merge, so the list follows the bar's
                    // label order.
                    Set<String> set = jsonObject.keySet();
                    currentAddress = "全部";
                    barAdapter.getData().clear();
                    barAdapter.addData(set);
                    // "全部" is inserted after the keys at index 0, so it always comes first.
                    barAdapter.addData(0, "全部");//里面元素为空不影响默认添加在哪里开始
                    barAdapter.notifyDataSetChanged();

                    mAdapter.getData().clear();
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
                // An error clears the list but leaves jsonObject and the bar unchanged, so bar
                // taps still filter the last good data.
                mAdapter.setNewData(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the refresh header whether the request succeeded or failed.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
        httpRequest.exeAsyncPost();
    }
}
