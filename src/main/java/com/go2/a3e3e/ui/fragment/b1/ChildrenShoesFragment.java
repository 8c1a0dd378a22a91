/*
 * Shows a paged, pull-to-refresh product list for one fixed category, with tabs that pick the sort
 * order and a menu item that toggles between a two-column grid and a one-column list. Selecting a
 * tab or pulling down calls getChildChose(true), which posts the page, page size, category and
 * sort to the search endpoint and fills whichever adapter getAdapter() picks from isGrid.
 * Scrolling to the end calls getChildChose(false) to append the next page. Both adapters share the
 * inherited pageIndex, pageSize and mTotalCount, and the layout toggle moves the loaded rows from
 * one adapter to the other so that only the visible adapter holds data. Row buttons send select or
 * follow requests, expand a row, or open the product detail screen.
 */
package com.go2.a3e3e.ui.fragment.b1;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b1.SearchThinkActivity;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.ProductNumbTextView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.a3e3e.ui.widgets.decoration.divider.HorizontalDividerItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;

public class ChildrenShoesFragment extends BaseListFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{
    /**
     * Sent as categoryId with every search request, so this screen only ever lists this one
     * category.
     */
    public static final String CATEGORY_ID = "19";

    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * Filled from TabFactory in initView; onTabSelect casts each entry to TabEntity to read its
     * sort value, so every entry must be a TabEntity.
     */
    ArrayList<CustomTabEntity> mTabEntities;
    /**
     * The grid manager and grid decoration are built in initView, while the list manager and
     * divider are created lazily on the first switch to list mode and reused after that.
     */
    GridLayoutManager mGridLayoutManager;
    LinearLayoutManager mLinearLayoutManager;
    GridOffsetsItemDecoration mGridOffsetsItemDecoration;
    HorizontalDividerItemDecoration mHorizontalDividerItemDecoration;

    /**
     * True while the grid adapter is attached; getAdapter() reads it so that responses and
     * load-more calls act on the adapter currently on screen.
     */
    boolean isGrid = true;
    /**
     * Sort key sent with each request; it stays "defaultSort" until a tab is selected, then takes
     * that tab's value.
     */
    String sort = "defaultSort";

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The left item opens search and the right item toggles the layout, and its icon shows the
        // layout a tap will switch to.
        inflater.inflate(R.menu.public_two_menu, menu);

