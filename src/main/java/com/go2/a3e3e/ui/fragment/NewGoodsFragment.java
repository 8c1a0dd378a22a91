/*
 * Shows a grid feed of recommended products under a banner header, a row of menu shortcuts and a
 * divider, with pull-to-refresh, paged loading, a district picker and a sticky tab bar. initView
 * builds the adapter, grid and header. registerListener wires scrolling, clicks, refresh and
 * load-more to this fragment, and fillData then requests the banner and the first page. Both
 * requests run asynchronously, and their callbacks, cached responses included, update the shared
 * adapter list, the inherited pageIndex and mTotalCount. The menu and divider entries from
 * genHeaderData lead the list and are rebuilt whenever a refresh finds no products, while
 * putProduct merges product entries in.
 */
package com.go2.a3e3e.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.DistrictBean;
import com.go2.a3e3e.entity.RecommendProduct;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.FindProductMainActivity;
import com.go2.a3e3e.ui.activity.WebActivity;
import com.go2.a3e3e.ui.activity.b1.SearchThinkActivity;
import com.go2.a3e3e.ui.activity.b1.category.CategoryListActivity;
import com.go2.a3e3e.ui.activity.b1.merchant.SourceMerchantActivity;
import com.go2.a3e3e.ui.adapter.NewRecommendAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.fragment.b1.goodproduct.GoodProductFragment;
import com.go2.a3e3e.ui.fragment.service.ServiceFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.go2.a3e3e.ui.widgets.app.SimplePopView;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.imagepicker.util.Utils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * @Execute 新款
 */
