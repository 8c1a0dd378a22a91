package com.go2.a3e3e.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.ProductAttr;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.ProductNumbTextView;
import com.go2.a3e3e.ui.widgets.app.SimplePopView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.a3e3e.ui.widgets.decoration.divider.HorizontalDividerItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.imagepicker.util.Utils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen listing products from the firsthand product endpoint, with a sort picker and a strip of
 * attribute filters. initView wires the views and starts an automatic pull-to-refresh, whose
 * handler calls loadData. Responses fill whichever of the two product adapters is attached, and
 * the first refresh also builds the attribute tabs. Choosing a sort or a filter value changes the
 * request fields and refreshes again, while a bus event swaps the grid and list layouts without
 * reloading.
 */
public class FirsthandFragment extends BaseListFragment {

    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tabRecycler2)
    RecyclerView tabRecycler2;
    @BindView(R.id.line_view)
    View line_view;
    /**
     * Both managers are kept for the fragment's whole life. The one set on mRecyclerView decides,
     * through getAdapter, which adapter receives data.
     */
    GridLayoutManager mGridLayoutManager;
    LinearLayoutManager mLinearLayoutManager;
    ArrayList<TabEntity> sortTabs;
    /**
     * Request values sent on every loadData call. categoryIdParam and typeParam come from the
     * fragment arguments, and sortParam comes from the sort picker.
     */
    String categoryIdParam;
    String typeParam;
    String sortParam;
    /**
     * Built on the first tap of tvSort and reused afterwards.
     */
    CustomPopWindow mSortPopWindow;

    
    /**
     * Exactly one of these two decorations is attached at a time; switchGrid swaps them together
     * with the layout manager.
     */
    GridOffsetsItemDecoration gridItemDecoration;
    HorizontalDividerItemDecoration listItemDecoration;

    /**
     * Two-column grid cell. The state of its more panel is kept in the item's JSON under
     * custom_attr_more_visible, so a recycled cell shows the panel the way the user last left it.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mGridAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_product_grid) {

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            GlideImageLoader.loadDrawable(getAppContext(), item.getString("indexImage"), (ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvName, item.getString("title") + '&' + item.getString("articleNumber"));
            ((ProductNumbTextView) helper.getView(R.id.tvNumber))
                    .setNumber(item.getIntValue("downloadCount"), item.getIntValue("publishCount"), item.getIntValue("sales"), item.getString("isHideStats"));
            ((PriceTextView) helper.getView(R.id.tvPrice)).setPrice(item.getDoubleValue("price"));
            ((TagFlowLayout) helper.getView(R.id.flTags)).setTags(item.getJSONArray("tags"));
            // Child clicks go to onItemChildClick, which tells them apart by view id.
            helper.addOnClickListener(R.id.ivMore);
            helper.addOnClickListener(R.id.tvAddSelect);
            helper.addOnClickListener(R.id.tvFollow);

            // The flag is written by onItemChildClick when ivMore is tapped. Items fresh from the
            // server lack it, so getBooleanValue yields false for them.
            if (item.getBooleanValue("custom_attr_more_visible")) {
                helper.setGone(R.id.llMore, true);
            } else {
                helper.setGone(R.id.llMore, false);
            }
        }
    };
    /**
     * Row layout for list mode. Unlike the grid, it gets no item click listener, so opening a
     * product goes through the rl_content child click instead.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mListAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_product_list) {

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            GlideImageLoader.loadDrawable(getAppContext(), item.getString("indexImage"), (ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvName, item.getString("title") + '&' + item.getString("articleNumber"));
            ((ProductNumbTextView) helper.getView(R.id.tvNumber))
                    .setNumber(item.getIntValue("downloadCount"), item.getIntValue("publishCount"), item.getIntValue("sales"), item.getString("isHideStats"));
            ((PriceTextView) helper.getView(R.id.tvPrice)).setPrice(item.getDoubleValue("price"));
            ((TagFlowLayout) helper.getView(R.id.flTags)).setTags(item.getJSONArray("tags"));
            helper.addOnClickListener(R.id.ivMore);
            helper.addOnClickListener(R.id.tvAddSelect);
            helper.addOnClickListener(R.id.tvFollow);
            helper.addOnClickListener(R.id.rl_content);
        }
    };

    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;

    /**
     * Current filter choices, keyed by the parent attribute id (pid) with the chosen child as
     * value, so each attribute holds at most one chosen value. loadData turns this map into the
     * ppath field.
     */
    Map<String, ProductAttr> mSelectChildMap = new HashMap<>();
    /**
     * Parent attributes built from the last attr array, each holding its child values. Used to
     * find a child's parent when a replaced tab is tapped.
     */
    List<ProductAttr> mParentList = new ArrayList<>();
    /**
     * Attribute tab strip. Each slot shows either a parent attribute or, once a value was picked,
     * that child. Entries found among the chosen values are drawn in the highlight color; parents
     * never are, since only children are put into the map.
     */
    BaseQuickAdapter<ProductAttr, BaseViewHolder> mTabAdapter2 = new BaseQuickAdapter<ProductAttr, BaseViewHolder>(R.layout.find_product_tabbar2_item) {

        @Override
        protected void convert(BaseViewHolder helper, ProductAttr item) {
            TextView tvName = helper.getView(R.id.tvName);
            tvName.setText(item.getName());
            if (mSelectChildMap.containsValue(item)) {
                tvName.setTextColor(getResources().getColor(R.color.price_color_2b));
            } else {
                tvName.setTextColor(getResources().getColor(R.color.importance_txt_color));
            }
        }
    };
    /**
     * Tab strip entry whose value list is currently shown; the popup click handler replaces this
     * entry in the strip.
     */
    ProductAttr mSelectProductAttr;
    CustomPopWindow mListPopWindow;
    /**
     * Items of the value popup: the parent first, then its children, so choosing the first cell
     * clears the filter for that attribute.
     */
    BaseQuickAdapter<ProductAttr, BaseViewHolder> mTabAdapter3 = new BaseQuickAdapter<ProductAttr, BaseViewHolder>(R.layout.layout_pop_list_item) {

        @Override
        protected void convert(BaseViewHolder helper, ProductAttr item) {
            TextView tvName = helper.getView(R.id.tvName);
            tvName.setText(item.getName());
            if (mSelectChildMap.containsValue(item)) {
                tvName.setTextColor(getResources().getColor(R.color.price_color_2b));
            } else {
                tvName.setTextColor(getResources().getColor(R.color.importance_txt_color));
            }
        }
    };

    /**
     * When true, the next refresh rebuilds the attribute tabs even though some already exist. It
     * is set back to false after a refresh that returns data and after a filter pick.
     */
    boolean isSwitch;

    @Override
    protected void initView() {
        // getArguments must be non-null here. The title tab is only shown when a non-empty title
        // was passed.
        String title = getArguments().getString("key_title");
        if (!TextUtils.isEmpty(title)) {
            ArrayList<CustomTabEntity> fileList = new ArrayList<CustomTabEntity>();
            fileList.add(new TabEntity(title));
            mCommonTabLayout.setTabData(fileList);
        }
        categoryIdParam = getArguments().getString("KEY_category_id_param");
        typeParam = getArguments().getString("key_type_param");
        sortTabs = TabFactory.genFirstSortTab();
        // A type of "popularity" starts on the third sort option and any other type on the first.
        // The chosen option's value becomes the sort request field.
        if ("popularity".equals(typeParam)) {
            tvSort.setText(sortTabs.get(2).getTabTitle());
            sortParam = sortTabs.get(2).getValue();
        } else {
            tvSort.setText(sortTabs.get(0).getTabTitle());
            sortParam = sortTabs.get(0).getValue();
        }
        tabRecycler2.setLayoutManager(new LinearLayoutManager(getAppContext(), OrientationHelper.HORIZONTAL, false));
        tabRecycler2.addItemDecoration(CommonUtils.getVerticalLinearOffsetsItemDecoration10());
        tabRecycler2.setAdapter(mTabAdapter2);

        mGridLayoutManager = new GridLayoutManager(getAppContext(), 2);
        mLinearLayoutManager = new LinearLayoutManager(getAppContext());
        // Grid mode is the initial layout, so the grid decoration and grid adapter are attached
        // first.
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        gridItemDecoration = CommonUtils.getGridOffsetItemDecoration5();
        gridItemDecoration.setOffsetEdge(false);
        gridItemDecoration.setOffsetLast(false);
        listItemDecoration = CommonUtils.getHorizontalDividerItemDecoration();
        mRecyclerView.addItemDecoration(gridItemDecoration);
        mRecyclerView.setAdapter(mGridAdapter);
        // Listeners, including the pull-to-refresh handler, must be in place before autoRefresh
        // below, because that refresh is what calls loadData for the first page.
        registerListener();

        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.autoRefresh();
    }

    @Override
    protected void registerListener() {

        mTabAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A parent tab opens its own value list. A tab already replaced by a child reopens
                // its parent's list, found by rebuilding the parent key from the child's pid.
                ProductAttr item = mTabAdapter2.getItem(position);
                if (item.isParent()) {
                    // Parents with no child values are ignored, as their popup would hold only the
                    // parent itself.
                    if (item.getChilds().isEmpty()) {
                        return;
                    } else {
                        mSelectProductAttr = item;
                        mTabAdapter3.getData().clear();
                        mTabAdapter3.getData().add(item);
                        mTabAdapter3.getData().addAll(item.getChilds());
                        showPopListView();
                    }
                } else {
                    // The probe is built with the same arguments loadData uses for parent entries,
                    // the pid and the "root_id" marker, so indexOf can match it. If no parent
                    // matches, nothing opens.
                    int index = mParentList.indexOf(new ProductAttr(item.getPid(), "root_id"));
                    if (index >= 0) {
                        mSelectProductAttr = item;
                        ProductAttr productAttr = mParentList.get(index);
                        mTabAdapter3.getData().clear();
                        mTabAdapter3.getData().add(productAttr);
                        mTabAdapter3.getData().addAll(productAttr.getChilds());
                        showPopListView();
                    }
                }
            }
        });

        mTabAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed before any early return, so every tap closes it, even one
                // that changes nothing.
                mListPopWindow.dissmiss();
                if (mSelectProductAttr == null) {
                    return;
                }
                ProductAttr item = mTabAdapter3.getItem(position);
                // Picking the entry the tab already shows leaves the filter and list as they are
                // and skips the refresh.
                if (mSelectProductAttr.getId().equals(item.getId()) && mSelectProductAttr.getPid().equals(item.getPid())) {
                    return;
                }
                // The chosen entry takes the slot of the tapped tab. A child is stored under its
                // pid, replacing any earlier value of that attribute. A parent's id equals that
                // pid, so picking the parent removes the attribute's filter. Example: for parent
                // p1, picking child v2 makes the map p1→v2; picking p1 again drops that entry.
                int index = mTabAdapter2.getData().indexOf(mSelectProductAttr);
                if (index >= 0) {
                    mTabAdapter2.setData(index, item);
                    if (!item.isParent()) {
                        mSelectChildMap.put(item.getPid(), item);
                    } else {
                        mSelectChildMap.remove(item.getId());
                    }
                    isSwitch = false;
                    mPtrClassicFrameLayout.autoRefresh();
                }
            }
        });

        mGridAdapter.setOnItemClickListener(this);
        mGridAdapter.setOnItemChildClickListener(this);
        mListAdapter.setOnItemChildClickListener(this);

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts at page one and asks with attr "1"; load-more calls
                // send "0".
                loadData(true, true);
            }
        });

        mGridAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Both load-more listeners stop once the attached adapter holds as many items as
                // the last reported total, instead of asking for a page past the end.
                if (getAdapter().getData().size() >= mTotalCount) {
                    getAdapter().loadMoreEnd();
                } else {
                    loadData(false, false);
                }
            }
        }, mRecyclerView);

        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (getAdapter().getData().size() >= mTotalCount) {
                    getAdapter().loadMoreEnd();
                } else {
                    loadData(false, false);
                }
            }
        }, mRecyclerView);
        registerAdapterDataObserver(mGridAdapter);
        registerAdapterDataObserver(mListAdapter);
    }

    /**
     * isRefresh chooses between replacing the list from page one and appending the next page; attr
     * only sets the attr field. On load more, the failure paths step pageIndex back so the same
     * page is asked for again next time.
     */
    private void loadData(final boolean isRefresh, boolean attr) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String reqUrl = CommonUtils.getUrl("/app/common/product/firsthand");
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        httpParams.put("pageSize", pageSize);
        httpParams.put("categoryId", categoryIdParam);
        httpParams.put("sort", sortParam);
        httpParams.put("type", typeParam);
        if (attr) {
            httpParams.put("attr", "1");
        } else {
            httpParams.put("attr", "0");
        }
        // Builds ppath as pid-vid pairs joined by commas; for example, two chosen values give
        // "p1-v2,p3-v7". The loop leaves a trailing comma that the delete below removes. Pair
        // order follows HashMap iteration, and the field is omitted when nothing is chosen.
        if (!mSelectChildMap.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (ProductAttr productAttr : mSelectChildMap.values()) {
                sb.append(productAttr.getPid());
                sb.append("-");
                sb.append(productAttr.getId());
                sb.append(",");
            }
            sb.delete(sb.length() - 1, sb.length());
            httpParams.put("ppath", sb.toString());
        }
        HttpRequest httpRequest = new HttpRequest(this, reqUrl, httpParams);
        httpRequest.setAutoGetToken(false);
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
                // A missing data object clears the list on refresh; on load more it counts as a
                // failed page.
                JSONObject result = response.body().getJSONObject("data");

                if (isRefresh) {
                    if (result == null) {
                        getAdapter().setNewData(null);
                        return;
                    }
                    JSONArray products = result.getJSONArray("products");
                    if (products != null && products.size() > 0) {
                        // The total is only updated when the page has products; an empty page
                        // leaves the earlier total in place.
                        mTotalCount = result.getIntValue("total");
                        // Items are replaced in place and the adapter is notified once. Load more
                        // is then turned off if the first page does not fill the screen.
                        getAdapter().getData().clear();
                        for (int i = 0; i < products.size(); i++) {
                            getAdapter().getData().add(products.getJSONObject(i));
                        }
                        getAdapter().notifyDataSetChanged();
                        getAdapter().disableLoadMoreIfNotFullPage();
                    } else {
                        getAdapter().setNewData(null);
                    }

                    // Attribute tabs are only built when the strip is still empty or isSwitch is
                    // set, so later refreshes keep the tabs the user replaced with chosen values.
                    if(mTabAdapter2.getData().isEmpty()||isSwitch){
                        // Each attr entry has pid, pname and a values array of vid and vname.
                        // Parents get the "root_id" marker as their pid and children get their
                        // parent's id, which is how the tap handlers link them.
                        final JSONArray attr = result.getJSONArray("attr");
                        if (attr != null && attr.size() > 0) {
                            tabRecycler2.setVisibility(View.VISIBLE);
                            line_view.setVisibility(View.VISIBLE);
                            mParentList.clear();
                            for (int i = 0; i < attr.size(); i++) {
                                JSONObject pObject = attr.getJSONObject(i);
                                ProductAttr pa = new ProductAttr(pObject.getString("pid"), "root_id");
                                pa.setName(pObject.getString("pname"));
                                pa.setParent(true);
                                final JSONArray values = pObject.getJSONArray("values");
                                if (values != null && !values.isEmpty()) {
                                    for (int j = 0; j < values.size(); j++) {
                                        // The first element of each values array is skipped, so
                                        // three values yield two children.
                                        if (j == 0) {
                                            continue;
                                        }
                                        JSONObject vObject = values.getJSONObject(j);
                                        ProductAttr va = new ProductAttr(vObject.getString("vid"), pa.getId());
                                        va.setName(vObject.getString("vname"));
                                        va.setParent(false);
                                        pa.getChilds().add(va);
                                    }
                                }
                                mParentList.add(pa);
                            }
                            mTabAdapter2.getData().clear();
                            mTabAdapter2.getData().addAll(mParentList);
                            mTabAdapter2.notifyDataSetChanged();
                        } else {
                            // With no attributes, the strip and its divider line are hidden;
                            // mParentList is left as it was.
                            tabRecycler2.setVisibility(View.GONE);
                            line_view.setVisibility(View.GONE);
                        }
                    }
                    isSwitch = false;
                } else {
                    if (result == null) {
                        getAdapter().loadMoreFail();
                        pageIndex--;
                        return;
                    }

                    JSONArray products = result.getJSONArray("products");
                    if (products != null && products.size() > 0) {
                        // Example: with a total of 45 and pages of 20, the third page brings the
                        // count to 45 and load more ends. After the second page, at 40, it only
                        // completes.
                        mTotalCount = result.getIntValue("total");
                        for (int i = 0; i < products.size(); i++) {
                            getAdapter().addData(products.getJSONObject(i));
                        }
                        if (getAdapter().getData().size() >= mTotalCount) {
                            getAdapter().loadMoreEnd(false);
                        } else {
                            getAdapter().loadMoreComplete();
                        }
                    } else {
                        getAdapter().loadMoreFail();
                        pageIndex--;
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {
                    // A failed refresh empties the list. A failed load more marks the footer as
                    // failed and undoes the page step made at the top.
                    getAdapter().setNewData(null);
                } else {
                    getAdapter().loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only refreshes started the pull-to-refresh indicator, so only they close it;
                // this runs after success and error alike.
                if (isRefresh) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }

    /**
     * Builds a new popup on each call: a four-column grid of mTabAdapter3's items, shown below the
     * tab strip. After the first layout the grid is set to full screen width and its height is
     * capped at half the screen. For example, on a 1920 pixel tall screen a 1200 pixel grid
     * shrinks to 960, while a 300 pixel one stays as it is.
     */
    private void showPopListView() {
        View contentView = LayoutInflater.from(getAppContext()).inflate(R.layout.layout_pop_list, null);
        contentView.setBackgroundColor(getResources().getColor(R.color.white));
        RecyclerView childRecycler = contentView.findViewById(R.id.childRecycler);
        childRecycler.setLayoutManager(new GridLayoutManager(getAppContext(), 4));
        childRecycler.addItemDecoration(CommonUtils.getGridOffsetItemDecoration10());
        childRecycler.setAdapter(mTabAdapter3);
        DisplayMetrics screen = Utils.getScreenPix(getActivity());
        final int width = screen.widthPixels;
        final int maxHeight = (int) (screen.heightPixels * 0.5f);
        CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
        popupWindowBuilder.setView(contentView).enableBackgroundDark(true); //弹出popWindow时，背景是否变暗
        mListPopWindow = popupWindowBuilder.create().showAsDropDown(tabRecycler2, 0, 0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the size is applied only after the first
                // layout pass and the new layout params do not trigger it again.
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = childRecycler.getHeight();
                height = (height > maxHeight ? maxHeight : height);
                ViewGroup.LayoutParams params = childRecycler.getLayoutParams();
                params.width = width;
                params.height = height;
                childRecycler.setLayoutParams(params);
            }
        });
    }

    /**
     * The layout manager type decides which adapter is live, because switchGrid always changes the
     * manager and the adapter together. All loading and paging code reaches the list through this
     * method.
     */
    private BaseQuickAdapter getAdapter() {
        if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return mGridAdapter;
        } else {
            return mListAdapter;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        JSONObject data = (JSONObject) adapter.getItem(position);
        if (view.getId() == R.id.ivMore) {
            if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // Adapter positions count the header views, so the header count is added to reach
                // the tapped row's view. The new panel state is written into the item so that
                // rebinding keeps it.
                View llMore = adapter.getViewByPosition(
                        position + adapter.getHeaderLayoutCount(), R.id.llMore);
                if (llMore.getVisibility() == View.VISIBLE) {
                    llMore.setVisibility(View.GONE);
                    data.put("custom_attr_more_visible", false);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                    data.put("custom_attr_more_visible", true);
                }
            } else {
                // In list mode, ivMore opens the row's swipe menu rather than a panel.
                final SwipeMenuLayout mSwipeLayout = (SwipeMenuLayout) adapter.getViewByPosition(
                        position + adapter.getHeaderLayoutCount(), R.id.mSwipeLayout);
                mSwipeLayout.smoothExpand();
            }
        } else if (view.getId() == R.id.tvAddSelect) {
            // Adding to the selection and following both show a progress dialog on start and close
            // it when any result comes back; the result itself is not read.
            ProductModel productModel = new ProductModel(getAppContext());
            productModel.addProductSelected(data.getString("id"), new HttpCallBack() {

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
            ProductModel productModel = new ProductModel(getAppContext());
            productModel.followProduct(data.getString("id"), new HttpCallBack() {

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
            CommonUtils.startProductInfo(getAppContext(), data.getString("id"));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // registerListener gives this listener only to the grid adapter, so this runs in grid
        // mode, where getAdapter returns the adapter that was clicked.
        JSONObject data = (JSONObject) getAdapter().getItem(position);
        CommonUtils.startProductInfo(getAppContext(), data.getString("id"));
    }

    @OnClick({R.id.tvSort})
    public void btnClickSort(View view) {
        // The first tap builds the popup from the sort titles and shows it. Later taps reuse it
        // and only show it if it is not already open.
        if (mSortPopWindow == null) {
            List<String> contentList = new ArrayList<>();
            for (TabEntity tabBean : sortTabs) {
                contentList.add(tabBean.getTabTitle());
            }
            CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
            SimplePopView simplePopView = new SimplePopView();
            simplePopView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mSortPopWindow.dissmiss();
                    TabEntity tabBean = sortTabs.get(position);
                    tvSort.setText(tabBean.getTabTitle());
                    // Choosing the current sort again updates the label but skips the refresh.
                    if (!tabBean.getValue().equals(sortParam)) {
                        sortParam = tabBean.getValue();
                        mPtrClassicFrameLayout.autoRefresh();
                    }
                }
            });
            DisplayMetrics screen = Utils.getScreenPix(getActivity());
            popupWindowBuilder.size(screen.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT); //设置显示的大小
            popupWindowBuilder.setView(simplePopView.genSimpleListView(getAppContext(), contentList));
            popupWindowBuilder.enableBackgroundDark(true); //弹出popWindow时，背景是否变暗
            mSortPopWindow = popupWindowBuilder.create();
            mSortPopWindow.showAsDropDown(view, 0, 0); //显示PopupWindow
        } else if (!mSortPopWindow.isShowing()) {
            mSortPopWindow.showAsDropDown(view, 0, 0); //显示PopupWindow
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchGrid(EventObject eventObj) {
        if ("tag_search_switch".equals(eventObj.getAction())) {
            if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                mRecyclerView.removeItemDecoration(gridItemDecoration);
                mRecyclerView.addItemDecoration(listItemDecoration);
                mRecyclerView.setLayoutManager(mLinearLayoutManager);

                mListAdapter.getData().clear();
                mListAdapter.getData().addAll(mGridAdapter.getData());
                mRecyclerView.setAdapter(mListAdapter);
                mGridAdapter.getData().clear();
            } else {
                mRecyclerView.removeItemDecoration(listItemDecoration);
                mRecyclerView.addItemDecoration(gridItemDecoration);
                mRecyclerView.setLayoutManager(mGridLayoutManager);

                mGridAdapter.getData().clear();
                mGridAdapter.getData().addAll(mListAdapter.getData());
                mRecyclerView.setAdapter(mGridAdapter);
                mListAdapter.getData().clear();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_firsthand;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