        menu.findItem(R.id.itemLeft).setIcon(R.drawable.search_white);
        menu.findItem(R.id.itemRight).setIcon(R.drawable.menu_list_white);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemLeft) {
            startActivity(SearchThinkActivity.class);
        } else if(item.getItemId() == R.id.itemRight){
            // Switching to the list: the grid decoration is swapped for the divider and the layout
            // manager is replaced before the adapter changes, so the list rows never draw with
            // grid offsets.
            if(isGrid){
                isGrid=false;
                item.setIcon(R.drawable.menu_grid_white);

                mRecyclerView.removeItemDecoration(mGridOffsetsItemDecoration);

                if(mHorizontalDividerItemDecoration==null){
                    mHorizontalDividerItemDecoration= CommonUtils.getHorizontalDividerItemDecoration();
                }
                mRecyclerView.addItemDecoration(mHorizontalDividerItemDecoration);
                if(mLinearLayoutManager==null){
                    mLinearLayoutManager= new LinearLayoutManager(getAppContext());
                }
                mRecyclerView.setLayoutManager(mLinearLayoutManager);

                // The grid rows are copied into the list adapter before the grid data is cleared;
                // reversing these steps would leave both adapters empty and force a reload.
                mListAdapter.getData().clear();
                mListAdapter.getData().addAll(mGridAdapter.getData());
                mRecyclerView.setAdapter(mListAdapter);
                mGridAdapter.getData().clear();
            }else{
                // This branch only runs after the list branch has run once, because isGrid starts
                // true, so the divider removed here has already been created.
                isGrid=true;
                item.setIcon(R.drawable.menu_list_white);

                mRecyclerView.removeItemDecoration(mHorizontalDividerItemDecoration);
                mRecyclerView.addItemDecoration(mGridOffsetsItemDecoration);
                mRecyclerView.setLayoutManager(mGridLayoutManager);

                mGridAdapter.getData().clear();
                mGridAdapter.getData().addAll(mListAdapter.getData());
                mRecyclerView.setAdapter(mGridAdapter);
                mListAdapter.getData().clear();
            }
            // Returning true consumes the toggle, so the superclass never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void initView() {
        setCustomTitle("童鞋");
        mTabEntities= TabFactory.genChildShoesSortTab();
        mCommonTabLayout.setTabData(mTabEntities);


        // A two-column grid is the starting layout, which matches the initial isGrid value of
        // true.
        mGridLayoutManager= new GridLayoutManager(getAppContext(),2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mGridOffsetsItemDecoration= CommonUtils.getGridOffsetItemDecoration5();
        // The edge and last offsets are turned off on the grid decoration before it is attached;
        // the same instance is reattached whenever the user switches back to the grid.
        mGridOffsetsItemDecoration.setOffsetEdge(false);
        mGridOffsetsItemDecoration.setOffsetLast(false);
        mRecyclerView.addItemDecoration(mGridOffsetsItemDecoration);

        mRecyclerView.setAdapter(mGridAdapter);

    }

    @Override
    protected void registerListener() {
        // A tab selection stores its sort value and then triggers autoRefresh, which reaches
        // onRefreshBegin and reloads from page 1 with the new sort. Reselecting the current tab
        // does nothing.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TabEntity tabEntity=(TabEntity) mTabEntities.get(position);
                sort=tabEntity.getValue();
                mPtrClassicFrameLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getChildChose(true);
            }
        });
        // Both adapters use this fragment for load-more and child clicks. Only the grid adapter
        // gets a whole-row click, because list rows open details through their rl_content child
        // click instead.
        mGridAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mGridAdapter.setOnItemClickListener(this);
        mGridAdapter.setOnItemChildClickListener(this);

        mListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mListAdapter.setOnItemChildClickListener(this);

        registerAdapterDataObserver(mListAdapter);
        registerAdapterDataObserver(mGridAdapter);
    }

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // The first load goes through autoRefresh, so it takes the same path as a manual pull to
        // refresh and ends with refreshComplete.
        mPtrClassicFrameLayout.autoRefresh();
    }

    /**
     * Binds the image, supplier name, counters, price and tags for each grid cell. The llMore
     * panel is shown or hidden from the custom_attr_more_visible flag that onItemChildClick writes
     * into the item JSON, so a recycled cell keeps the state the user chose.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder>  mGridAdapter=new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_product_grid) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            GlideImageLoader.loadDrawable(getAppContext(),item.getString("indexImage"),(ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvName,item.getString("supplierName"));
            ((ProductNumbTextView) helper.getView(R.id.tvNumber)).setNumber(item.getIntValue("downloadCount"),item.getIntValue("publishCount"),item.getIntValue("sales"),item.getString("isHideStats"));
            ((PriceTextView) helper.getView(R.id.tvPrice)).setPrice(item.getDoubleValue("price"));
            ((TagFlowLayout) helper.getView(R.id.flTags)).setTags(item.getJSONArray("tags"));
            helper.addOnClickListener(R.id.ivMore);
            helper.addOnClickListener(R.id.tvAddSelect);
            helper.addOnClickListener(R.id.tvFollow);

            // setGone(id, true) makes the view visible, so a true flag shows the panel and a
            // missing or false flag hides it.
            if(item.getBooleanValue("custom_attr_more_visible")){
                helper.setGone(R.id.llMore,true);
            }else{
                helper.setGone(R.id.llMore,false);
            }
        }
    };


    /**
     * Binds the same fields as the grid adapter and also makes rl_content clickable to open
     * details. It does not track the more-panel flag, because in list mode ivMore opens a swipe
     * menu instead.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mListAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_product_list) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            GlideImageLoader.loadDrawable(getAppContext(), item.getString("indexImage"), (ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvName, item.getString("supplierName"));
            ((ProductNumbTextView) helper.getView(R.id.tvNumber)).setNumber(item.getIntValue("downloadCount"), item.getIntValue("publishCount"), item.getIntValue("sales"), item.getString("isHideStats"));
            ((PriceTextView) helper.getView(R.id.tvPrice)).setPrice(item.getDoubleValue("price"));
            ((TagFlowLayout) helper.getView(R.id.flTags)).setTags(item.getJSONArray("tags"));
            helper.addOnClickListener(R.id.ivMore);
            helper.addOnClickListener(R.id.tvAddSelect);
            helper.addOnClickListener(R.id.tvFollow);

            helper.addOnClickListener(R.id.rl_content);
        }
    };


    /**
     * A refresh resets pageIndex to 1, while a load-more increments it before the request and
     * decrements it on any failure, so a retry asks for the same page. For example, with pageIndex
     * at 2 a load-more requests page 3; if that fails pageIndex returns to 2, and the next attempt
     * requests page 3 again.
     */
    private void getChildChose(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        String url = CommonUtils.getUrl("/app/common/product/search");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("categoryId", CATEGORY_ID);
        params.put("sort", sort);
        HttpRequest httpRequest = new HttpRequest(this, url, params);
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
                JSONObject data=response.body().getJSONObject("data");

                if(isRefresh){
                    // On refresh, missing data, or an empty or missing products array, clears the
                    // list. Note that the count text is still updated when only the products are
                    // empty.
                    if (data == null) {
                        getAdapter().setNewData(null);
                        return;
                    }
                    StringBuffer fullStr=new StringBuffer();
                    // Builds the count line as HTML so that the total alone is shown in orange.
                    fullStr.append("共").append("<font color='#FF6C00'>").append(data.getIntValue("total")).append("</font>").append("件相关商品");
                    tvCount.setText(Html.fromHtml(fullStr.toString()));
                    JSONArray products = data.getJSONArray("products");
                    if (products == null || products.size() == 0) {
                        getAdapter().setNewData(null);
                        return;
                    }
                    // mTotalCount is updated only when products were returned, and
                    // onLoadMoreRequested compares against it.
                    mTotalCount = data.getIntValue("total");

                    // Refills the adapter's own backing list and passes that list back to
                    // setNewData to redraw. disableLoadMoreIfNotFullPage then turns load-more off
                    // when the first page does not fill the screen.
                    getAdapter().getData().clear();
                    for (int i = 0; i < products.size(); i++) {
                        getAdapter().getData().add(products.getJSONObject(i));
                    }
                    getAdapter().setNewData(getAdapter().getData());
                    getAdapter().disableLoadMoreIfNotFullPage();
                }else{
                    if (data == null) {
                        getAdapter().loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    StringBuffer fullStr=new StringBuffer();
                    fullStr.append("共").append("<font color='#FF6C00'>").append(data.getIntValue("total")).append("</font>").append("件相关商品");
                    tvCount.setText(Html.fromHtml(fullStr.toString()));
                    JSONArray products = data.getJSONArray("products");
                    if (products == null || products.size() == 0) {
                        getAdapter().loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = data.getIntValue("total");

                    for (int i = 0; i < products.size(); i++) {
                        getAdapter().addData(products.getJSONObject(i));
                    }
                    // Stops paging once the loaded rows reach the reported total. For example, if
                    // the total were 45 and pageSize 20, the third page brings the row count to
                    // 45, and since 45 >= 45 loadMoreEnd is called.
                    if (getAdapter().getData().size() >= mTotalCount) {
                        getAdapter().loadMoreEnd(false);
                    } else {
                        getAdapter().loadMoreComplete();
                    }
                }

            }

            @Override
            public void onError(Response<JSONObject> response) {
                // On refresh, an error empties the list; on load-more, it marks the footer as
                // failed and rolls pageIndex back.
                if (isRefresh) {
                    getAdapter().setNewData(null);
                } else {
                    getAdapter().loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh started the pull-to-refresh header, so only a refresh needs to
                // close it.
                if (isRefresh) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
        httpRequest.exeAsyncPost();
    }

    /**
     * Callbacks call this when the response arrives rather than when the request is made, so if
     * the user toggles the layout during a request, the rows land in the adapter that is now
     * visible.
     */
    private BaseQuickAdapter getAdapter() {
        return isGrid ? mGridAdapter : mListAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        // The item is read from the adapter that raised the click, which works in either layout.
        final JSONObject jsonObject=(JSONObject)adapter.getItem(position);
        if (view.getId() == R.id.ivMore) {//整个grid layout显示与消失
            if(isGrid) {
                // getViewByPosition expects a layout position, so the header count is added to the
                // data position.
                View llMore = adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(),R.id.llMore);
                if(llMore.getVisibility()==View.VISIBLE){
                    llMore.setVisibility(View.GONE);
                    // The flag is stored in the item itself so that convert restores the panel
                    // state when this cell is rebound.
                    jsonObject.put("custom_attr_more_visible",false);
                }else{
                    llMore.setVisibility(View.VISIBLE);
                    jsonObject.put("custom_attr_more_visible",true);
                }
            }else{
                // In list mode, ivMore opens the row's swipe menu instead of toggling a panel.
                SwipeMenuLayout swipeMenuLayout= (SwipeMenuLayout) adapter.getViewByPosition(position+adapter.getHeaderLayoutCount(),R.id.mSwipeLayout);
                swipeMenuLayout.smoothExpand();
            }
        } else if (view.getId() == R.id.tvAddSelect) {//加入选品
            // Sends the product id. The progress dialog opens when the request starts and closes
            // on any result, and the result itself is not inspected.
            new ProductModel(getAppContext()).addProductSelected(jsonObject.getString("id"),new HttpCallBack(){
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
        } else if (view.getId() == R.id.tvFollow) {//关注
            new ProductModel(getAppContext()).followProduct(jsonObject.getString("id"),new HttpCallBack(){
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
        }else if(view.getId() == R.id.rl_content){
            CommonUtils.startProductInfo(getAppContext(),jsonObject.getString("id"));
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the grid adapter has this listener, and isGrid is true whenever the grid is shown,
        // so getAdapter() returns the adapter that was clicked.
        JSONObject jsonObject = (JSONObject) getAdapter().getItem(position);

        CommonUtils.startProductInfo(getAppContext(),jsonObject.getString("id"));
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Guards against asking for a page past the total, for example when the last page exactly
        // filled mTotalCount.
        if (getAdapter().getData().size() >= mTotalCount) {
            getAdapter().loadMoreEnd(false);
        } else {
            getChildChose(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_shoes;
    }

}
