/*
 * Shows the signed-in seller's downloaded products as a paged list with pull-to-refresh,
 * load-more, a filter drawer and per-row delete and add actions. Refreshing and load-more both go
 * through loadData, which posts the page number and the three filter fields and then replaces or
 * appends rows. The drawer's filter fragment posts an EventBus event, and filter stores its values
 * and starts a refresh. pageIndex, pageSize and mTotalCount come from BaseListActivity and are
 * shared by loadData and the load-more listener.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.DownloadProduct;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.a3e3e.ui.fragment.b2.DownloadProductFilterFragment;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownProductListActivity extends BaseListActivity {

    /**
     * The date, keyword and state filters are sent with every list request; they stay null until
     * filter receives an event that sets them.
     */
    String dateParam;
    String keywordParam;
    String stateParam;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Binds each DownloadProduct row. The status badge shows only for state "-1" or "0", the
     * leftover tag shows only when is_leftover is "1", and the add button shows only when neither
     * is true; BaseViewHolder.setGone makes a view visible when its flag is true.
     */
    BaseQuickAdapter<DownloadProduct, BaseViewHolder> mAdapter = new BaseQuickAdapter<DownloadProduct, BaseViewHolder>(R.layout.item_download_product) {
        @Override
        protected void convert(BaseViewHolder helper, DownloadProduct item) {
            ImageView ivHead = helper.getView(R.id.ivHead);
            GlideImageLoader.loadDrawable(DownProductListActivity.this, item.getIndex_image(), ivHead);

            helper.setText(R.id.tvName, item.getShowName());
            helper.setText(R.id.tvTime, item.getCreate_time());

            PriceTextView tvPrice = helper.getView(R.id.tvPrice);
            tvPrice.setPrice(item.getPrice());

            RoundTextView tvStatus = helper.getView(R.id.tvStatus);
            boolean isLegal = true;
            if ("-1".equals(item.getState())) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已删除");
                isLegal = false;
            } else if ("0".equals(item.getState())) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已下架");
                isLegal = false;
            } else {
                tvStatus.setVisibility(View.GONE);
            }

            boolean isPrice = true;
            if ("1".equals(item.getIs_leftover())) {
                helper.setGone(R.id.tvLeftover, true);
                isPrice = false;
            } else {
                helper.setGone(R.id.tvLeftover, false);
            }
            // For example, state "1" with is_leftover "0" leaves isLegal and isPrice true, so
            // tvAdd is shown. State "0" hides it.
            if (isLegal && isPrice) {
                helper.setGone(R.id.tvAdd, true);
            } else {
                helper.setGone(R.id.tvAdd, false);
            }

            // These child views are routed to the OnItemChildClickListener registered in
            // registerListener, which switches on their ids.
            helper.addOnClickListener(R.id.rl_content);
            helper.addOnClickListener(R.id.tvDelete);
            helper.addOnClickListener(R.id.tvAdd);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_product;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.download_goods);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu, menu);
        menu.findItem(R.id.menuItem).setTitle("筛选");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuItem) {
            // The menu item toggles the right-hand drawer. openFilter runs before opening so that
            // the filter fragment already exists when the drawer slides in.
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                openFilter();

                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the filter fragment under its class-name tag the first time and only shows it on later
     * calls. The menu handler and onDrawerOpened can both call this for one opening, and the
     * lookup keeps a second fragment from being added.
     */
    private void openFilter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(DownloadProductFilterFragment.class.getName());
        if (fragment == null) {
            fragmentTransaction.replace(R.id.flFilter, new DownloadProductFilterFragment(), DownloadProductFilterFragment.class.getName());
        } else {
            fragmentTransaction.show(fragment);
        }
        // Commits synchronously so that findFragmentByTag on the very next call already sees the
        // fragment.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        // autoRefresh fires the OnRefreshListener registered in registerListener, so the first
        // page loads through loadData(true).
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void registerListener() {

        // A drawer opened by a swipe rather than by the menu still gets its filter fragment here.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                openFilter();
            }
        });

        registerAdapterDataObserver(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // When the rows already held reach the server's total, no request is made.
                // Otherwise loadData(false) asks for the next page.
                if (mAdapter.getData().size() >= mTotalCount) {
                    //数据全部加载完毕
                    mAdapter.loadMoreEnd();
                } else {
                    //成功获取更多数据
                    loadData(false);
                }
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's item is looked up by adapter position before the switch, so
                // each case acts on that row's data.
                DownloadProduct item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_content:
                        // Deleted products, state "-1", only show a toast and are never opened.
                        if ("-1".equals(item.getState())) {//已删除
                            App.toast(R.string.tip_product_deleted);
                            return;
                        }
                        //跳转物品详情
                        CommonUtils.startProductInfo(getApplication(), item.getProduct_id());
                        break;

                    case R.id.tvDelete:
                        // Passes the row's own id rather than product_id; deleteGoods sends it as
                        // the "id" parameter and matches rows against getId().
                        dialog(item.getId(), position);
                        break;

                    case R.id.tvAdd:
                        new ProductModel(DownProductListActivity.this).addProductSelected(item.getProduct_id(), new HttpCallBack() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                showProgressDialog();
                            }

                            @Override
                            public void onResult(Result result) {
                                closeProgressDialog();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * The first button only closes the dialog. The second closes it and starts the delete request.
     */
    private void dialog(String productId, int position) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("是否确定要删除下载的商品?")
                .style(1)
                .isTitleShow(false)
                .btnTextColor(getResources().getColor(R.color.blue_2b), getResources().getColor(R.color.blue_2b))
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit());
        dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
            dialog.dismiss();

            deleteGoods(productId);
        });
        dialog.show();
    }

    /**
     * Posts the id to the remove endpoint behind a progress dialog, and onFinish closes that
     * dialog whether the call succeeded or failed.
     */
    private void deleteGoods(final String productId) {
        showProgressDialog();
        String url = CommonUtils.getUrl("/app/seller/publish/remove-download-log");
        HttpParams params = new HttpParams();
        params.put("id", productId);
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(null, "删除成功");
                // The row is found again by its id and removed only after the server confirms it.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (productId.equals(mAdapter.getData().get(i).getId())) {
                        mAdapter.remove(i);
                        break;
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(null, "删除失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }

    //重新请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filter(EventObject event) {
        // Only events with this action are handled. A key missing from the map leaves that filter
        // null, which clears any earlier value.
        if ("tag_down_product_filter".equals(event.getAction())) {
            keywordParam = event.getMap().get("keyword") == null ? null : (String) event.getMap().get("keyword");
            dateParam = event.getMap().get("date") == null ? null : (String) event.getMap().get("date");
            stateParam = event.getMap().get("state") == null ? null : (String) event.getMap().get("state");

            // Closing the drawer first and then calling autoRefresh reloads from page 1 with the
            // new filter values.
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * On a refresh the page resets to 1. On load-more it moves up by one and is moved back down if
     * the page fails, so a retry asks for the same page. For example, pageIndex 2 becomes 3; an
     * empty answer sets it back to 2, and the next attempt requests 3 again.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/seller/publish/downloads");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("keyword", keywordParam);
        params.put("date", dateParam);
        params.put("state", stateParam);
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
                JSONObject data = response.body().getJSONObject("data");
                if (isRefresh) {
                    // A refresh with no data object or an empty array clears the list instead of
                    // keeping rows from an older filter.
                    if (data == null) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    JSONArray array = data.getJSONArray("data");
                    if (array == null || array.size() <= 0) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    // The total is read only when rows are present, and the load-more listener and
                    // the end check below compare the row count against it.
                    mTotalCount = data.getIntValue("total");
                    List<DownloadProduct> list = JSON.parseArray(array.toJSONString(), DownloadProduct.class);
                    mAdapter.replaceData(list);
                    // Turns load-more off when the first page does not fill the screen, so a short
                    // list does not trigger a load-more request.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty or missing page during load-more counts as a failure: the footer
                    // shows the retry state and the page number is restored.
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray array = data.getJSONArray("data");
                    if (array == null || array.size() <= 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    List<DownloadProduct> list = JSON.parseArray(array.toJSONString(), DownloadProduct.class);
                    mAdapter.addData(list);
                    // For example, with a total of 25 and 20 rows held, adding 5 rows gives 25 >=
                    // 25, so the footer shows the end state.
                    if (mAdapter.getData().size() >= mTotalCount) {//数据全部加载完毕
                        mAdapter.loadMoreEnd(false);
                    } else {//成功获取更多数据
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {
                    // A failed refresh empties the list. A failed load-more keeps the rows it has
                    // and restores the page number.
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh started the pull-to-refresh animation, so only a refresh stops
                // it.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        request.exeAsyncPost();
    }
}
