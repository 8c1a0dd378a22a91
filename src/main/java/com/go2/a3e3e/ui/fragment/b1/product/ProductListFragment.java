/*
 * Shows a paged product list fetched from the server, sorted through a tab bar and filtered by
 * channel through a right-side drawer. initView reads the title and channel from the arguments or
 * the activity intent, then sets up the tabs, the list and the channel picker inside the drawer.
 * registerListener wires the tabs, the row buttons, pull-to-refresh and load-more. Every sort or
 * channel change calls mRefreshLayout.autoRefresh, whose listener calls getProductList(true),
 * while load-more calls getProductList(false). The fragment registers on the EventBus in initView
 * and unregisters in onDestroy, and it exchanges channel choices and product updates as events.
 */
package com.go2.a3e3e.ui.fragment.b1.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.Product;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.MyProductAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.dialog.ProductSettingMenuDialog;
import com.go2.a3e3e.ui.fragment.WexinShareFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.go2.a3e3e.ui.widgets.app.SimplePopView;
import com.go2.http.callback.JSONCallBack;
import com.lzy.imagepicker.util.Utils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品列表
 */
public class ProductListFragment extends BaseListFragment {

    /**
     * Current channel filter, sent as the "channel" request parameter; it starts as the first
     * channel tab's value and can be replaced by the arguments, the intent or a confirmed drawer
     * choice.
     */
    String channel;
    /**
     * Current sort value, sent as the "sort" parameter; it starts as the value of the first
     * default sort tab.
     */
    String sort;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_PRODUCT_CHANNEL = "key_product_channel";
    /**
     * Created when the fragment is constructed, so it already exists when initView binds it to the
     * RecyclerView.
     */
    MyProductAdapter mAdapter = new MyProductAdapter();
    /**
     * Built on the first tap of sort tab 0 and reused on later taps.
     */
    CustomPopWindow mSortPopWindow;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.commonTab)
    CommonTabLayout commonTab;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Tabs shown in the bar; slot 0 is replaced by whichever entry is picked from expandTabs, so
     * its title shows the active extended sort.
     */
    ArrayList<CustomTabEntity> defaultTabs;
    /**
     * Options listed in the sort popup, in the same order as the popup rows, so a row position
     * indexes this list directly.
     */
    ArrayList<CustomTabEntity> expandTabs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list_old;
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The default channel is set first so it still applies when neither source carries
        // KEY_PRODUCT_CHANNEL.
        channel = ((TabEntity) TabFactory.genSelfProductChannelTab().get(0)).getValue();
        String title = "";
        Bundle bundle = getArguments();
        // An empty arguments bundle means the values come from the hosting activity's intent; in
        // either source, the channel is only overwritten when its key is present.
        if (bundle.isEmpty()) {
            Intent intent = getActivity().getIntent();
            title = intent.getStringExtra(KEY_TITLE);
            if (intent.hasExtra(KEY_PRODUCT_CHANNEL)) {
                channel = intent.getStringExtra(KEY_PRODUCT_CHANNEL);
            }
        } else {
            title = bundle.getString(KEY_TITLE);
            if (bundle.containsKey(KEY_PRODUCT_CHANNEL)) {
                channel = bundle.getString(KEY_PRODUCT_CHANNEL);
            }
        }
        setCustomTitle(title);
        //排序
        defaultTabs = TabFactory.genProductListSortTab();
        sort = ((TabEntity) defaultTabs.get(0)).getValue();
        // Position 0 of these tabs opens the sort popup instead of sorting directly, as handled in
        // registerListener.
        commonTab.setTabData(defaultTabs);
        expandTabs = TabFactory.genProductListSortTab2();
        //初始化recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The channel picker fragment fills flFilter inside the drawer; commitAllowingStateLoss
        // lets the commit go through even if the host state was already saved.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ProductChannelListFragment fragment = new ProductChannelListFragment();
        ft.replace(R.id.flFilter, fragment, null);
        ft.commitAllowingStateLoss();
    }

    @OnClick(R.id.tvFilter)
    public void onClick(View view) {
        if (view.getId() == R.id.tvFilter) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    protected void registerListener() {
        // Only onDrawerOpened adds behaviour; the other overrides just call super.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Broadcasts the current channel as an Intent event when the drawer opens, so the
                // picker can show it; this fragment also receives the event in selectChannel but
                // ignores it because the action differs.
                Intent intent = new Intent("action_select_channel");
                intent.putExtra("key_channel_value", channel);
                EventBus.getDefault().post(intent);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }
        });
        commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 is the expandable sort slot and opens the popup, also when reselected; any
                // other tab takes its sort value from defaultTabs and reloads from page 1.
                if (position == 0) {
                    selectSortPopWind();
                } else {
                    TabEntity entity = (TabEntity) defaultTabs.get(position);
                    sort = entity.getValue();
                    mRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    selectSortPopWind();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each clickable child of a row gets its own action; the row is looked up by
                // adapter position.
                Product product = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_content:
                        CommonUtils.startProductInfo(getAppContext(), product.getId());
                        break;
                    case R.id.ivMore:
                        new ProductSettingMenuDialog(getActivity(), product).show();
                        break;
                    case R.id.tvRank:
                        CommonUtils.refreshRank(mActivity,null,product,true);
                        break;
                    case R.id.tvDelete:
                        // Deletion passes the position so the row can be removed locally once the
                        // server confirms.
                        btnDeleteProduct(position, product.getId());
                        break;
                    case R.id.tvShare:
                        // The share screen gets the product id and description through a Bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("key_product_id",product.getId());
                        bundle.putString("key_product_des",product.getDescription());
                        CommonUtils.startCommon1BActivity(getAppContext(), WexinShareFragment.class,bundle);
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always reloads from page 1; this is the single path used by
                // autoRefresh.
                getProductList(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No request is sent once the loaded rows reach the server total from the last
                // response.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    getProductList(false);
                }
            }
        }, mRecyclerView);
        registerAdapterDataObserver(mAdapter);
    }

    /**
     * On the first call, builds the popup from the expandTabs titles and shows it under the tab
     * bar; later calls reshow the same popup if it is hidden.
     */
    private void selectSortPopWind() {
        if (mSortPopWindow == null) {
            List<String> strs = new ArrayList<>();
            for (CustomTabEntity item : expandTabs) {
                strs.add(item.getTabTitle());
            }
            CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
            SimplePopView simplePopView = new SimplePopView();
            simplePopView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking the active sort only closes the popup; otherwise the chosen entry
                    // replaces slot 0 of defaultTabs, the bar is redrawn, sort is updated and the
                    // list reloads, so picking row 2 puts expandTabs.get(2) in slot 0.
                    mSortPopWindow.dissmiss();
                    TabEntity entity = (TabEntity) expandTabs.get(position);
                    if (entity.getValue().equals(sort)) {
                        return;
                    }
                    defaultTabs.remove(0);
                    defaultTabs.add(0, entity);
                    commonTab.setTabData(defaultTabs);
                    sort = entity.getValue();
                    mRefreshLayout.autoRefresh();
                }
            });
            // The popup spans the full screen width, sizes its height to its content and dims the
            // background.
            int width = Utils.getScreenPix(getActivity()).widthPixels;
            builder.size(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setView(simplePopView.genSimpleListView(getAppContext(), strs));
            builder.enableBackgroundDark(true);
            mSortPopWindow = builder.create();
            mSortPopWindow.showAsDropDown(commonTab, 0, 0);
        } else {
            if (!mSortPopWindow.isShowing()) {
                mSortPopWindow.showAsDropDown(commonTab, 0, 0);
            }
        }
    }

    @Override
    protected void fillData() {
        // The first load goes through autoRefresh, so the refresh header shows and
        // getProductList(true) runs through the listener.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Marks the product deleted by setting its "state" property to "-1"; a progress dialog spans
     * the request from onStart to onFinish, and the row at the given position is removed only on
     * success.
     */
    private void btnDeleteProduct(final int position, String id) {
        new ProductModel(getAppContext()).updateProductProperty(id, "state", "-1",
                false, new JSONCallBack() {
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
                        // On failure, a toast is shown built from the response body, with a fixed
                        // fallback message.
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
     * 获取我的产品列表数据
     *
     * @param isRefresh 是否刷新第一页
     */
    private void getProductList(final boolean isRefresh) {
        // The page number changes before the request is sent; every failed load-more path
        // decrements it again, so from page 3 a failed try at 4 returns to 3 and the next try asks
        // for 4 again.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/supplier/product/products");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);
        params.put("channel", channel, new boolean[0]);
        params.put("sort", sort, new boolean[0]);
        HttpRequest httpRequest = new HttpRequest(this, url, params);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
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
                // A refresh replaces the whole list, and a missing "data" object or an empty
                // "products" array clears it.
                if (isRefresh) {
                    if (data == null) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    JSONArray dataArray = data.getJSONArray("products");
                    if (dataArray == null || dataArray.size() == 0) {
                        mAdapter.setNewData(null);
                    } else {
                        // The total is read only when products came back, so an empty page keeps
                        // the previous total.
                        mTotalCount = data.getIntValue("total");
                        List<Product> products = JSON.parseArray(dataArray.toJSONString(), Product.class);
                        mAdapter.setNewData(products);
                        // If the first page does not fill the screen, the adapter turns load-more
                        // off.
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                } else {
                    // For load-more, a missing or empty page is treated as a failure and the page
                    // number is rolled back.
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray dataArray = data.getJSONArray("products");
                    if (dataArray == null || dataArray.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                    } else {
                        mTotalCount = data.getIntValue("total");
                        List<Product> products = JSON.parseArray(dataArray.toJSONString(), Product.class);
                        mAdapter.addData(products);
                        // With a total of 25 and 20 rows already shown, adding 5 gives 25 >= 25,
                        // so the list is ended; with fewer rows it is marked ready for the next
                        // page.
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
                // A failed refresh clears the list, and a failed load-more rolls back the page
                // number so a retry asks for the same page.
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh has to stop the refresh header; load-more state is settled in
                // onSuccess and onError.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }

    /**
     * Reacts only to the picker's confirm action: it closes the drawer, stores the chosen channel
     * and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectChannel(Intent intent) {
        if (intent == null) {
            return;
        }
        if ("action_confirm_select_channel".equals(intent.getAction())) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            channel = intent.getStringExtra("key_channel_value");
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * After a product's properties change, replaces the matching row found by indexOf, which
     * relies on Product.equals, and refreshes it at the index plus the header count, because
     * adapter positions include header views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingProductProperty(EventObject event) {
        if (event == null) {
            return;
        }
        if ("action_set_property_success".equals(event.getAction())) {
            Product product = (Product) event.getObject();
            int index = mAdapter.getData().indexOf(product);
            if (index >= 0) {
                mAdapter.getData().set(index, product);
                mAdapter.notifyItemChanged(index + mAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in initView so the bus holds no reference after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
