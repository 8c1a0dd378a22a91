/*
 * Shows a paged, pull-to-refresh list of selected products, filtered by a type string taken from
 * the fragment arguments, and lets the user open or delete a row. fillData starts an auto refresh,
 * and its onRefresh calls loadData(true) to fetch page 1 and replace the list. Scrolling to the
 * end calls onLoadMoreRequested, which either ends load-more or calls loadData(false) for the next
 * page. Both paths share the inherited pageIndex, pageSize and mTotalCount, so a failed next-page
 * load rolls pageIndex back by one. Row clicks open product details, ask to delete after a confirm
 * dialog, or show a toast.
 */
package com.go2.a3e3e.ui.fragment.b2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.NormalDialog;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.ChooseProduct;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.ChooseProductAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 选品
 */

public class ChooseProductFragment extends BaseListFragment {

    /**
     * Argument key whose string value initView reads into typeParam; loadData sends it as the type
     * request parameter.
     */
    public final static String KEY_TYPE = "key_type";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    ChooseProductAdapter mAdapter;
    /**
     * Null when the arguments lack KEY_TYPE; it is sent unchanged with every list request.
     */
    String typeParam;

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview_new;
    }

    @Override
    protected void initView() {
        typeParam = getArguments().getString(KEY_TYPE);
        mAdapter = new ChooseProductAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        // Binding puts this adapter on the RecyclerView; registerListener later passes the same
        // view to setOnLoadMoreListener.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        registerAdapterDataObserver(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void fillData() {
        super.fillData();

        // autoRefresh shows the refresh header and fires onRefresh, so the first page loads
        // through the same path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);

        loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();

        // mTotalCount is the total from the last successful page; with 20 rows loaded and a total
        // of 20, load-more ends without a request.
        if (mAdapter.getData().size() >= mTotalCount) {
            mAdapter.loadMoreEnd();
        } else {
            loadData(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);

        // The row is captured here, so the delete callback removes by this product's id even if
        // rows shift before the user confirms.
        ChooseProduct item = mAdapter.getItem(position);
        if (view.getId() == R.id.rl_content) {
            // State "-1" shows the tip_product_deleted toast instead of opening product details.
            if ("-1".equals(item.getState())) {
                App.toast(R.string.tip_product_deleted);
            } else {
                CommonUtils.startProductInfo(getAppContext(), item.getId());
            }
        } else if (view.getId() == R.id.tvDelete) {
            NormalDialog dialog = new NormalDialog(getActivity());
            dialog.content("是否确定要删除该产品?")
                    .style(1)
                    .isTitleShow(false)
                    .btnTextColor(getResources().getColor(R.color.blue_2b), getResources().getColor(R.color.blue_2b))
                    .showAnim(new FadeEnter()).dismissAnim(new FadeExit());
            // The first button only cancels. The second deletes the product of the row that was
            // clicked.
            dialog.setOnBtnClickL(() -> dialog.dismiss()
                    , () -> {
                        dialog.dismiss();
                        deleteProduct(item.getId());
                    });
            dialog.show();
        } else if (view.getId() == R.id.tvAdd) {
            App.toast("请到PC端操作");
        }
    }

    /**
     * Refresh resets pageIndex to 1, and load-more advances it before the request. Every failure
     * branch subtracts it back, so when page 3 fails pageIndex returns to 2 and the next attempt
     * asks for page 3 again.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }

        String url = CommonUtils.getUrl("/app/seller/selected/selected-list");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("type", typeParam);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            // A cached response goes through onSuccess only for a refresh, so a cached page is
            // never appended during load-more.
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);

                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                if (isRefresh) {
                    // A missing data object or an empty array clears the list and leaves
                    // mTotalCount unchanged.
                    if (data == null) {
                        mAdapter.setNewData(null);
                    } else {
                        // The rows are nested at data.data and the total row count at data.total.
                        JSONArray jsonArray = data.getJSONArray("data");
                        if (jsonArray == null || jsonArray.isEmpty()) {
                            mAdapter.setNewData(null);
                        } else {
                            mTotalCount = data.getIntValue("total");
                            List<ChooseProduct> list = JSON.parseArray(jsonArray.toJSONString(), ChooseProduct.class);
                            mAdapter.replaceData(list);
                            // Turns load-more off when the first page does not fill the screen.
                            mAdapter.disableLoadMoreIfNotFullPage();
                        }
                    }
                } else {
                    // During load-more an empty page counts as a failure: the footer shows the
                    // failed state and pageIndex steps back, so a retry requests the same page.
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        pageIndex -= 1;
                    } else {
                        JSONArray jsonArray = data.getJSONArray("data");
                        if (jsonArray == null || jsonArray.isEmpty()) {
                            mAdapter.loadMoreFail();
                            pageIndex -= 1;
                        } else {
                            mTotalCount = data.getIntValue("total");
                            List<ChooseProduct> list = JSON.parseArray(jsonArray.toJSONString(), ChooseProduct.class);
                            mAdapter.addData(list);

                            // With a total of 45 and pages of 20, the third page brings the count
                            // to 45 and loading ends; otherwise the footer resets for the next
                            // page.
                            if (mAdapter.getData().size() >= mTotalCount) {
                                mAdapter.loadMoreEnd(false);
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Refresh errors clear the list; load-more errors mark the footer failed and undo
                // the page increment.
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex -= 1;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh started the header animation, so only a refresh closes it here.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        request.exeAsyncPost();
    }

    /**
     * Position is the row index at click time. On success, the row holding the product id is
     * looked up in the current list and removed locally without reloading.
     */
    private void deleteProduct(String productId) {
        String url = CommonUtils.getUrl("/app/seller/selected/remove-selected");
        HttpParams params = new HttpParams();
        params.put("product_id", productId);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog stays up for the whole request; onFinish closes it after
                // either success or error.
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "删除成功");
                List<ChooseProduct> rows = mAdapter.getData();
                // Removes only the first row with a matching id; if that row is already gone, the
                // list is left as it is.
                for (int i = 0; i < rows.size(); i++) {
                    if (TextUtils.equals(productId, rows.get(i).getId())) {
                        mAdapter.remove(i);
                        break;
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "删除失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }
}