public class NewGoodsFragment extends BaseListFragment {
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_header)
    View rl_header;

    /**
     * Backs the selected district: initView reads the stored name back, and the district popup
     * writes both the name and the id.
     */
    SettingsManager mSettingsManager;
    GridLayoutManager mGridLayoutManager;
    NewRecommendAdapter mAdapter;
    /**
     * Created on the first address click and kept in this field, so later clicks only show the
     * same popup again.
     */
    CustomPopWindow mCustomPopWindow;

    /*Banner*/
    Banner mBanner;
    /**
     * Container that receives the sticky tab bar as an extra child once the list is scrolled far
     * enough.
     */
    @BindView(R.id.layoutBody)
    ViewGroup layoutBody;

    /**
     * Null until the scroll threshold is first passed; after that it is only shown or hidden,
     * never added again.
     */
    View mStickView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newgoods;
    }

    @Override
    protected void initView() {
        // The stored district name falls back to the "all districts" text when nothing has been
        // picked yet.
        mSettingsManager = SettingsManager.getInstance(getAppContext());
        // 设置选择的地址
        String districtString = mSettingsManager.getString("sp_select_district_name",getStringExt(R.string.txt_all_district));
        tvAddress.setText(districtString);

        // The adapter starts with only the menu and divider entries; products arrive later through
        // loadData.
        mAdapter = new NewRecommendAdapter(genHeaderData());
        // Span sizes are shares of the 10-column grid set below. A menu entry (type 1) takes 2
        // columns, so five fit in a row. The divider (type 2) takes all 10. Any other entry, such
        // as a product, takes 5, giving two per row.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                RecommendProduct entity = mAdapter.getItem(position);
                if (entity.getItemType() == 1) {
                    return 2;// 菜单项占2格
                } else if (entity.getItemType() == 2) {
                    return 10;// 分割view
                }
                return 5;// 默认占5格
            }
        });

        /*Header*/
        View mHeaderView = View.inflate(getAppContext(), R.layout.header_news_goods, null);
        // The header is inflated without a parent. The banner inside it is looked up here because
        // getBanner fills it later.
        mBanner = ButterKnife.findById(mHeaderView, R.id.mBanner);
        mAdapter.addHeaderView(mHeaderView);
        // Keeps the banner header visible even when the adapter is showing its empty view.
        mAdapter.setHeaderAndEmpty(true);

        // The span count must stay 10 for the span sizes above to add up to full rows.
        mGridLayoutManager = new GridLayoutManager(getAppContext(), 10);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        /*GridOffsetsItemDecoration*/
        GridOffsetsItemDecoration mOffsetsItemDecoration = new GridOffsetsItemDecoration(1);
        mOffsetsItemDecoration.setOffsetEdge(false);
        mOffsetsItemDecoration.setOffsetLast(false);
        // Converted to pixels once; the creator below returns this same value for both directions
        // of item type 3 entries.
        final int offset = SizeUtils.dp2px(5f);
        mOffsetsItemDecoration.registerTypeSpanSizeLookup(3, 2);
        mOffsetsItemDecoration.registerTypeDrawable(3, new GridOffsetsItemDecoration.OffsetsCreator() {
            @Override
            public int createVertical(RecyclerView parent, int spanSize) {
                return offset;
            }

            @Override
            public int createHorizontal(RecyclerView parent, int spanSize) {
                return offset;
            }
        });
        mRecyclerView.addItemDecoration(mOffsetsItemDecoration);

        // Attaches the adapter to the RecyclerView, the same view that registerListener later
        // passes to setOnLoadMoreListener.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * Returns a fresh list each time: the menu entries from TabFactory followed by one divider
     * entry with the fixed id -101. This lets the refresh and error paths rebuild the same leading
     * entries.
     */
    private List<RecommendProduct> genHeaderData() {
        List<RecommendProduct> l = new ArrayList<>();
        l.addAll(TabFactory.genNewGoodFunItem());
        l.add(new RecommendProduct(2));
        l.get(l.size() - 1).setId(-101);
        return l;
    }

    /**
     * Items already in the list are found through RecommendProduct equality and replaced in place.
     * Only unmatched items are appended, so a refresh or a page fetched again does not duplicate
     * products that are still shown.
     */
    private void putProduct(RecommendProduct mRecommendProduct) {
        // set keeps a matched entry at its old index, so a refreshed product does not move in the
        // grid.
        int mIndex = mAdapter.getData().indexOf(mRecommendProduct);
        if (mIndex >= 0) {
            mAdapter.getData().set(mIndex, mRecommendProduct);
        } else {
            mAdapter.getData().add(mRecommendProduct);
        }
    }

    /**
     * Counts the entries that are neither menu (type 1) nor divider (type 2). For example, a list
     * of 3 menu entries, 1 divider and 20 products gives 20. The load-more logic compares this
     * count with the server's total instead of the raw list size.
     */
    private int getProductCount() {
        int n = 0;
        for (RecommendProduct p : mAdapter.getData()) {
            if (p.getItemType() != 1 && p.getItemType() != 2) n++;
        }
        return n;
    }

    @OnClick({2131296516, 2131296499})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flChat:
                break;
            case R.id.flSearch:
                startActivity(SearchThinkActivity.class);
                break;
            case R.id.tvAddress: {
                // The district list is read from LitePal only when the popup is first built, so
                // rows saved afterwards do not appear in this popup.
                if (mCustomPopWindow == null) {
                    final List<DistrictBean> lstData = LitePal.findAll(DistrictBean.class);
                    // Names are added in the same order as lstData, so a click position in the
                    // popup indexes the matching DistrictBean.
                    List<String> listStringData = new ArrayList<>();
                    for (DistrictBean l : lstData) {
                        listStringData.add(l.getName());
                    }
                    CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
                    SimplePopView mSimplePopView = new SimplePopView();
                    mSimplePopView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            mCustomPopWindow.dissmiss();
                            tvAddress.setText((String) adapter.getItem(position));
                            DistrictBean mDistrictBean = lstData.get(position);
                            // A district without a unique id is stored as an empty string. The
                            // name is saved under the same key that initView reads.
                            mSettingsManager.setValue("sp_select_district_id", mDistrictBean.getUniqueId() == null ? "" : mDistrictBean.getUniqueId());
                            mSettingsManager.setValue("sp_select_district_name", mDistrictBean.getName());
                        }
                    });
                    // The popup spans the full screen width, measured from the hosting activity,
                    // and drops down below the header bar.
                    builder.size(Utils.getScreenPix(getActivity()).widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                    builder.setView(mSimplePopView.genSimpleListView(getAppContext(), listStringData));
                    builder.enableBackgroundDark(true);
                    mCustomPopWindow = builder.create();
                    mCustomPopWindow.showAsDropDown(rl_header, 0, 0);
                } else {
                    // Skips showAsDropDown while the popup is already on screen.
                    if (!mCustomPopWindow.isShowing()) {
                        mCustomPopWindow.showAsDropDown(rl_header, 0, 0);
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // Shows the sticky category tabs while the first visible adapter position is 11 or more,
        // and hides them with GONE below that. For example, scrolling until position 12 is first
        // shows them, and scrolling back to position 5 hides them.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int mPosition = mGridLayoutManager.findFirstVisibleItemPosition();
                // 展示悬浮View
                if (mPosition >= 11) {
                    // 显示悬浮头
                    if (mStickView == null) {
                        // Inflated with no parent and added to layoutBody only here; the null
                        // check on mStickView keeps a second copy from being added.
                        mStickView = LayoutInflater.from(getAppContext()).inflate(R.layout.layout_stick_nav, null);
                        CommonTabLayout mCommonTabLayout = ButterKnife.findById(mStickView, R.id.mCommonTabLayout);
                        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                            @Override
                            public void onTabSelect(int position) {
                                // Selecting a tab only posts the tab index as an EventBus event;
                                // this fragment does not reload anything itself.
                                EventBus.getDefault().post(new EventObject("tag_select_category_find_product").setObject(position));
                            }

                            @Override
                            public void onTabReselect(int position) {
                            }
                        });
                        mCommonTabLayout.setTabData(TabFactory.genChildGarments());
                        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutBody.addView(mStickView, mLayoutParams);
                    } else {
                        if (mStickView.getVisibility() != View.VISIBLE) {
                            mStickView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mStickView != null) {
                        if (mStickView.getVisibility() != View.GONE)
                            mStickView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The fragment itself listens for child clicks, item clicks, pull-to-refresh and
        // load-more, handled in the methods below.
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected void fillData() {
        getBanner();
        loadData(true);
    }

    /**
     * A refresh resets the inherited pageIndex to 1. A load-more advances it before the request,
     * and each load-more failure path steps it back so the next attempt asks for the same page.
     * For example, with pages 1 and 2 loaded, a failed load-more moves it to 3 and then back to 2.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh)
            pageIndex = 1;
        else
            pageIndex++;
        String url = CommonUtils.getUrl("/app/common/product/recommend");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);

        HttpRequest mHttpRequest = new HttpRequest(this, url, params);
        // The request is sent without fetching a token first.
        mHttpRequest.setAutoGetToken(false);
        mHttpRequest.setCallback(new JSONCallBack() {
            // Only a refresh renders a cached response, through the same onSuccess path, so the
            // first page can appear before the network answers. When the network response follows,
            // putProduct replaces the cached products instead of adding them twice.
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                if (isRefresh)
                    onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                JSONObject data = body.getJSONObject("data");
                // A refresh that returns products does not clear the list: the menu and divider
                // stay at the start, and putProduct merges the products in.
                if (isRefresh) {
                    // No data on a refresh sets the count to 0 and rebuilds the list from the menu
                    // and divider entries alone.
                    if (data == null) {
                        mAdapter.setCount(0);
                        // 设置默认类型
                        mAdapter.getData().clear();
                        mAdapter.getData().addAll(genHeaderData());
                        mAdapter.notifyDataSetChanged();
                        mAdapter.disableLoadMoreIfNotFullPage();
                        return;
                    }
                    JSONArray jsonArray = data.getJSONArray("products");
                    // An absent or empty products array is handled the same way as missing data.
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.setCount(0);
                        // 设置默认类型
                        mAdapter.getData().clear();
                        mAdapter.getData().addAll(genHeaderData());
                        mAdapter.notifyDataSetChanged();
                        mAdapter.disableLoadMoreIfNotFullPage();
                        return;
                    }
                    // The server's count becomes the total that the load-more checks compare
                    // against.
                    mTotalCount = data.getIntValue("count");
                    mAdapter.setCount(mTotalCount);

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject != null) {
                            putProduct(JSON.parseObject(jsonObject.toJSONString(), RecommendProduct.class));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // Turns off load-more when the loaded entries do not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // On load-more, missing data is reported as a failure and the page number is
                    // rolled back.
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray jsonArray = data.getJSONArray("products");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = data.getIntValue("count");
                    mAdapter.setCount(mTotalCount);

                    // Load-more parses the whole array at once, while the refresh path parses each
                    // element and skips nulls.
                    final List<RecommendProduct> _List = JSON.parseArray(jsonArray.toJSONString(), RecommendProduct.class);
                    for (RecommendProduct mRecommendProduct : _List) {
                        putProduct(mRecommendProduct);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The comparison counts only product entries, leaving out menu and divider
                    // entries, against the count reported by the server.
                    if (getProductCount() >= mTotalCount) {
                        // For example, with a count of 45 and 40 products already shown, a page of
                        // 5 makes 45, so loading ends. loadMoreEnd(false) keeps the end footer
                        // visible rather than hiding it.
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {
                    mAdapter.setCount(0);
                    // 设置默认类型
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(genHeaderData());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                if (isRefresh)
                    mRefreshLayout.finishRefresh();
            }
        });
        mHttpRequest.exeAsyncPost();
    }

    /**
     * Fetches the banners of type index. A cached response is shown as well, and the network
     * response then reconfigures the banner.
     */
    private void getBanner() {
        String url = CommonUtils.getUrl("/app/common/content/banner");
        HttpParams params = new HttpParams();
        params.put("type", "index");
        HttpRequest mHttpRequest = new HttpRequest(this, url, params);
        mHttpRequest.setAutoGetToken(false);
        mHttpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject root = response.body();
                JSONObject data = root.getJSONObject("data");
                // Missing data or an empty banner array leaves the banner as it was.
                if (data == null) return;
                JSONArray mBannerArray = data.getJSONArray("banner");
                if (mBannerArray == null || mBannerArray.size() <= 0)
                    return;
                List<String> urlBannerList = new ArrayList<>();
                final List<JSONObject> entries = new ArrayList<>();
                JSONObject mJSONObject = null;
                // Null elements are skipped in both lists together. This keeps entries
                // index-aligned with the image URLs, so a click position maps to the right entry.
                for (int i = 0; i < mBannerArray.size(); i++) {
                    mJSONObject = mBannerArray.getJSONObject(i);
                    if (mJSONObject == null) continue;
                    urlBannerList.add(mJSONObject.getString("image"));
                    entries.add(mJSONObject);
                }
                // The banner is reconfigured and restarted on every response, so a cached result
                // followed by the network result ends up showing the latest image list.
                mBanner.setImages(urlBannerList)
                        .setBannerStyle(1)
                        .setImageLoader(new ImageLoader() {
                            // Each image is center-cropped and loaded through GlideImageLoader,
                            // with a placeholder shown until it arrives.
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                GlideImageLoader.loadDrawable(getAppContext(), (String) path, imageView, R.drawable.banner_place_holder);
                            }
                        })
                        .setIndicatorGravity(6)
                        .setOnBannerListener(new OnBannerListener() {
                            // Dispatches on the entry's type field; a type not listed here does
                            // nothing. The search type uses the entry's key as both the title and
                            // the keyword.
                            @Override
                            public void OnBannerClick(int position) {
                                JSONObject mJSONObject = entries.get(position);
                                String _mType = mJSONObject.getString("type");
                                if ("search".equals(_mType)) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putBoolean("key_is_show_back", true);
                                    mBundle.putString("key_title", mJSONObject.getString("key"));
                                    // 搜索活动
                                    mBundle.putString("key_type", "3");
                                    mBundle.putString("key_keyword", mJSONObject.getString("key"));
                                    startActivity(FindProductMainActivity.class, mBundle);
                                } else if ("firsthand".equals(_mType)) {
                                    // 发源地
                                    EventBus.getDefault().post(new EventObject("tag_open_find_product"));
                                } else if ("tide".equals(_mType)) {
                                    // 流行前线
                                    CommonUtils.startCommon1BActivity(getAppContext(), GoodProductFragment.class);
                                } else if ("service".equals(_mType)) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("key_current_tab", mJSONObject.getString("key"));
                                    // 服务页面
                                    CommonUtils.startCommon1BActivity(getAppContext(), ServiceFragment.class, mBundle);
                                } else if ("supplier".equals(_mType)) {
                                    // 搜索供货商
                                    startActivity(SourceMerchantActivity.class);
                                } else if ("url".equals(_mType)) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("key_url",mJSONObject.getString("url"));
                                    startActivity(WebActivity.class,mBundle);
                                }
                            }
                        }).start();
            }

            @Override
            public void onError(Response<JSONObject> response) {

            }
        });
        mHttpRequest.exeAsyncPost();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getBanner();
        loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        if (getProductCount() >= mTotalCount) {
            mAdapter.loadMoreEnd();
        } else {
            loadData(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecommendProduct entity = mAdapter.getItem(position);
        if (entity.getItemType() == 1) {
            // 菜单
            if (position == 0) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_show_back", true);
                mBundle.putString("key_title", entity.getMenuTitle());
                mBundle.putString("key_type", "2");
                startActivity(FindProductMainActivity.class, mBundle);
            } else if (position == 1) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_show_back", true);
                mBundle.putString("key_title", entity.getMenuTitle());
                mBundle.putString("key_type", "2");
                mBundle.putString("key_type_param", "newstyle");
                startActivity(FindProductMainActivity.class, mBundle);
            } else if (position == 2) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_show_back", true);
                mBundle.putString("key_title", entity.getMenuTitle());
                mBundle.putString("key_type", "2");
                mBundle.putString("key_type_param", "popularity");
                startActivity(FindProductMainActivity.class, mBundle);
            } else if (position == 3) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_show_back", true);
                mBundle.putString("key_title", entity.getMenuTitle());
                mBundle.putString("key_type", "3");
                mBundle.putString("key_keyword", "男童装");
                startActivity(FindProductMainActivity.class, mBundle);
            } else if (position == 4) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_show_back", true);
                mBundle.putString("key_title", entity.getMenuTitle());
                mBundle.putString("key_type", "3");
                mBundle.putString("key_keyword", "女童装");
                startActivity(FindProductMainActivity.class, mBundle);
            } else if (position == 5) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_show_back", true);
                mBundle.putString("key_title", entity.getMenuTitle());
                mBundle.putString("key_type", "2");
                mBundle.putString("KEY_category_id_param", "kids");
                startActivity(FindProductMainActivity.class, mBundle);
            } else if (position == 6) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_show_back", true);
                mBundle.putString("key_title", entity.getMenuTitle());
                mBundle.putString("key_type", "2");
                mBundle.putString("key_type_param", "newstyle");
                mBundle.putString("KEY_category_id_param", "kids");
                startActivity(FindProductMainActivity.class, mBundle);
            } else if (position == 7) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_show_back", true);
                mBundle.putString("key_title", entity.getMenuTitle());
                mBundle.putString("key_type", "2");
                mBundle.putString("key_type_param", "popularity");
                mBundle.putString("KEY_category_id_param", "kids");
                startActivity(FindProductMainActivity.class, mBundle);
            } else if (position == 8) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_show_back", true);
                mBundle.putString("key_title", entity.getMenuTitle());
                mBundle.putString("key_type", "3");
                mBundle.putString("KEY_category_id_param", "304");
                mBundle.putString("key_local_type", "1");
                startActivity(FindProductMainActivity.class, mBundle);
            } else if (position == 9) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("key_is_self", false);
                startActivity(CategoryListActivity.class, mBundle);
            }
        } else if (entity.getItemType() == 3) {
            // 详情
            CommonUtils.startProductInfo(getAppContext(), String.valueOf(entity.getId()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final RecommendProduct entity = mAdapter.getItem(position);
        if (view.getId() == R.id.ivMore) {
            // For example, with one header view, the item at data position 4 is looked up at
            // adapter position 5.
            final View _moreView = mAdapter.getViewByPosition(position + mAdapter.getHeaderLayoutCount(), R.id.llMore);
            if (_moreView.getVisibility() == View.VISIBLE) {
                _moreView.setVisibility(View.GONE);
                entity.setShowMore(false);
            } else {
                _moreView.setVisibility(View.VISIBLE);
                entity.setShowMore(true);
            }
        } else if (view.getId() == R.id.tvAddSelect) {
            // 添加选款
            ProductModel mProductModel = new ProductModel(getAppContext());
            // The progress dialog opens when the request starts and closes on any result, success
            // or failure; nothing else in the list changes.
            mProductModel.addProductSelected(String.valueOf(entity.getId()), new HttpCallBack() {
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
            // 关注
            ProductModel mProductModel = new ProductModel(getAppContext());
            // Follows the same dialog pattern as adding a selection, with the product id sent as a
            // string.
            mProductModel.followProduct(String.valueOf(entity.getId()), new HttpCallBack() {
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
        }
    }


}
