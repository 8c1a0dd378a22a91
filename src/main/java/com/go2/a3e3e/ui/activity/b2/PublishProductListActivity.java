/*
 * Lists the seller's published products page by page, with pull-to-refresh, load-more and a filter
 * drawer on the right. The paging state (pageIndex, pageSize, mTotalCount) is inherited from
 * BaseListActivity. loadData(true) restarts at page 1 and replaces the list. loadData(false) moves
 * to the next page and appends it, undoing the step on failure. The six *Param fields are sent
 * with every request. The filter fragment and this activity communicate through EventBus: store
 * lists go out as tag_store_change, and chosen filters come back as tag_publish_product_filter,
 * which starts a fresh refresh.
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

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.PublishProduct;
import com.go2.a3e3e.entity.StoreInfo;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.PublishProductAdapter;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.a3e3e.ui.fragment.b2.PublishProductFilterFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishProductListActivity extends BaseListActivity {
    /**
     * Optional extra holding the initial platform filter. It is sent unchanged until a filter
     * event replaces it.
     */
    public static final String KEY_PLATFORM = "key_platform";
    @BindView(R.id.mRefreshLayout) RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.mDrawerLayout) DrawerLayout mDrawerLayout;
    /**
     * Stores from the latest refresh. The filter fragment gets them as its argument on creation
     * and by event afterwards. The same list object is cleared and refilled, never replaced.
     */
    ArrayList<StoreInfo> mStoreInfoList = new ArrayList<>();
    PublishProductAdapter mAdapter;
    String platformParam;
    String dateParam;
    String startTimeParam;
    String endTimeParam;
    /**
     * Sent to the server under the key "state".
     */
    String statueParam;
    String keywordParam;
    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_product_list;
    }

    @Override
    public boolean useEventBus() {
        // Returns true so that the filter() subscription below can receive filter results.
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("发布的商品");
        platformParam = getIntent().getStringExtra(KEY_PLATFORM);
        mAdapter = new PublishProductAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        registerAdapterDataObserver(mAdapter);
        // The drawer can also be swiped open, so the filter fragment is prepared on every open,
        // not only from the menu.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                openFilter();
            }
        });
        // Triggers onRefresh, which loads the first page.
        mRefreshLayout.autoRefresh();
    }

    private void openFilter() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is found by its class-name tag, so the drawer keeps one instance across
        // openings.
        Fragment fragment = fm.findFragmentByTag(PublishProductFilterFragment.class.getName());
        if (fragment == null) {
            fragment = new PublishProductFilterFragment();
            Bundle params = new Bundle();
            // A new fragment receives the current stores as its argument. An existing one has
            // fixed arguments, so it gets them through a tag_store_change event before it is
            // shown.
            params.putParcelableArrayList("key_store_list", mStoreInfoList);
            fragment.setArguments(params);
            ft.replace(R.id.flFilter, fragment, PublishProductFilterFragment.class.getName());
        } else {
            EventObject eventObject = new EventObject("tag_store_change");
            eventObject.addAll(mStoreInfoList);
            EventBus.getDefault().post(eventObject);
            ft.show(fragment);
        }
        // Runs synchronously, so the fragment exists before the drawer opens. The state-loss
        // variant allows the commit even after the activity's state has been saved.
        ft.commitNowAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu, menu);
        menu.findItem(R.id.menuItem).setTitle("筛选");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuItem) {
            // The menu item toggles the drawer. openFilter runs before openDrawer, and
            // onDrawerOpened calls it again once the drawer is fully open.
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Stops paging once every item is held; for example, with a total of 45 and 45 rows
        // loaded, no request is sent.
        if (mAdapter.getData().size() >= mTotalCount) {
            mAdapter.loadMoreEnd();
        }else {
            loadData(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        PublishProduct item = mAdapter.getItem(position);
        Bundle params = new Bundle();
        params.putParcelable(PublishProductDetailActivity.KEY_PUBLISH_PRODUCT, item);
        startActivity(PublishProductDetailActivity.class, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filter(EventObject eventObject){
        if ("tag_publish_product_filter".equals(eventObject.getAction())) {
            // A key missing from the map becomes null, which clears that filter. Platform is read
            // as well, so a filter event overrides the platform from the intent.
            dateParam = eventObject.getMap().get("date") == null ? null : (String)eventObject.getMap().get("date");
            startTimeParam = eventObject.getMap().get("startTime") == null ? null : (String)eventObject.getMap().get("startTime");
            endTimeParam = eventObject.getMap().get("endTime") == null ? null : (String)eventObject.getMap().get("endTime");
            statueParam = eventObject.getMap().get("status") == null ? null : (String)eventObject.getMap().get("status");
            keywordParam = eventObject.getMap().get("keyword") == null ? null : (String)eventObject.getMap().get("keyword");
            platformParam = eventObject.getMap().get("platform") == null ? null : (String)eventObject.getMap().get("platform");
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            // Closing the drawer and auto-refreshing reloads from page 1 with the new filter
            // values.
            mRefreshLayout.autoRefresh();
        }
    }

    private void loadData(boolean isRefresh) {
        if(isRefresh) {
            // The page number moves before the request is built. Every load-more failure path
            // decrements it, so the next attempt asks for the same page again.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/seller/publish/publish-log");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("platform", platformParam);
        params.put("date", dateParam);
        params.put("startTime", startTimeParam);
        params.put("endTime", endTimeParam);
        params.put("state", statueParam);
        params.put("keyword", keywordParam);
        HttpRequest httpRequest = new HttpRequest(this, url, params);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject dataJSON = response.body().getJSONObject("data");
                if (isRefresh) {
                    // On refresh, a missing data object empties the list.
                    if (dataJSON == null) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    JSONArray storeArray = dataJSON.getJSONArray("stores");
                    // A missing or empty stores array keeps the previous store list and sends no
                    // event.
                    if (storeArray != null && !storeArray.isEmpty()) {
                        List<StoreInfo> storeInfoList = JSON.parseArray(storeArray.toJSONString(), StoreInfo.class);
                        mStoreInfoList.clear();
                        mStoreInfoList.addAll(storeInfoList);
                        EventObject eventObject = new EventObject("tag_store_change");
                        eventObject.addAll(mStoreInfoList);
                        EventBus.getDefault().post(eventObject);
                    }
                    JSONArray array = dataJSON.getJSONArray("data");
                    if (array == null || array.size() <= 0) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The total is updated only when rows arrive. It drives both
                        // onLoadMoreRequested and the end-of-list check during load-more.
                        mTotalCount = dataJSON.getIntValue("total");
                        List<PublishProduct> datas = JSON.parseArray(array.toJSONString(), PublishProduct.class);
                        mAdapter.setNewData(datas);
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                } else {
                    if (dataJSON == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray array = dataJSON.getJSONArray("data");
                    // An empty page counts as a failure, and the page number is rolled back.
                    if (array == null || array.size() <= 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                    } else {
                        mTotalCount = dataJSON.getIntValue("total");
                        List<PublishProduct> datas = JSON.parseArray(array.toJSONString(), PublishProduct.class);
                        mAdapter.addData(datas);
                        // With pageSize 20 and a total of 45, page 2 brings the count to 40 and
                        // completes; page 3 brings it to 45 and ends the list.
                        if (mAdapter.getData().size() >= mTotalCount) {
                            mAdapter.loadMoreEnd(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached data is used only on refresh, so a cached page is never appended during
                // load-more.
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if(isRefresh) {
                    // A failed refresh empties the list. A failed load-more rolls the page back so
                    // the next attempt retries it.
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }


            @Override
            public void onFinish() {
                // Only a refresh starts the pull indicator, so only a refresh needs to stop it.
                // Load-more state is settled in onSuccess and onError.
                if(isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }
}
