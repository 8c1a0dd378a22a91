/*
 * Shows a paged product search as a grid or a list, with category tabs, a sort popup and a row of
 * attribute filter tabs. initView reads the fragment arguments, builds both adapters and starts a
 * refresh. onRefresh calls loadData, which posts the current keyword, sort, category and attribute
 * filters and writes the result into whichever adapter getAdapter picks from the current layout
 * manager. A refresh response can also carry an "attr" array that becomes the filter tab row
 * (mTabAdapter2). Tapping a filter tab opens a popup (mTabAdapter3); a choice there is stored in
 * mSelectChildMap, sent as "ppath" on the next refresh, and used to colour the chosen tabs.
 */
package com.go2.a3e3e.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.ProductAttr;
import com.go2.a3e3e.entity.SearchProduct;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.adapter.SearchProductAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.go2.a3e3e.ui.widgets.app.SimplePopView;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.a3e3e.ui.widgets.decoration.divider.HorizontalDividerItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.imagepicker.util.Utils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself for category tab changes through onTabSelect; it is also passed as the refresh,
 * item-click, child-click and load-more listener, and the overrides below handle those calls.
 */
public class SearchProductFragment extends BaseListFragment implements OnTabSelectListener {

    /**
     * Argument key choosing the category tab set: "0", the default, selects the garments tabs and
     * "1" the shoes tabs.
     */
    public static final String KEY_LOCAL_TYPE = "key_local_type";
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Two adapters over the same results, one per item layout; only the one attached to
     * mRecyclerView holds data, and switchGrid moves the items across.
     */
    SearchProductAdapter mGridAdapter;
    SearchProductAdapter mListAdapter;
    @BindView(R.id.tvSort)
    TextView tvSort;

