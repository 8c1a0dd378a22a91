/*
 * Shows one supplier's products in a paged list, under a header that holds the supplier's profile,
 * a follow toggle, channel tabs and a category and sort tab bar. initView reads the supplier id
 * and tab lists, then builds the header and both adapters. registerListener wires clicks and
 * pull-to-refresh, and fillData loads the supplier info and starts a refresh. The fields channel,
 * sort and categoryValue are shared state: tab and popup selections change them and call
 * autoRefresh, whose listener reloads page 1 through loadData. isGrid picks which of two adapters
 * is attached; getAdapter sends every data update to that one, and btnSwitchLayout moves the items
 * and the header between them.
 */
package com.go2.a3e3e.ui.fragment.b1.merchant;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.MerchantModel;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.MerchantDynamicActivity;
import com.go2.a3e3e.ui.activity.b1.MerchantInfoActivity;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.go2.a3e3e.ui.widgets.app.LevelFlowLayout;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.ProductNumbTextView;
import com.go2.a3e3e.ui.widgets.app.SimplePopView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.a3e3e.ui.widgets.decoration.divider.HorizontalDividerItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.imagepicker.util.Utils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class MerchantHomeFragment extends BaseListFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Keys looked up in the fragment arguments, or in the host activity's intent when the
     * arguments bundle is empty.
     */
    public static final String KEY_SUPPLIER_USER_ID = "key_supplier_user_id";
    public static final String KEY_PRODUCT_CHANNEL = "key_product_channel";

    /**
     * Starts true because initView attaches the grid adapter. getAdapter and onItemChildClick
     * branch on it, so it must always match the adapter that is attached.
     */
    boolean isGrid = true;//是否是网格模式

    String supplierUserId;
    String channel;

    GridLayoutManager mGridLayoutManager;
    /**
     * Binds one product JSON object per cell. The name joins supplier_title and article_number
     * with "&", so "Shop" and "A12" show as "Shop&A12". The three child-click ids are routed to
     * onItemChildClick.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mGridAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_product_grid) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject jsonObject) {
            GlideImageLoader.loadDrawable(getAppContext(),jsonObject.getString("index_image"), (ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvName, jsonObject.getString("supplier_title") + "&" + jsonObject.getString("article_number"));
            ProductNumbTextView tvNumber = helper.getView(R.id.tvNumber);
            tvNumber.setNumber(jsonObject.getIntValue("download_num"), jsonObject.getIntValue("publish_num"), jsonObject.getIntValue("sales"),jsonObject.getString("isHideStats"));
            ((PriceTextView) helper.getView(R.id.tvPrice)).setPrice(jsonObject.getDoubleValue("price"));
            ((TagFlowLayout) helper.getView(R.id.flTags)).setTags(jsonObject.getJSONArray("tags"));
            helper.addOnClickListener(R.id.ivMore);
            helper.addOnClickListener(R.id.tvAddSelect);
            helper.addOnClickListener(R.id.tvFollow);
            // Restores the state of the "more" panel from the flag that onItemChildClick stores in
            // the item JSON. A recycled holder then shows the panel state of its own item, not of
            // the previous one. setGone(id, true) makes the view visible.
            if (jsonObject.getBooleanValue("custom_attr_more_visible"))
                helper.setGone(R.id.llMore, true);
            else
                helper.setGone(R.id.llMore, false);
        }
    };

    @BindView(R.id.tvNoData)
    TextView tvNoData;


    LinearLayoutManager mLinearLayoutManager;

    /**
     * Same binding as the grid cell, without restoring llMore. It also adds rl_content as a
     * child-click target, because registerListener gives this adapter no item-click listener;
     * tapping the row content is how the list opens product details.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mListAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_product_list) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject jsonObject) {
            GlideImageLoader.loadDrawable(getAppContext(),jsonObject.getString("index_image"), (ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvName, jsonObject.getString("supplier_title") + "&" + jsonObject.getString("article_number"));
            ProductNumbTextView tvNumber = helper.getView(R.id.tvNumber);
            tvNumber.setNumber(jsonObject.getIntValue("download_num"), jsonObject.getIntValue("publish_num"), jsonObject.getIntValue("sales"),jsonObject.getString("isHideStats"));
            ((PriceTextView) helper.getView(R.id.tvPrice)).setPrice(jsonObject.getDoubleValue("price"));
            ((TagFlowLayout) helper.getView(R.id.flTags)).setTags(jsonObject.getJSONArray("tags"));
            helper.addOnClickListener(R.id.ivMore);
            helper.addOnClickListener(R.id.tvAddSelect);
            helper.addOnClickListener(R.id.tvFollow);
            helper.addOnClickListener(R.id.rl_content);
        }
    };

    /**
     * Only one decoration is attached at a time; btnSwitchLayout swaps them. The divider is
     * created lazily the first time the list mode is shown.
     */
    GridOffsetsItemDecoration mGridOffsetsItemDecoration;
    HorizontalDividerItemDecoration mHorizontalDividerItemDecoration;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_home;
    }

    /**
     * showTabs is the list bound to the sort tab bar. Index 0 is the current category tab, index 1
     * is the chosen entry from expandTabs, and defaultTabs follow. categoryTabs can be replaced by
     * the categories returned on refresh.
     */
    ArrayList mChannelTabEntities;
    ArrayList categoryTabs;
    String categoryValue;
    ArrayList defaultTabs;
    ArrayList expandTabs;
    ArrayList showTabs;
    String sort;

    /**
     * initParams must run before initHeaderView, because the header reads the tab lists that
     * initParams fills. The header is added to the grid adapter before that adapter is attached.
     */
    @Override
    protected void initView() {
        initParams();
        mGridLayoutManager = new GridLayoutManager(getAppContext(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mGridOffsetsItemDecoration = CommonUtils.getGridOffsetItemDecoration5();
        mGridOffsetsItemDecoration.setOffsetEdge(false);
        mGridOffsetsItemDecoration.setOffsetLast(false);
        mRecyclerView.addItemDecoration(mGridOffsetsItemDecoration);

        initHeaderView();
        mGridAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setAdapter(mGridAdapter);
        // The list adapter is configured now but attached only when btnSwitchLayout switches to
        // list mode.
        mListAdapter.setHeaderAndEmpty(true);
    }

    private void initParams() {
        Bundle arguments = getArguments();
        // An empty arguments bundle means the fragment was created without extras, so the host
        // activity's intent supplies the supplier id.
        if (arguments.isEmpty()) {
            Intent intent = getActivity().getIntent();
            supplierUserId = intent.getStringExtra(KEY_SUPPLIER_USER_ID);
            if (intent.hasExtra(KEY_PRODUCT_CHANNEL)) {
                channel = intent.getStringExtra(KEY_PRODUCT_CHANNEL);
            }
        } else {
            supplierUserId = arguments.getString(KEY_SUPPLIER_USER_ID);
            if (arguments.containsKey(KEY_PRODUCT_CHANNEL)) {
                channel = arguments.getString(KEY_PRODUCT_CHANNEL);
            }
        }
        // Every filter starts from the first entry of its tab list. These values are sent with the
        // first loadData request.
        mChannelTabEntities = TabFactory.genNoSelfProductChannelTab();
        categoryTabs = TabFactory.genFirstProductTab1();
        categoryValue = ((TabEntity) categoryTabs.get(0)).getValue();
        defaultTabs = TabFactory.genDefaultMerchantSortTab();
        expandTabs = TabFactory.genExpandMerchantSortTab();

        channel = ((TabEntity) mChannelTabEntities.get(0)).getValue();
        sort = ((TabEntity) expandTabs.get(0)).getValue();
    }

    View headerView;
    View ll_follow;
    ImageView iv_switch;
    ImageView ivImage;
    LevelFlowLayout flLevel;
    TextView tvName;
    TextView tvFansNum;
    TextView tvFollowMerchant;
    ImageView ivFollow;
    CommonTabLayout mCommonTabLayout;

    /**
     * The header is inflated without a parent because it is handed to an adapter as a header view.
     * It must belong to only one adapter at a time.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getAppContext()).inflate(R.layout.header_merchant_home, null);
        View rl_header = ButterKnife.findById(headerView, R.id.rl_header);
        View fl_call = ButterKnife.findById(headerView, R.id.flLeft);
        View fl_share = ButterKnife.findById(headerView, R.id.flRight);
        iv_switch = ButterKnife.findById(headerView, R.id.iv_switch);

        ivImage = headerView.findViewById(R.id.ivImage);
        flLevel = headerView.findViewById(R.id.flLevel);
        tvName = headerView.findViewById(R.id.tvName);
        tvFansNum = headerView.findViewById(R.id.tvFansNum);
        tvFollowMerchant = headerView.findViewById(R.id.tvFollowMerchant);
        ll_follow = headerView.findViewById(R.id.ll_follow);
        ivFollow = headerView.findViewById(R.id.ivFollow);

        CommonTabLayout channelTabLayout = ButterKnife.findById(headerView, R.id.channelTabLayout);
        // A channel change only updates the field and triggers autoRefresh; the refresh listener
        // then reloads page 1 with the new channel.
        channelTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TabEntity tabEntity = (TabEntity) mChannelTabEntities.get(position);
                MerchantHomeFragment.this.channel = tabEntity.getValue();
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        channelTabLayout.setTabData(mChannelTabEntities);

        mCommonTabLayout = ButterKnife.findById(headerView, R.id.sortTabLayout);
        // Builds the initial sort bar. With expandTabs [E0, E1] and defaultTabs [D0, D1], showTabs
        // becomes [C0, E0, D0, D1].
        ArrayList tmps = new ArrayList();
        tmps.add(categoryTabs.get(0));
        tmps.add(expandTabs.get(0));
        tmps.addAll(defaultTabs);
        showTabs = tmps;
        mCommonTabLayout.setTabData(showTabs);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions 0 and 1 open dropdowns instead of applying a sort. Only positions 2
                // and up map straight to a sort value in showTabs.
                if (position == 0) {
                    showCategoryPopwind();
                    return;
                }
                if (position == 1) {
                    showSortPopwind();
                    return;
                }
                TabEntity tabEntity = (TabEntity) showTabs.get(position);
                MerchantHomeFragment.this.sort = tabEntity.getValue();
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping an already-selected dropdown tab reopens its popup. Reselecting a plain
                // sort tab does nothing, because that sort is already applied.
                if (position == 0) {
                    showCategoryPopwind();
                    return;
                }
                if (position == 1) {
                    showSortPopwind();
                    return;
                }
            }
        });
        // ll_follow has no tag until getMerchantInfo succeeds, which followMerchant checks.
        ll_follow.setOnClickListener(this);
        rl_header.setOnClickListener(this);
        fl_call.setOnClickListener(this);
        fl_share.setOnClickListener(this);
        iv_switch.setOnClickListener(this);

        mGridAdapter.addHeaderView(headerView);
    }

    CustomPopWindow mSortPopWindow;

    /**
     * Builds the popup once and reuses it. Item positions index directly into expandTabs because
     * the titles are listed in that order.
     */
    private void showSortPopwind() {
        if (mSortPopWindow == null) {
            List<String> strs = new ArrayList();
            for (CustomTabEntity o : ((ArrayList<CustomTabEntity>) expandTabs)) {
                strs.add(o.getTabTitle());
            }
            CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
            SimplePopView simplePopView = new SimplePopView();
            simplePopView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mSortPopWindow.dissmiss();
                    TabEntity entity = (TabEntity) expandTabs.get(position);
                    // Choosing the sort that is already active only closes the popup, with no
                    // reload.
                    if (entity.getValue().equals(MerchantHomeFragment.this.sort)) {
                        return;
                    }
                    // Rebuilds the bar and puts the chosen entry at index 1 while keeping the
                    // current category tab. If E1 is chosen, [C, E0, D0, D1] becomes [C, D0, D1]
                    // after remove(1), then [C, E1, D0, D1].
                    ArrayList tmps = new ArrayList();
                    tmps.add(showTabs.get(0));
                    tmps.add(expandTabs.get(0));
                    tmps.addAll(defaultTabs);
                    tmps.remove(1);
                    tmps.add(1,entity);
                    showTabs = tmps;
                    mCommonTabLayout.setTabData(showTabs);
                    MerchantHomeFragment.this.sort = entity.getValue();
                    mRefreshLayout.autoRefresh();
                }
            });
            // The popup spans the full screen width and drops down directly under the sort tab
            // bar.
            popupWindowBuilder.size(Utils.getScreenPix(getActivity()).widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowBuilder.setView(simplePopView.genSimpleListView(getAppContext(), strs));
            popupWindowBuilder.enableBackgroundDark(true);
            mSortPopWindow = popupWindowBuilder.create();
            mSortPopWindow.showAsDropDown(mCommonTabLayout, 0, 0);
        } else {
            if (!mSortPopWindow.isShowing()) {
                mSortPopWindow.showAsDropDown(mCommonTabLayout, 0, 0);
            }
        }
    }

    CustomPopWindow categoryPopwind;

    /**
     * With one category or none there is nothing to choose, so the tab does not open a popup.
     */
    private void showCategoryPopwind() {
        if (categoryTabs.size() <= 1) {
            return;
        }
        if (categoryPopwind == null) {
            // The titles are read from categoryTabs when the popup is first built. Clicks index
            // into categoryTabs as it is at click time.
            List<String> strs = new ArrayList();
            for (CustomTabEntity o : ((ArrayList<CustomTabEntity>) categoryTabs)) {
                strs.add(o.getTabTitle());
            }
            CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
            SimplePopView simplePopView = new SimplePopView();
            simplePopView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    categoryPopwind.dissmiss();
                    TabEntity entity = (TabEntity) categoryTabs.get(position);
                    if (entity.getValue().equals(MerchantHomeFragment.this.categoryValue)) {
                        return;
                    }
                    // Swaps only the category tab and keeps the current sort at index 1. [C0, S,
                    // D0, D1] becomes [S, D0, D1] after remove(0), then [Cx, S, D0, D1].
                    ArrayList tmps = new ArrayList();
                    tmps.add(categoryTabs.get(0));
                    tmps.add(showTabs.get(1));
                    tmps.addAll(defaultTabs);
                    tmps.remove(0);
                    tmps.add(0,entity);
                    showTabs = tmps;
                    mCommonTabLayout.setTabData(showTabs);
                    MerchantHomeFragment.this.categoryValue = entity.getValue();
                    mRefreshLayout.autoRefresh();
                }
            });
            popupWindowBuilder.size(Utils.getScreenPix(getActivity()).widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowBuilder.setView(simplePopView.genSimpleListView(getAppContext(), strs));
            popupWindowBuilder.enableBackgroundDark(true);
            categoryPopwind = popupWindowBuilder.create();
            categoryPopwind.showAsDropDown(mCommonTabLayout, 0, 0);
        } else {
            if (!categoryPopwind.isShowing()) {
                categoryPopwind.showAsDropDown(mCommonTabLayout, 0, 0);
            }
        }
    }

    /**
     * Both adapters register load-more against the same RecyclerView, so paging works in either
     * mode. Only the grid adapter gets an item-click listener.
     */
    @Override
    protected void registerListener() {
        mGridAdapter.setOnItemChildClickListener(this);
        mGridAdapter.setOnItemClickListener(this);
        mGridAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mListAdapter.setOnItemChildClickListener(this);

        mRefreshLayout.setOnRefreshListener((layout) -> {
            loadData(true);
        });
        mListAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * The supplier info and the product list are requested independently. autoRefresh fires the
     * refresh listener, which calls loadData(true).
     */
    @Override
    protected void fillData() {
        getMerchantInfo();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Drives both refresh and paging. pageIndex moves before the request, is sent as "page", and
     * is rolled back if a load-more fails. isRefresh is captured by the callback to choose between
     * replacing and appending items.
     */
    private void loadData(boolean isRefresh) {
        if (tvNoData != null) {
            tvNoData.setVisibility(View.GONE);
        }
        if (isRefresh) {
            // Moves pageIndex before the request. A failed load-more at page 2 raises it to 3 and
            // then drops it back to 2, so the next attempt asks for page 3 again.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/common/product/products");

        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        // The current filter fields are sent as they stand. A server-built category list puts the
        // value "all" first.
        params.put("supplier_user_id", supplierUserId);
        params.put("channel", channel);
        params.put("sort", sort);
        params.put("categoryId", categoryValue);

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
                    // A refresh without a data object empties the active adapter and shows the
                    // no-data label.
                    if (data == null) {
                        getAdapter().setNewData(null);
                        if (tvNoData != null) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    //tabs
                    JSONArray categories = data.getJSONArray("categories");
                    // Replaces categoryTabs only when the server sends categories. It puts an
                    // "all" entry first, then one tab per category id and title. The tab bar
                    // itself keeps its current category tab until the user picks from the popup.
                    if (!(categories == null || categories.isEmpty())) {
                        ArrayList tmps = new ArrayList();
                        tmps.add(new TabEntity("全部", "all", R.drawable.arrow_down_gray_solid, R.drawable.arrow_down_gray_solid));
                        for (int i = 0; i < categories.size(); i++) {
                            JSONObject jo = categories.getJSONObject(i);
                            tmps.add(new TabEntity(jo.getString("title"), jo.getString("id"), R.drawable.arrow_down_gray_solid, R.drawable.arrow_down_gray_solid));
                        }
                        categoryTabs = tmps;
                    }


                    JSONArray items = data.getJSONArray("products");
                    // An empty first page clears the items in place. mTotalCount keeps its old
                    // value in this case.
                    if (items == null || items.size() == 0) {
                        getAdapter().getData().clear();
                        getAdapter().notifyDataSetChanged();
                        if (tvNoData != null) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    List list = new ArrayList();
                    for (int i = 0; i < items.size(); i++) {
                        list.add(items.getJSONObject(i));
                    }
                    // Replaces the items. disableLoadMoreIfNotFullPage stops paging when the first
                    // page does not fill the screen.
                    getAdapter().setNewData(list);
                    getAdapter().disableLoadMoreIfNotFullPage();
                    return;
                }

                // A load-more that returns no products counts as a failure, so pageIndex is rolled
                // back and the footer offers a retry.
                if (data == null || data.getJSONArray("products") == null || data.getJSONArray("products").size() == 0) {
                    getAdapter().loadMoreFail();
                    pageIndex--;
                    return;
                }
                JSONArray items = data.getJSONArray("products");
                mTotalCount = data.getIntValue("total");
                for (int i = 0; i < items.size(); i++) {
                    getAdapter().addData(items.getJSONObject(i));
                }
                // Stops paging once the loaded count reaches the server total. With a total of 45
                // and a pageSize of 20, page 3 brings the count to 45, so loadMoreEnd(false) is
                // called with its gone flag false.
                if (getAdapter().getData().size() >= mTotalCount) {
                    getAdapter().loadMoreEnd(false);
                } else {
                    getAdapter().loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Handles a failed refresh like an empty result. A failed load-more rolls back
                // pageIndex like an empty page.
                if (isRefresh) {
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                    if (tvNoData != null) {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    getAdapter().loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only the pull-to-refresh spinner needs closing here. The load-more footer state
                // is already set through loadMoreComplete, loadMoreEnd or loadMoreFail.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        request.exeAsyncPost();
    }

    /**
     * Stays null until the supplier info arrives. The store introduction click and btnCallMobile
     * return early while it is null.
     */
    JSONObject merchantJson;

    /**
     * 获取商家信息
     */
    private void getMerchantInfo() {
        String url = CommonUtils.getUrl("/app/common/public/supplier-info");

        HttpParams params = new HttpParams();
        params.put("supplier_user_id", supplierUserId);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                // A cached body is sent through onSuccess, so the header can fill from cache first
                // and again from the network response.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                merchantJson = response.body().getJSONObject("data");
                if (merchantJson == null) {
                    return;
                }
                // Sets the text, the icon and a Boolean tag on ll_follow, which followMerchant
                // reads to decide the next action. A follow value other than "0" or "1" leaves the
                // tag null.
                if ("0".equals(merchantJson.getString("follow"))) {
                    tvFollowMerchant.setText("未关注");
                    ll_follow.setTag(false);
                    ivFollow.setImageResource(R.drawable.un_guan_zhu);
                } else if ("1".equals(merchantJson.getString("follow"))) {
                    tvFollowMerchant.setText("已关注");
                    ll_follow.setTag(true);
                    ivFollow.setImageResource(R.drawable.guan_zhu_white);
                }

                // level is read with getIntValue, which gives 0 when the key is absent.
                flLevel.setLevel(merchantJson.getIntValue("level"));
                tvFansNum.setText(merchantJson.getString("sales_user_count"));

                JSONObject supplier = merchantJson.getJSONObject("supplier");
                if (supplier != null) {
                    String title = supplier.getString("title");
                    tvName.setText(title);
                    //头像
                    TextDrawable.IShapeBuilder builder = TextDrawable.builder()
                            .beginConfig()
                            .fontSize(SizeUtils.sp2px(20))
                            .useFont(Typeface.DEFAULT_BOLD)
                            .textColor(Color.WHITE)
                            .endConfig();
                    // The avatar is a round drawable with the first character of the title, on a
                    // random material color picked each time the info loads. An empty title leaves
                    // the image unchanged.
                    if (!TextUtils.isEmpty(title)) {
                        int color = ColorGenerator.MATERIAL.getRandomColor();
                        ivImage.setImageDrawable(builder.buildRound(title.substring(0, 1), color));
                    }
                }
            }

            // Errors are ignored, so the header keeps whatever it showed before.
            @Override
            public void onError(Response<JSONObject> response) {

            }
        });
        request.exeAsyncPost();
    }

    @Override
    @OnClick({R.id.tvStoreNews, R.id.tvStoreIntroduce, R.id.fl_call})
    public void onClick(View v) {
        // Reached by the header listeners set in initHeaderView and by ButterKnife's @OnClick for
        // the ids listed above it.
        switch (v.getId()) {
            case R.id.ll_follow:
                followMerchant(v);
                break;
            case R.id.rl_header:
                // Tapping the header bar closes the host activity.
                getActivity().finish();
                break;
            case R.id.tvStoreIntroduce:
                if (merchantJson == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The store introduction screen receives the whole supplier JSON as a string under
                // key_merchant_info.
                bundle.putString("key_merchant_info", merchantJson.toJSONString());
                startActivity(MerchantInfoActivity.class, bundle);
                break;
            case R.id.tvStoreNews:
                Bundle bundle1 = new Bundle();
                bundle1.putString("key_user_id", supplierUserId);
                startActivity(MerchantDynamicActivity.class, bundle1);
                break;
            case R.id.iv_switch:
                btnSwitchLayout();
                break;
            case R.id.fl_call:
                btnCallMobile();
                break;

        }
    }

    /**
     * Moves the loaded items and the header from the active adapter to the other one before
     * attaching it, then clears the old list. A header View can have only one parent, so it must
     * be removed from one adapter before the other adds it. The icon shows the mode a tap would
     * switch to. pageIndex is untouched, so paging continues from the same page in the new mode.
     */
    private void btnSwitchLayout() {
        if (isGrid) {
            isGrid = false;
            iv_switch.setImageResource(R.drawable.menu_grid_black);
            //切换为列表
            mRecyclerView.removeItemDecoration(mGridOffsetsItemDecoration);
            if (mHorizontalDividerItemDecoration == null) {
                mHorizontalDividerItemDecoration = CommonUtils.getHorizontalDividerItemDecoration();
            }
            mRecyclerView.addItemDecoration(mHorizontalDividerItemDecoration);
            if (mLinearLayoutManager == null) {
                mLinearLayoutManager = new LinearLayoutManager(getAppContext());
            }
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            // The data lists are edited directly, without notify calls. setAdapter rebinds the
            // RecyclerView from the new list.
            mListAdapter.getData().clear();
            mListAdapter.getData().addAll(mGridAdapter.getData());
            if (mGridAdapter.getHeaderLayoutCount() > 0) {
                mGridAdapter.removeHeaderView(headerView);
            }
            if (mListAdapter.getHeaderLayoutCount() == 0) {
                mListAdapter.addHeaderView(headerView);
            }
            mRecyclerView.setAdapter(mListAdapter);
            mGridAdapter.getData().clear();
        } else {
            isGrid = true;
            iv_switch.setImageResource(R.drawable.menu_list_black);

            //切换为网格
            mRecyclerView.removeItemDecoration(mHorizontalDividerItemDecoration);
            mRecyclerView.addItemDecoration(mGridOffsetsItemDecoration);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mGridAdapter.getData().clear();
            mGridAdapter.getData().addAll(mListAdapter.getData());
            if (mListAdapter.getHeaderLayoutCount() > 0) {
                mListAdapter.removeHeaderView(headerView);
            }
            if (mGridAdapter.getHeaderLayoutCount() == 0) {
                mGridAdapter.addHeaderView(headerView);
            }
            mRecyclerView.setAdapter(mGridAdapter);
            mListAdapter.getData().clear();
        }
    }

    /**
     * 拨打商家电话
     */
    private void btnCallMobile() {
        if (merchantJson == null) {
            App.toast(R.string.tip_no_mobile);
            return;
        }
        // One phone number is dialed at once. Several numbers open an action sheet, and the picked
        // number is dialed.
        JSONArray phones = merchantJson.getJSONArray("contact_phones");
        if (phones == null || phones.size() == 0) {
            App.toast(R.string.tip_no_mobile);
            return;
        }

        // Converts the JSON array to strings for the sheet. The sheet's item at the clicked
        // position is the number that gets dialed.
        String[] items = phones.toArray(new String[phones.size()]);
        if (items.length > 1) {
            final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), items, null);
            dialog.isTitleShow(false);
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    String phone = (String) parent.getItemAtPosition(position);
                    CommonUtils.callPhone(getAppContext(),phone);
                }
            });
            dialog.show();
        } else {
            CommonUtils.callPhone(getAppContext(), items[0]);
        }
    }

    /**
     * 关注/取关
     *
     * @param v
     */
    private void followMerchant(View v) {
        // The tag is the Boolean set by getMerchantInfo or by an earlier toggle. Null means the
        // supplier info has not loaded, so nothing is sent.
        Object tag = v.getTag();
        if (tag == null) {
            App.toast("未获取到商家信息");
            return;
        }
        // The follow text, icon and tag change only in onSuccess, so a failed request leaves the
        // toggle in its previous state. The progress dialog opens in onStart and closes in
        // onFinish.
        boolean isFollowed = (boolean) tag;
        MerchantModel model = new MerchantModel();
        if (isFollowed) {
            //取关
            model.cancelFollowMerchant(this, supplierUserId, false, new JSONCallBack() {
                @Override
                public void onStart(Request<JSONObject, ? extends Request> request) {
                    super.onStart(request);
                    showProgressDialog();
                }

                @Override
                public void onSuccess(Response<JSONObject> response) {
                    tvFollowMerchant.setText("未关注");
                    ll_follow.setTag(false);
                    ivFollow.setImageResource(R.drawable.un_guan_zhu);
                }

                @Override
                public void onError(Response<JSONObject> response) {
                    CommonUtils.toast(response.body(), "取消关注失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    closeProgressDialog();
                }
            });
        } else {
            //关注
            model.followMerchant(this, supplierUserId, false, new JSONCallBack() {
                @Override
                public void onStart(Request<JSONObject, ? extends Request> request) {
                    super.onStart(request);
                    showProgressDialog();
                }

                @Override
                public void onSuccess(Response<JSONObject> response) {
                    tvFollowMerchant.setText("已关注");
                    ll_follow.setTag(true);
                    ivFollow.setImageResource(R.drawable.guan_zhu_white);
                }

                @Override
                public void onError(Response<JSONObject> response) {
                    CommonUtils.toast(response.body(), "关注失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    closeProgressDialog();
                }
            });
        }
    }


    /**
     * Every list update goes through this method, so responses land in whichever adapter is
     * currently attached.
     */
    private BaseQuickAdapter getAdapter() {
        if (isGrid) {
            return mGridAdapter;
        } else {
            return mListAdapter;
        }
    }

    /**
     * 点击item child
     * 1. 判断是否是列表
     * 如果是网格，则显示更多按钮
     * 如果是列表，显示侧滑
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the index into the data list. getViewByPosition needs the adapter row, so
        // the header count is added: with one header, item 0 is row 1.
        JSONObject jsonObject = (JSONObject) getAdapter().getItem(position);

        if (view.getId() == R.id.ivMore) {
            // In grid mode the "more" panel is toggled and its state is stored in the item JSON,
            // so convert shows the same state after recycling. In list mode the row's swipe menu
            // is expanded instead.
            if (isGrid) {
                //单子布局
                View llVisible = adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.llMore);
                if (llVisible.getVisibility() == View.VISIBLE) {
                    llVisible.setVisibility(View.GONE);
                    jsonObject.put("custom_attr_more_visible", false);
                } else {
                    llVisible.setVisibility(View.VISIBLE);
                    jsonObject.put("custom_attr_more_visible", true);
                }
            } else {
                SwipeMenuLayout smlLayout = (SwipeMenuLayout) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.mSwipeLayout);
                smlLayout.smoothExpand();
            }
        } else if (view.getId() == R.id.tvAddSelect) {
            ProductModel model = new ProductModel(getAppContext());
            // Only the progress dialog is handled here. The Result is not inspected, so the row
            // does not change after the call.
            model.addProductSelected(jsonObject.getString("id"), new HttpCallBack() {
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
        } else if (view.getId() == R.id.tvFollow) {
            ProductModel model = new ProductModel(getAppContext());
            model.followProduct(jsonObject.getString("id"), new HttpCallBack() {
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
        } else if (view.getId() == R.id.rl_content) {
            // In list mode this is the only way to open product details, because the list adapter
            // has no item-click listener.
            CommonUtils.startProductInfo(getAppContext(),jsonObject.getString("id"));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JSONObject jsonObject = (JSONObject) getAdapter().getItem(position);
        CommonUtils.startProductInfo(getAppContext(),jsonObject.getString("id"));
    }

    @Override
    public void onLoadMoreRequested() {
        // mTotalCount comes from the last successful response. Once the loaded count reaches it,
        // the footer ends without sending another request.
        if (getAdapter().getData().size() >= mTotalCount) {
            getAdapter().loadMoreEnd(false);
        } else {
            loadData(false);
        }
    }
}
