/*
 * Lists the supplier's products flagged as violations, one page at a time, with pull-to-refresh
 * and load-more. fillData starts an automatic refresh, which calls getViolationList(true);
 * reaching the end of the list calls it with false until the loaded rows reach the total. Each
 * response either replaces or extends the adapter data and updates the title with the total count.
 * Tapping a row's link view calls customer service.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.Product;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ViolationProductFragment extends BaseListFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * A row shows the product image and "brand&article number", and registers its link view for
     * child clicks.
     */
    BaseQuickAdapter<Product, BaseViewHolder> mAdapter = new BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_violation_product) {
        @Override
        protected void convert(BaseViewHolder helper, Product item) {
            ImageView imageView = helper.getView(R.id.ivImage);
            GlideImageLoader.loadDrawable(getAppContext(), item.getIndex_image(), imageView);
            helper.setText(R.id.product_title, String.format("%s&%s", item.getBrand(), item.getArticle_number()));
            helper.addOnClickListener(R.id.tv_link_kehu);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview_new;
    }

    @Override
    protected void initView() {
        setCustomTitle("违规商品");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerAdapterDataObserver(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getViolationList(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops loading more once the loaded rows reach the last reported total.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    getViolationList(false);
                }
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_link_kehu:
                        CommonUtils.callCustomerService(getAppContext());
                        break;
                }
            }
        });
    }


    @Override
    protected void fillData() {
        super.fillData();
        mRefreshLayout.autoRefresh();
    }

    /**
     * A refresh resets the page to 1 and loading more moves to the next page; the request posts
     * the page, the page size and the "violations" channel, then fills or extends the list in its
     * callbacks.
     */
    private void getViolationList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/supplier/product/products");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("channel", "violations");
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject object = response.body().getJSONObject("data");
                if (isRefresh) {
                    // A refresh with no data object or no products empties the list.
                    if (object == null) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    JSONArray jsonArray = object.getJSONArray("products");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    mTotalCount = object.getIntValue("total");
                    setCustomTitle(String.format("违规商品(%s)", mTotalCount));
                    List<Product> productList = JSON.parseArray(jsonArray.toJSONString(), Product.class);
                    mAdapter.setNewData(productList);
                    // Turns off load-more when the first page doesn't fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (object == null) {
                        mAdapter.loadMoreFail();
                        // Stepping the page back makes the next load-more ask for the same page
                        // again, e.g. page 3 fails, pageIndex returns to 2 and the next attempt
                        // requests 3.
                        pageIndex--;
                        return;
                    }
                    JSONArray jsonArray = object.getJSONArray("products");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = object.getIntValue("total");
                    setCustomTitle(String.format("违规商品(%s)", mTotalCount));
                    List<Product> productList = JSON.parseArray(jsonArray.toJSONString(), Product.class);
                    // Rows are added through the adapter so the view is notified. The load-more
                    // state calls below follow.
                    mAdapter.addData(productList);
                    // E.g. with a total of 45 and 20 rows per page, the third page brings the
                    // count to 45 and load-more ends; after two pages (40 rows) it only completes.
                    if (mAdapter.getData().size() >= mTotalCount) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed refresh empties the list; a failed load-more marks it failed and steps
                // the page back.
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh started the refresh indicator, so only a refresh stops it.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        request.exeAsyncPost();
    }

}
