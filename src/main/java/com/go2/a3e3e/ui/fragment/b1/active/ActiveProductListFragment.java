/*
 * Shows the products available for an activity in a three-column grid and closes the host activity
 * when tvClose is tapped. initView attaches the field-initialized adapter to the RecyclerView.
 * fillData then posts to the ACTIVE_PRODUCT address and, on success, replaces the adapter's data
 * with the response's data array, or shows a toast on error.
 */
package com.go2.a3e3e.ui.fragment.b1.active;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.UrlConst;
import com.go2.a3e3e.ui.base.BaseFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.Response;


/**
 * 活动产品：列出可参加活动的产品，点关闭退出
 */
public class ActiveProductListFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_ad_product) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            GlideImageLoader.loadDrawable(getAppContext(), item.getString("index_image"), (ImageView) helper.getView(R.id.ivImage));
            // Each cell reads article number then price, e.g. article_number A12 and price 39.9
            // give "A12 ￥39.9"; a missing key prints as null.
            helper.setText(R.id.tvTitle, item.getString("article_number") + " ￥" + item.getString("price"));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_product_list;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), 3));
        mRecyclerView.addItemDecoration(CommonUtils.getGridOffsetItemDecoration5());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void fillData() {
        super.fillData();
        HttpRequest request = new HttpRequest(this, CommonUtils.getUrl(UrlConst.ACTIVE_PRODUCT));
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONArray data = response.body().getJSONArray("data");
                // A body with no data array sends null to setNewData; each fetch replaces the
                // shown list rather than appending to it.
                mAdapter.setNewData(data == null ? null : data.toJavaList(JSONObject.class));
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "获取活动产品失败");
            }
        });
        request.exeAsyncPost();
    }

    @OnClick(R.id.tvClose)
    public void onClick(View view) {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