    /**
     * Search parameters resent on every request; sortParam and categoryIdParam change through the
     * sort popup and the category tabs.
     */
    String keywordParam;
    String categoryIdParam;
    String categoryTypeParam;
    String sortParam;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.tabRecycler2)
    RecyclerView tabRecycler2;
    @BindView(R.id.line_view)
    View line_view;
    /**
     * When true, the next refresh that returns products rebuilds the attribute tabs even if they
     * already exist; category changes set it, and it is cleared after such a refresh or after a
     * popup choice.
     */
    boolean isSwitch;

    GridLayoutManager mGridLayoutManager;
    LinearLayoutManager mLinearLayoutManager;

    HorizontalDividerItemDecoration listItemDecoration;
    GridOffsetsItemDecoration gridItemDecoration;

    ArrayList<TabEntity> sortTabs;
    ArrayList mCategoryTabs;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_product;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // categoryIdParam read here is replaced below by the first category tab's value.
        keywordParam = getArguments().getString("key_keyword");
        categoryIdParam = getArguments().getString("KEY_category_id_param");
        categoryTypeParam = getArguments().getString("key_type_param");

        mGridAdapter = new SearchProductAdapter(getAppContext(), R.layout.item_product_grid);
        mListAdapter = new SearchProductAdapter(getAppContext(), R.layout.item_product_list);

        listItemDecoration = CommonUtils.getHorizontalDividerItemDecoration();
        mLinearLayoutManager = new LinearLayoutManager(getAppContext());

        // Starts in grid mode with two columns; switchGrid swaps to mLinearLayoutManager and the
        // list decoration.
        mGridLayoutManager = new GridLayoutManager(getAppContext(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        gridItemDecoration = CommonUtils.getGridOffsetItemDecoration5();
        gridItemDecoration.setOffsetEdge(false);
        gridItemDecoration.setOffsetLast(false);
        mRecyclerView.addItemDecoration(gridItemDecoration);

        mRecyclerView.setAdapter(mGridAdapter);

        // The first sort tab is the default, both for the label and for the value sent.
        sortTabs = TabFactory.genFirstSortTab();
        tvSort.setText(sortTabs.get(0).getTabTitle());
        sortParam = sortTabs.get(0).getValue();

        String localType = getArguments().getString(KEY_LOCAL_TYPE, "0");
        if ("0".equals(localType)) {
            mCategoryTabs = TabFactory.genChildGarments();
        } else if ("1".equals(localType)) {
            mCategoryTabs = TabFactory.genChildShoes();
        }
        // The initial category is always the first tab of the chosen set.
        categoryIdParam = ((TabEntity) mCategoryTabs.get(0)).getValue();
        mCommonTabLayout.setOnTabSelectListener(this);
        mCommonTabLayout.setTabData(mCategoryTabs);

        mRefreshLayout.setOnRefreshListener(this);

        // Only the grid adapter gets an item click listener; in list mode taps on rl_content are
        // handled in onItemChildClick instead.
        mGridAdapter.setOnItemClickListener(this);
        mGridAdapter.setOnItemChildClickListener(this);
        mGridAdapter.setOnLoadMoreListener(this, mRecyclerView);
        registerAdapterDataObserver(mGridAdapter);

        mListAdapter.setOnItemChildClickListener(this);
        mListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        registerAdapterDataObserver(mListAdapter);

        tabRecycler2.setLayoutManager(new LinearLayoutManager(getAppContext(), LinearLayoutManager.HORIZONTAL, false));
        tabRecycler2.addItemDecoration(CommonUtils.getVerticalLinearOffsetsItemDecoration10());
        tabRecycler2.setAdapter(mTabAdapter2);
        // Triggers onRefresh, so the first page is loaded together with the attribute list.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void registerListener() {
        // A parent tab opens a popup listing itself followed by its children; a tab that already
        // shows a chosen child finds its parent in mParentList and shows that parent's list
        // instead.
        mTabAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductAttr item = mTabAdapter2.getItem(position);
                if (item.isParent()) {
                    // A parent with no children opens nothing.
                    if (item.getChilds().isEmpty()) {
                        return;
                    }
                    // Remembers which tab in mTabAdapter2 the popup choice will replace.
                    mSelectProductAttr = item;
                    mTabAdapter3.getData().clear();
                    mTabAdapter3.getData().add(item);
                    mTabAdapter3.getData().addAll(item.getChilds());

                    showPopListView();
                } else {
                    // The probe is built with the same arguments loadData uses for parents, so
                    // indexOf finds the parent whose id equals this child's pid, relying on
                    // ProductAttr equality.
                    int i = mParentList.indexOf(new ProductAttr(item.getPid(), "root_id"));
                    if (i >= 0) {
                        mSelectProductAttr = item;
                        ProductAttr parent = mParentList.get(i);
                        mTabAdapter3.getData().clear();
                        mTabAdapter3.getData().add(parent);
                        mTabAdapter3.getData().addAll(parent.getChilds());
                        showPopListView();
                    }
                }
            }
        });
        mTabAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes before any check, so a repeated or stale tap still dismisses
                // it.
                mListPopWindow.dissmiss();
                if (mSelectProductAttr == null) {
                    return;
                }
                ProductAttr item = mTabAdapter3.getItem(position);
                // Picking the entry the tab already shows causes no request.
                if (mSelectProductAttr.getId().equals(item.getId()) && mSelectProductAttr.getPid().equals(item.getPid())) {
                    return;
                }
                int i = mTabAdapter2.getData().indexOf(mSelectProductAttr);
                if (i >= 0) {
                    // The chosen entry replaces the tab in place; a child is stored under its
                    // parent's id, while picking the parent entry removes that parent's filter.
                    // Example: parent id "10" with child id "3" gives map {"10": child}, later
                    // sent as "10-3".
                    mTabAdapter2.setData(i, item);
                    if (!item.isParent()) {
                        mSelectChildMap.put(item.getPid(), item);
                    } else {
                        mSelectChildMap.remove(item.getId());
                    }
                    // Keeps the edited tab row: the refresh must not rebuild the tabs from the
                    // response.
                    isSwitch = false;
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    CustomPopWindow mListPopWindow;

    /**
     * Builds a new popup each time, in a four-column grid, and reattaches the shared mTabAdapter3
     * whose data the caller has just filled.
     */
    private void showPopListView() {
        View view = LayoutInflater.from(getAppContext()).inflate(R.layout.layout_pop_list, null);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        RecyclerView recyclerView = view.findViewById(R.id.childRecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), 4));
        recyclerView.addItemDecoration(CommonUtils.getGridOffsetItemDecoration10());
        recyclerView.setAdapter(mTabAdapter3);

        // Screen size is captured now, because the popup list's height is only known after layout.
        final DisplayMetrics dm = com.lzy.imagepicker.util.Utils.getScreenPix(getActivity());
        final int width = dm.widthPixels;
        final int maxHeight = (int) (dm.heightPixels * 0.5f);

        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
        builder.setView(view).enableBackgroundDark(true);
        mListPopWindow = builder.create()
                .showAsDropDown(tabRecycler2, 0, 0);
        // Limit the popup list to half of the screen height once it is laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the resize runs only once per popup.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewHeight = recyclerView.getHeight();
                // Caps the list at half the screen: with a 1920px screen the limit is 960, so a
                // 1200px list shrinks to 960 while a 400px list keeps its height.
                int lastHeight = viewHeight > maxHeight ? maxHeight : viewHeight;

                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.width = width;
                params.height = lastHeight;
                recyclerView.setLayoutParams(params);
            }
        });
    }

    /**
     * Toggles grid and list on the "tag_search_switch" event; decoration, layout manager and
     * adapter change together, and items are copied before the old adapter is emptied, so the
     * visible results stay the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchGrid(EventObject eventObject) {
        if ("tag_search_switch".equals(eventObject.getAction())) {
            if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                mRecyclerView.removeItemDecoration(gridItemDecoration);
                mRecyclerView.addItemDecoration(listItemDecoration);
                // The layout manager must change before any later getAdapter call, since
                // getAdapter chooses by its type.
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


    CustomPopWindow mSortPopWindow;

    /**
     * The sort popup is built once on first tap, full screen width, and reused afterwards; a later
     * tap only reshows it if it is hidden.
     */
    @OnClick(R.id.btnSort)
    public void btnClickSort(View v) {
        if (mSortPopWindow == null) {
            List<String> titleList = new ArrayList<>();
            for (TabEntity obj : sortTabs) {
                titleList.add(obj.getTabTitle());
            }

            CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
            SimplePopView simplePop = new SimplePopView();
            simplePop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mSortPopWindow.dissmiss();
                    TabEntity t = sortTabs.get(position);
                    tvSort.setText(t.getTabTitle());

                    // The label is set even for the current sort, but the same value does not
                    // reload.
                    if (t.getValue().equals(sortParam)) {
                        return;
                    }
                    sortParam = t.getValue();
                    mRefreshLayout.autoRefresh();
                }
            });
            builder.size(Utils.getScreenPix(getActivity()).widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setView(simplePop.genSimpleListView(getAppContext(), titleList));
            builder.enableBackgroundDark(true);
            mSortPopWindow = builder.create();
            mSortPopWindow.showAsDropDown(v, 0, 0);
        } else {
            if (!mSortPopWindow.isShowing()) {
                mSortPopWindow.showAsDropDown(v, 0, 0);
            }
        }
    }


    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);

        final SearchProduct item = (SearchProduct) adapter.getItem(position);
        if (view.getId() == R.id.ivMore) {
            // In grid mode the extra actions row is toggled and the state is also stored on the
            // item with setShow; in list mode the swipe menu is opened instead.
            if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // getViewByPosition counts header views, so the data position is offset by the
                // header count.
                View llMore = adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.llMore);
                if (llMore.getVisibility() == View.VISIBLE) {
                    llMore.setVisibility(View.GONE);
                    item.setShow(false);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                    item.setShow(true);
                }
            } else {
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.mSwipeLayout);
                swipeMenuLayout.smoothExpand();
            }
        } else if (view.getId() == R.id.tvAddSelect) {
            // Both product actions only show a progress dialog for the request and close it on the
            // result; the result itself is not inspected.
            new ProductModel(getAppContext()).addProductSelected(item.getId(), new HttpCallBack() {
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
            new ProductModel(getAppContext()).followProduct(item.getId(), new HttpCallBack() {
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
            // Tapping the content area opens the product; this is the only way to open one in list
            // mode.
            CommonUtils.startProductInfo(getAppContext(), item.getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // Reads from getAdapter() rather than the passed adapter; the two match because only the
        // grid adapter has an item click listener.
        SearchProduct item = (SearchProduct) getAdapter().getItem(position);
        CommonUtils.startProductInfo(getAppContext(), item.getId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A refresh always asks for page 1 with the attribute list included.
        loadData(true, true);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Stops paging once the loaded count reaches the last reported total; otherwise the next
        // page is fetched without attributes.
        if (getAdapter().getData().size() >= mTotalCount) {
            getAdapter().loadMoreEnd();
        } else {
            loadData(false, false);
        }
    }

    /**
     * pageIndex is changed before the request and a failed load-more steps it back, so a retry
     * asks for the same page: after page 2, a failed page 3 returns the index to 2 and the next
     * attempt requests 3 again.
     */
    private void loadData(final boolean isRefresh, boolean withAttr) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/common/product/search");

        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("keyword", keywordParam);
        params.put("sort", sortParam);
        params.put("categoryId", categoryIdParam);
        params.put("category_type", categoryTypeParam);
        // "1" asks the server to include the "attr" array; only refreshes request it.
        if (withAttr) {
            params.put("attr", "1");
        } else {
            params.put("attr", "0");
        }
        // Builds "ppath" as comma-separated "pid-id" pairs, e.g. {"10": 3, "12": 7} gives
        // "10-3,12-7"; the empty check keeps the trailing-comma delete from running on an empty
        // buffer. HashMap iteration gives no fixed pair order.
        if (!mSelectChildMap.isEmpty()) {
            StringBuffer arrBuffer = new StringBuffer();
            Collection<ProductAttr> values = mSelectChildMap.values();
            for (ProductAttr attr : values) {
                arrBuffer.append(attr.getPid());
                arrBuffer.append("-");
                arrBuffer.append(attr.getId());
                arrBuffer.append(",");
            }
            arrBuffer.delete(arrBuffer.length() - 1, arrBuffer.length());

            params.put("ppath", arrBuffer.toString());
        }
        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(false);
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
                JSONObject jsonObject = response.body().getJSONObject("data");
                if (isRefresh) {
                    // No data or no products empties the list; mTotalCount and the attribute tabs
                    // are left as they were.
                    if (jsonObject == null) {
                        getAdapter().setNewData(null);
                    } else {
                        JSONArray jsonArray = jsonObject.getJSONArray("products");
                        if (jsonArray == null || jsonArray.size() == 0) {
                            getAdapter().setNewData(null);
                        } else {
                            mTotalCount = jsonObject.getIntValue("total");
                            getAdapter().getData().clear();

                            List<SearchProduct> list = JSON.parseArray(jsonArray.toJSONString(), SearchProduct.class);
                            getAdapter().setNewData(list);
                            // If the first page does not fill the screen, the load-more footer is
                            // turned off.
                            getAdapter().disableLoadMoreIfNotFullPage();
                            mRecyclerView.scrollToPosition(0);

                            // Tabs are rebuilt only when none exist yet or after a category
                            // change, so refreshes caused by sort or filter choices keep the
                            // user's edited tabs.
                            if (mTabAdapter2.getData().isEmpty() || isSwitch) {
                                JSONArray attr = jsonObject.getJSONArray("attr");
                                if (attr != null && attr.size() > 0) {
                                    tabRecycler2.setVisibility(View.VISIBLE);
                                    line_view.setVisibility(View.VISIBLE);

                                    mParentList.clear();
                                    for (int i = 0; i < attr.size(); i++) {
                                        JSONObject jsonObject1 = attr.getJSONObject(i);
                                        ProductAttr parentAttr = new ProductAttr(jsonObject1.getString("pid"), "root_id");
                                        parentAttr.setName(jsonObject1.getString("pname"));
                                        parentAttr.setParent(true);

                                        JSONArray values = jsonObject1.getJSONArray("values");
                                        if (values != null && !values.isEmpty()) {
                                            for (int j = 0; j < values.size(); j++) {
                                                // The first entry of each "values" array is skipped;
                                                // the popup shows the parent itself as its first
                                                // entry.
                                                if (j == 0) {
                                                    continue;
                                                }
                                                JSONObject jsonObject2 = values.getJSONObject(j);
                                                ProductAttr attr2 = new ProductAttr(jsonObject2.getString("vid"), parentAttr.getId());
                                                attr2.setName(jsonObject2.getString("vname"));
                                                attr2.setParent(false);
                                                parentAttr.getChilds().add(attr2);
                                            }
                                        }
                                        mParentList.add(parentAttr);
                                    }
                                    mTabAdapter2.getData().clear();
                                    mTabAdapter2.getData().addAll(mParentList);
                                    mTabAdapter2.notifyDataSetChanged();
                                } else {
                                    tabRecycler2.setVisibility(View.GONE);
                                    line_view.setVisibility(View.GONE);
                                }
                            }
                            // Cleared only when products arrived; if a category change returns
                            // nothing, isSwitch stays true and the next refresh with products
                            // rebuilds the tabs.
                            isSwitch = false;
                        }
                    }
                } else {
                    // A load-more with no data is reported as failed and the page index is
                    // restored.
                    if (jsonObject == null) {
                        getAdapter().loadMoreFail();
                        pageIndex--;
                    } else {
                        JSONArray jsonArray = jsonObject.getJSONArray("products");
                        if (jsonArray == null || jsonArray.size() == 0) {
                            getAdapter().loadMoreFail();
                            pageIndex--;
                        } else {
                            mTotalCount = jsonObject.getIntValue("total");
                            List<SearchProduct> list = JSON.parseArray(jsonArray.toJSONString(), SearchProduct.class);
                            getAdapter().addData(list);

                            // When the total is reached, paging ends with the footer kept (gone is
                            // false); otherwise the adapter is told the page is complete.
                            if (getAdapter().getData().size() >= mTotalCount) {
                                getAdapter().loadMoreEnd(false);
                            } else {
                                getAdapter().loadMoreComplete();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {
                    // A failed refresh empties the list; a failed load-more restores the page
                    // index.
                    getAdapter().setNewData(null);
                } else {
                    getAdapter().loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                if (isRefresh) {
                    // Only refreshes stop the pull header; load-more state is set through the
                    // adapter calls above.
                    mRefreshLayout.finishRefresh();
                }
            }
        });

        request.exeAsyncPost();
    }

    private BaseQuickAdapter getAdapter() {
        // The attached adapter is inferred from the layout manager type, which switchGrid changes
        // together with the adapter.
        if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return mGridAdapter;
        } else {
            return mListAdapter;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // A new category drops all attribute filters and the popup target, and sets isSwitch so
        // the refreshed response rebuilds the tabs.
        categoryIdParam = ((TabEntity) mCategoryTabs.get(position)).getValue();

        isSwitch = true;
        mSelectChildMap.clear();
        mSelectProductAttr = null;
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkCategory(EventObject eventObject) {
        if ("tag_check_category".equals(eventObject.getAction())) {
            int selectIndex = (int) eventObject.getObject();
            int currentIndex = mCommonTabLayout.getCurrentTab();
            if (selectIndex == currentIndex) {
                return;
            }

            mCommonTabLayout.setCurrentTab(selectIndex);

            categoryIdParam = ((TabEntity) mCategoryTabs.get(selectIndex)).getValue();

            isSwitch = true;
            mSelectChildMap.clear();
            mSelectProductAttr = null;
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Chosen child per parent id; it feeds "ppath" in loadData and the highlight in both tab
     * adapters, and is emptied on every category change.
     */
    Map<String, ProductAttr> mSelectChildMap = new HashMap<>();
    /**
     * Tab in mTabAdapter2 that the popup choice will replace; null means a popup choice is
     * ignored.
     */
    ProductAttr mSelectProductAttr;
    /**
     * Parents built from the last "attr" response, each holding its children; used to find a
     * parent again once its tab shows a child.
     */
    List<ProductAttr> mParentList = new ArrayList<>();
    /**
     * Filter tab row; a tab is highlighted when it equals a value in mSelectChildMap, which holds
     * only for tabs showing a chosen child.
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
     * Popup entries, coloured by the same mSelectChildMap check so the chosen child stands out in
     * its parent's list.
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
}
