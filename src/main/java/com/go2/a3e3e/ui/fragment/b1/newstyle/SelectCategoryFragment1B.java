/*
 * Category picker that drills down through a tree of JSON categories in one list. The
 * pull-to-refresh handler calls getCategoryList, which fills mAdapter with the top-level array
 * from the server. Tapping an item with children swaps the list for those children in place.
 * Tapping a leaf posts that item on the default EventBus, where NewStyleFragment1B.receiveCategory
 * takes it, and finishes the activity. The horizontal bar list is hidden, and its adapter draws
 * nothing.
 */
package com.go2.a3e3e.ui.fragment.b1.newstyle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择分类
 */
public class SelectCategoryFragment1B extends BaseListFragment {

    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rcyBar)
    RecyclerView rcyBar;
    /**
     * Bar adapter with an empty convert and a no-op click handler; its row is hidden in initView.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> barAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.layout_category_bar_item) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
        }
    };
    /**
     * Each item is a category object with "name" and an optional "children" array.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.layout_category_list_item) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tvName, item.getString("name"));
            JSONArray jsonArray = item.getJSONArray("children");
            // The arrow shows only when children exist and are non-empty, the same test the click
            // handler uses to decide between drilling down and choosing. INVISIBLE keeps the
            // arrow's space so names stay aligned.
            if (null != jsonArray && jsonArray.size() > 0) {
                helper.getView(R.id.ivArr).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivArr).setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    protected void initView() {
        setCustomTitle("类目选择");

        llBar.setVisibility(View.GONE);

        rcyBar.setLayoutManager(new LinearLayoutManager(getAppContext(), LinearLayoutManager.HORIZONTAL, false));
        barAdapter.bindToRecyclerView(rcyBar);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // Auto-refresh fires the handler's onRefreshBegin, so the first load goes through
        // getCategoryList with the refresh header showing.
        mPtrClassicFrameLayout.autoRefresh();
    }

    @Override
    protected void registerListener() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getCategoryList();
            }
        });
        barAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject jsonObject = mAdapter.getItem(position);
                JSONArray jsonArray = jsonObject.getJSONArray("children");
                // A null or empty children array marks a leaf, which ends the selection.
                if (null == jsonArray || jsonArray.size() <= 0) {
                    //选择最终分类并返回
                    EventBus.getDefault().post(jsonObject);
                    getActivity().finish();
                    return;
                }
                //拼装数据
                List<JSONObject> jsonObjectList=new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    jsonObjectList.add(jsonArray.getJSONObject(i));
                }
                //刷新adapter
                mAdapter.setNewData(jsonObjectList);
                mAdapter.notifyDataSetChanged();
            }
        });
        registerAdapterDataObserver(mAdapter);
    }

    private void getCategoryList() {
        final String url = CommonUtils.getUrl("/app/supplier/product/popular-used");
        HttpRequest request = new HttpRequest(this, url);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                // The categories are read from the "data" array in the response body.
                JSONArray list = jsonObject.getJSONArray("data");
                // A non-empty array replaces the rows in place before one notify. A missing or
                // empty array clears the list through setNewData(null).
                if (null != list && list.size() != 0) {
                    mAdapter.getData().clear();
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject listObject = list.getJSONObject(i);
                        mAdapter.getData().add(listObject);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setNewData(null);
                }
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // A cached response is rendered exactly like a fresh one. If the library delivers
                // both, the list is filled twice, and the network result wins.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed load leaves an empty list instead of stale rows.
                mAdapter.setNewData(null);
            }

            @Override
            public void onFinish() {
                // Stops the refresh header after success or error alike.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
        // Sent as a POST even though the request carries no parameters.
        request.exeAsyncPost();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_list;
    }
}
