/*
 * Shows the user's followed products in a pull-to-refresh, paged list split into sections by how
 * long ago each product was followed. initView wires the list, the row click handling and the
 * refresh/load-more listener, then calls retry, which shows the loading state and requests page 1.
 * loadData posts page, pageSize and collect_type 2, then either rebuilds the whole list with
 * section header rows (refresh) or appends to it (load more), keeping the inherited pageIndex and
 * mTotalCount in step with each reply. Row taps open the product, unfollow it through
 * cancelAttention, or add it to the selection through ProductModel.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.FollowProduct;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.FollowProductAdapterNew;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordelia.commonres.view.MultipleStatusView;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FollowProductActivity extends BaseListActivity
        implements OnRefreshLoadMoreListener {

    /**
     * Holds both product rows and section header rows; a header is a FollowProduct with only a
     * shop name and an id of "in_1month" or "out_1month" set.
     */
    private FollowProductAdapterNew mAdapter;
    @BindView(R.id.mMultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("关注的商品");

        mMultipleStatusView.setOnRetryClickListener(v -> retry());
        mAdapter = new FollowProductAdapterNew();
        // vlayout's VirtualLayoutManager only lays out items through a DelegateAdapter, so
        // mAdapter is added as a sub-adapter rather than set directly.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        delegateAdapter.addAdapter(mAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
        // The activity itself takes both pull-to-refresh and load-more events, which go to
        // onRefresh and onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                FollowProduct followProduct = mAdapter.getItem(position);
                // Header rows are built without a product id, so taps on them fall through this
                // check and do nothing, as do taps on a null item.
                if (followProduct != null && !TextUtils.isEmpty(followProduct.getProduct_id())) {
                    if (view.getId() == R.id.rl_content) { //跳转商品详情
                        // "-1" marks a deleted product
                        if ("-1".equals(followProduct.getState())) {
                            App.toast(R.string.tip_product_deleted);
                            return;
                        }
                        CommonUtils.startProductInfo(getApplication(), followProduct.getProduct_id());
                    } else if (view.getId() == R.id.tvCancelFollow) { //取消产品关注
                        cancelAttention(followProduct.getProduct_id());
                    } else if (view.getId() == R.id.tvAdd) { //添加选品
                        ProductModel productModel = new ProductModel();
                        // The progress dialog opens when the request starts and closes on any
                        // result; the result is not inspected further here.
                        productModel.addProductSelected(followProduct.getProduct_id(), new HttpCallBack() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                showProgressDialog();
                            }

                            @Override
                            public void onResult(Result ret) {
                                closeProgressDialog();
                            }
                        });


                    }
                }
            }
        });
        // The first load runs last, once the adapter and listeners are in place to receive the
        // reply.
        retry();
    }

    /**
     * Used for the first load and by the status view's retry button; switching to loading first
     * replaces any error or empty screen while the request runs.
     */
    private void retry() {
        mMultipleStatusView.showLoading();
        loadData(true);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Calls the base handler first, then reloads from page 1.
        super.onRefresh(refreshLayout);
        loadData(true);
    }


    /**
     * 取消产品关注
     */
    private void cancelAttention(String productId) {
        // Posts the product id with a token fetched automatically; on success the row is removed
        // locally instead of reloading the list.
        String url = CommonUtils.getUrl("/app/seller/collection/cancel-product-collection");
        HttpParams params = new HttpParams();
        params.put("product_id", productId);

        HttpRequest httpRequest = new HttpRequest(this, url, params);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                App.toast("取消产品关注成功");
                // index counts adapter positions including header rows, e.g. items [header, A, B]
                // with B cancelled gives index 2. Only the first match is removed, a missing id
                // changes nothing, and the section header stays even when its last product goes.
                int index = 0;
                for (FollowProduct followProduct : mAdapter.getAll()) {
                    if (productId.equals(followProduct.getProduct_id())) {
                        mAdapter.remove(index);
                        mAdapter.notifyItemRemoved(index);
                        break;
                    }
                    index++;
                }
            }


            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "取消产品关注失败");
            }

        });
        httpRequest.exeAsyncPost();
    }

    /**
     * isRefresh chooses between replacing the list from page 1 and appending the next page; the
     * same flag steers every callback below.
     */
    private void loadData(final boolean isRefresh) {

        // A refresh always restarts at page 1; a load more asks for the page after the last one
        // kept, e.g. 2 after a refresh.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String url = CommonUtils.getUrl("/app/seller/collection/collection");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        // collect_type 2 selects followed products on the shared collection endpoint;
        // MySupplierActivity sends 1 to the same URL.
        params.put("collect_type", 2);

        HttpRequest httpRequest = new HttpRequest(this, url, params);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // A cached reply is used only on refresh, routed through onSuccess so the list
                // fills before the network answers; during load more, only network replies append.
                super.onCacheSuccess(response);
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Expected reply: body.data holds "total" and an inner "data" object with the
                // "in_1month" and "out_1month" arrays.
                JSONObject jsonObject = response.body().getJSONObject("data");
                if (isRefresh) {
                    // On refresh, a missing outer or inner data object clears the list and shows
                    // the error screen.
                    if (jsonObject == null) {
                        mAdapter.setNewData(null);
                        mAdapter.notifyDataSetChanged();
                        mMultipleStatusView.showError();
                        return;
                    }

                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        mAdapter.setNewData(null);
                        mAdapter.notifyDataSetChanged();
                        mMultipleStatusView.showError();
                        return;
                    }
                    mTotalCount = jsonObject.getIntValue("total");
                    JSONArray arr_in_1month = data.getJSONArray("in_1month");
                    List<FollowProduct> list = new ArrayList<>();

                    // Each non-empty section gets a header row before its items and an empty one
                    // gets none; e.g. 2 this-month and 0 older items give 3 rows.
                    if (arr_in_1month != null && arr_in_1month.size() > 0) {
                        FollowProduct div1 = new FollowProduct();
                        div1.setShopName("本月关注");
                        div1.setId("in_1month");
                        list.add(div1);
                        for (int i = 0; i < arr_in_1month.size(); i++) {
                            // Each element is re-serialised and parsed again to turn it into a
                            // FollowProduct.
                            list.add(JSON.parseObject(arr_in_1month.getJSONObject(i).toJSONString(), FollowProduct.class));
                        }
                    }
                    JSONArray arr_out_1month = data.getJSONArray("out_1month");
                    if (arr_out_1month != null && arr_out_1month.size() > 0) {
                        FollowProduct div2 = new FollowProduct();
                        div2.setShopName("一个月以前关注");
                        div2.setId("out_1month");
                        list.add(div2);
                        for (int i = 0; i < arr_out_1month.size(); i++) {
                            list.add(JSON.parseObject(arr_out_1month.getJSONObject(i).toJSONString(), FollowProduct.class));
                        }
                    }

                    // No items in either section means the empty screen rather than the error
                    // screen.
                    if (list.isEmpty()) {
                        mAdapter.setNewData(null);
                        mAdapter.notifyDataSetChanged();
                        mMultipleStatusView.showEmpty();
                    } else {
                        mAdapter.setNewData(list);
                        mAdapter.notifyDataSetChanged();
                        mMultipleStatusView.showContent();
                    }
                } else { //加载下一页
                    // On load more, a missing data object undoes the increment so the next attempt
                    // asks for the same page again, e.g. page 3 fails, pageIndex returns to 2, the
                    // next load more asks for 3.
                    if (jsonObject == null) {
                        pageIndex--;
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        pageIndex--;
                        return;
                    }
                    mTotalCount = jsonObject.getIntValue("total");
                    JSONArray arr_in_1month = data.getJSONArray("in_1month");
                    // This-month items are appended directly, with no header row added on later
                    // pages.
                    if (arr_in_1month != null && arr_in_1month.size() > 0) {
                        for (int i = 0; i < arr_in_1month.size(); i++) {
                            JSONObject jsonObject1 = arr_in_1month.getJSONObject(i);
                            mAdapter.add(JSON.parseObject(jsonObject1.toJSONString(), FollowProduct.class));
                        }
                    }
                    JSONArray arr_out_1month = data.getJSONArray("out_1month");
                    if (arr_out_1month != null && arr_out_1month.size() > 0) {
                        List<FollowProduct> list = new ArrayList<>();
                        boolean exist = false;
                        // Scans the adapter for the older-section header so it is added once, even
                        // when that section spans several pages.
                        for (FollowProduct followProduct : mAdapter.getAll()) {
                            if ("out_1month".equals(followProduct.getId())) {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            FollowProduct div2 = new FollowProduct();
                            div2.setShopName("一个月以前关注");
                            div2.setId("out_1month");
                            list.add(div2);
                        }
                        for (int i = 0; i < arr_out_1month.size(); i++) {
                            list.add(JSON.parseObject(arr_out_1month.getJSONObject(i).toJSONString(), FollowProduct.class));
                        }
                        // The header, if needed, and the items are appended together, header
                        // first.
                        mAdapter.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();

                    // A page with no items in either section counts as not loaded, so pageIndex is
                    // rolled back just as on a failure.
                    if ((arr_out_1month == null || arr_out_1month.size() == 0) && (arr_in_1month == null || arr_in_1month.size() == 0)) { //没有数据
                        pageIndex--;
                    }
                }
            }


            @Override
            public void onError(Response<JSONObject> response) {
                // On refresh, an error clears the list and shows the error screen; on load more,
                // only the page increment is undone and the rows stay.
                if (isRefresh) {
                    mAdapter.setNewData(null);
                    mAdapter.notifyDataSetChanged();
                    mMultipleStatusView.showError();
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Stops whichever indicator this request started, after success or error.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_footer_recyclerview_status;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Always requests the next page; no check against mTotalCount is made here.
        loadData(false);
    }
}
