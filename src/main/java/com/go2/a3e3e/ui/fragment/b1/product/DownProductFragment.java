/*
 * Shows a pull-to-refresh, paged list of products fetched from the supplier products endpoint with
 * channel "down". Each row can delete the product, put it back up, or open its detail page.
 * fillData starts an automatic refresh that reloads page 1 through getDownList(true), and
 * scrolling to the end loads the next page until mTotalCount items are held. The delete and up
 * actions send a state change through ProductModel and, on success, drop the row locally without
 * reloading the list.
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
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.ProductNumbTextView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Paging state (pageIndex, pageSize, mTotalCount) is inherited from BaseListFragment and written
 * only by getDownList and its callback in this class.
 */
public class DownProductFragment extends BaseListFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Adapter for the list rows; convert runs for each recycled row as it is shown and sets each
     * view again for the current product.
     */
    BaseQuickAdapter<Product, BaseViewHolder> mAdapter = new BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_down_product_list) {
        @Override
        protected void convert(BaseViewHolder helper, Product item) {
            ImageView ivHead = helper.getView(R.id.ivHead);
            GlideImageLoader.loadDrawable(getAppContext(), item.getIndex_image(), ivHead);

            // Row title is brand, a literal "&", then article number, e.g. "A" and "B12" give
            // "A&B12".
            helper.setText(R.id.product_title, String.format("%s&%s", item.getBrand(), item.getArticle_number()));

            ProductNumbTextView tvNumber = helper.getView(R.id.tvNumber);
            tvNumber.setNumber(item.getDownload_num(), item.getPublish_num(), item.getSales(), item.getIsHideStats());

            PriceTextView tvPrice = helper.getView(R.id.tvPrice);
            tvPrice.setPrice(item.getPrice());

            TagFlowLayout flTags = helper.getView(R.id.flTags);
            flTags.setTags(item.getTags());

            // These three ids, including the row body rl_content, reach the child-click switch in
            // registerListener only because they are registered here.
            helper.addOnClickListener(R.id.tvDelete);
            helper.addOnClickListener(R.id.tv_up);

            helper.addOnClickListener(R.id.rl_content);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview_new;
    }

    @Override
    protected void initView() {
        // Starting title without a count; a non-empty page later appends the total in parentheses.
        setCustomTitle("下架商品");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Registers the adapter with the base class's data observer before the first load.
        registerAdapterDataObserver(mAdapter);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDownList(true);
            }
        });
        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No request is made once the adapter holds the server total, e.g. 40 rows of 40
                // ends load-more instead of asking for page 3.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    getDownList(false);
                }
            }
        }, mRecyclerView);

        //条目按钮点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The product is looked up by the tapped position before the switch, so all three
                // cases act on the same item.
                final Product product = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvDelete: {
                        btnDeleteProduct(position, product);
                    }
                    break;
                    case R.id.tv_up: {
                        btnUpProduct(position, product);
                    }
                    break;

                    case R.id.rl_content: {
                        // Opens the product's detail page using only its id.
                        CommonUtils.startProductInfo(getAppContext(), product.getId());
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void fillData() {
        super.fillData();

        // Fires the refresh listener with its animation, so the first page loads through
        // getDownList(true).
        mRefreshLayout.autoRefresh();
    }

    /**
     * Refresh resets pageIndex to 1 and replaces the list; a next-page call raises pageIndex
     * before posting and appends. Every failed next-page path lowers it again, so a failed load of
     * page 3 leaves pageIndex at 2 and a retry asks for page 3 again.
     */
    private void getDownList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }

        String url = CommonUtils.getUrl("/app/supplier/product/products");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        // Same URL as DelProductFragment; only this channel value differs.
        params.put("channel", "down");
        HttpRequest request = new HttpRequest(DownProductFragment.this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            // Cached replies feed onSuccess only for a refresh, so page 1 can appear from cache,
            // while later pages wait for the network reply.
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                JSONObject dataObject = body.getJSONObject("data");
                if (isRefresh) {
                    // A missing data object or an empty array on refresh empties the list, and the
                    // old mTotalCount and title remain.
                    if (dataObject == null) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    JSONArray array = dataObject.getJSONArray("products");
                    if (array == null || array.size() == 0) {
                        mAdapter.setNewData(null);
                    } else {
                        // The total is read from each non-empty page so the end checks follow the
                        // server's latest count.
                        mTotalCount = dataObject.getIntValue("total");
                        setCustomTitle(String.format("下架商品(%s)", mTotalCount));
                        List<Product> products = JSON.parseArray(array.toJSONString(), Product.class);
                        mAdapter.setNewData(products);
                        // Load-more is turned off when the first page does not fill the
                        // RecyclerView.
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                } else {
                    // On a next-page load, missing data, empty products and onError all report
                    // loadMoreFail and roll pageIndex back by one.
                    if (dataObject == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray array = dataObject.getJSONArray("products");
                    if (array == null || array.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                    } else {
                        mTotalCount = dataObject.getIntValue("total");
                        setCustomTitle(String.format("下架商品(%s)", mTotalCount));
                        List<Product> products = JSON.parseArray(array.toJSONString(), Product.class);
                        mAdapter.addData(products);
                        // Example: total 45, pageSize 20; after page 3 the adapter holds 45, so
                        // loadMoreEnd ends paging, while at 40 loadMoreComplete lets the footer
                        // request again.
                        if (mAdapter.getData().size() >= mTotalCount) {
                            mAdapter.loadMoreEnd(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed refresh empties the list rather than keeping stale rows.
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh stops the pull indicator; next-page loads end through the
                // loadMore calls above.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        // Posts asynchronously; the callbacks run after getDownList returns.
        request.exeAsyncPost();
    }

    /**
     * Sets the product's state property to "-1" through ProductModel; on success only the local
     * row is removed, and mTotalCount and the title count stay as they were.
     */
    private void btnDeleteProduct(final int position, final Product product) {
        ProductModel model = new ProductModel(getAppContext());
        model.updateProductProperty(product.getId(), "state", "-1", false, new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog opens when the request starts and is closed in onFinish,
                // which OkGo calls after onSuccess or onError.
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Uses the position captured when the row was tapped.
                mAdapter.remove(position);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // On failure a toast is built from the response body together with the fixed
                // failure text given here.
                CommonUtils.toast(response.body(), "删除失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgressDialog();
            }
        });
    }

    /**
     * Same flow as btnDeleteProduct, but writes state "1"; success also removes the row at the
     * tapped position.
     */
    private void btnUpProduct(final int position, final Product product) {
        ProductModel model = new ProductModel(getAppContext());
        model.updateProductProperty(product.getId(), "state", "1", false, new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                mAdapter.remove(position);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "上架失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgressDialog();
            }
        });
    }
}
