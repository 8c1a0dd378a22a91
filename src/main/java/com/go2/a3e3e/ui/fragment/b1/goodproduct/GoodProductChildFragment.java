/*
 * Shows a paged, pull-to-refresh product list that can switch between a two-column grid and a
 * single-column list, filtered by type, price range, kind and style. Both refresh and load-more go
 * through getGoodProduct, which posts the current page and filter values and writes the response
 * into whichever adapter getAdapter picks from isGrid. Each successful response also stores the
 * price, kind and props option arrays as tags on the three filter buttons. onClick reads those
 * tags to build drop-down menus, and picking an option sets the matching filter field and starts a
 * refresh. Switching layout moves the loaded rows into the other adapter, so only the visible
 * adapter holds data; the toggle relies on the list layout manager and divider that initView
 * creates.
 */
package com.go2.a3e3e.ui.fragment.b1.goodproduct;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.b1.SearchThinkActivity;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.ProductNumbTextView;
import com.go2.a3e3e.ui.widgets.app.SimplePopView;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 新品亮相
 */

public class GoodProductChildFragment extends BaseListFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument key for the product type; initView reads it, falling back to "tide", and every
     * request sends it as the type parameter.
     */
    public static final String KEY_TYPE = "key_type";
    String typeValue; // 类型

    /**
     * Decides which adapter is attached and which one getAdapter returns. Request callbacks read
     * it when the response arrives, so if the user toggles while a request is in flight, the rows
     * land in the adapter shown at that moment.
     */
    boolean isGrid = true;
    /**
     * Both layout managers and both decorations are created once in initView and swapped by the
     * menu toggle. The grid pair is attached first, and the linear pair waits until the first
     * switch to list mode.
     */
    GridLayoutManager mGridLayoutManager;
    GridOffsetsItemDecoration mGridOffsetsItemDecoration;
    LinearLayoutManager mLinearLayoutManager;
    HorizontalDividerItemDecoration mHorizontalDividerItemDecoration;

    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.rlPrice)
    View rlPrice;
    @BindView(R.id.rtPrice)
    RoundTextView rtPrice;
    /**
     * Null means no price filter; otherwise it holds element 0 of the chosen price pair from the
     * server.
     */
    String priceValue;  // 价格区间
    @BindView(R.id.rlkind)
    View rlkind;
    @BindView(R.id.rtKind)
    RoundTextView rtKind;
    /**
     * Null means "all"; otherwise the chosen label itself is sent as the kind parameter.
     */
    String kindValue;  // 产品种类
    @BindView(R.id.rlStyle)
    View rlStyle;
    @BindView(R.id.rtStyle)
    RoundTextView rtStyle;
    /**
     * Null means "all"; otherwise the chosen label is sent as the props parameter.
     */
    String propsValue;  // 产品风格

    /**
     * Each popup is built on the first tap of its button and reused afterwards, so its option list
     * is fixed at that moment.
     */
    CustomPopWindow pricePopWindow; // 价格区间列表
    CustomPopWindow kindPopWindow; // 产品种类列表
    CustomPopWindow stylePopWindow; // 产品风格列表

    /**
     * 宫格模式适配器
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mGridAdapter =
            new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_good_product_grid) {
                // Binds one product object to a grid cell. Title and article number are joined
                // with "&", so "Coat" and "A12" show as "Coat&A12". Counts are read with
                // getIntValue, which gives 0 for a missing key.
                @Override
                protected void convert(BaseViewHolder helper, JSONObject item) {
                    GlideImageLoader.loadDrawable(getAppContext(), item.getString("image_url"),
                            (ImageView) helper.getView(R.id.ivImage));
                    helper.setText(R.id.tvName,
                            String.format("%s&%s", item.getString("title"), item.getString("article_number")));
                    ((ProductNumbTextView) helper.getView(R.id.tvNumber)).setNumber(
                            item.getIntValue("downloadCount"),
                            item.getIntValue("collectionCount"),
                            item.getIntValue("sales"),
                            item.getString("isHideStats"));
                    ((PriceTextView) helper.getView(R.id.tvPrice)).setPrice(item.getDoubleValue("price"));
                    // Registers the join button as a child view, so its taps reach
                    // onItemChildClick instead of onItemClick.
                    helper.addOnClickListener(R.id.tvJoinCard);
                }
            };

    /**
     * 列表模式适配器
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mListAdapter =
            new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_good_product_list) {
                // Binds exactly the same fields as the grid adapter, only into the list layout;
                // changes to one binding normally need the same change in the other.
                @Override
                protected void convert(BaseViewHolder helper, JSONObject item) {
                    GlideImageLoader.loadDrawable(getAppContext(), item.getString("image_url"),
                            (ImageView) helper.getView(R.id.ivImage));
                    helper.setText(R.id.tvName,
                            String.format("%s&%s", item.getString("title"), item.getString("article_number")));
                    ((ProductNumbTextView) helper.getView(R.id.tvNumber)).setNumber(
                            item.getIntValue("downloadCount"),
                            item.getIntValue("collectionCount"),
                            item.getIntValue("sales"),
                            item.getString("isHideStats"));
                    ((PriceTextView) helper.getView(R.id.tvPrice)).setPrice(item.getDoubleValue("price"));
                    helper.addOnClickListener(R.id.tvJoinCard);
                }
            };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The left item opens search and the right one toggles layout. The right icon always shows
        // the mode a tap will switch to.
        inflater.inflate(R.menu.public_two_menu, menu);
        menu.findItem(R.id.itemLeft).setIcon(R.drawable.search_white);
        menu.findItem(R.id.itemRight).setIcon(R.drawable.menu_list_white);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemLeft) {
            startActivity(SearchThinkActivity.class);
        } else if (item.getItemId() == R.id.itemRight) {
            // Swaps decoration, layout manager and adapter, then moves the rows across. The rows
            // are copied into the target adapter before the source list is cleared, so nothing is
            // lost. The detached adapter is emptied without a notify because it is no longer on
            // screen.
            if (isGrid) {
                isGrid = false;
                item.setIcon(R.drawable.menu_grid_white);

                mRecyclerView.removeItemDecoration(mGridOffsetsItemDecoration);
                mRecyclerView.addItemDecoration(mHorizontalDividerItemDecoration);
                mRecyclerView.setLayoutManager(mLinearLayoutManager);
                mListAdapter.getData().clear();
                mListAdapter.getData().addAll(mGridAdapter.getData());
                mRecyclerView.setAdapter(mListAdapter);
                mGridAdapter.getData().clear();
            } else {
                isGrid = true;
                item.setIcon(R.drawable.menu_list_white);
                mRecyclerView.removeItemDecoration(mHorizontalDividerItemDecoration);
                mRecyclerView.addItemDecoration(mGridOffsetsItemDecoration);
                mRecyclerView.setLayoutManager(mGridLayoutManager);
                mGridAdapter.getData().clear();
                mGridAdapter.getData().addAll(mListAdapter.getData());
                mRecyclerView.setAdapter(mGridAdapter);
                mListAdapter.getData().clear();
            }
            // Returning true marks the toggle as handled, so the superclass never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_product_child;
    }

    @Override
    protected void initView() {
        // With no argument the type defaults to "tide".
        typeValue = getArguments().getString(KEY_TYPE, "tide");

        // Two columns per row in grid mode.
        mGridLayoutManager = new GridLayoutManager(getAppContext(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mGridOffsetsItemDecoration = CommonUtils.getGridOffsetItemDecoration5();
        mGridOffsetsItemDecoration.setOffsetEdge(false);
        mGridOffsetsItemDecoration.setOffsetLast(false);
        mRecyclerView.addItemDecoration(mGridOffsetsItemDecoration);
        // The grid adapter is attached at start, matching isGrid's initial true.
        mRecyclerView.setAdapter(mGridAdapter);

        // Built now but attached only when the user switches to list mode.
        mLinearLayoutManager = new LinearLayoutManager(getAppContext());
        mHorizontalDividerItemDecoration = CommonUtils.getHorizontalDividerItemDecoration();
    }


    @OnClick({R.id.rtKind, R.id.rtStyle, R.id.rtPrice})
    public void onClick(View view) {
        // Each filter button reads the option array that the last successful response stored as
        // its tag. It returns silently when no response has set the tag yet or when the array is
        // empty.
        if (view.getId() == R.id.rtPrice) {
            final JSONArray jsonArray = (JSONArray) view.getTag();
            if (jsonArray == null || jsonArray.size() == 0) return;
            // "All" is inserted at position 0, so server option i appears at menu position i + 1.
            List<String> list = new ArrayList<>();
            list.add(getStringExt(R.string.txt_good_product_all));
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each price option is a pair: index 1 is the label shown and index 0 is the value
                // sent to the server.
                list.add(jsonArray.getJSONArray(i).getString(1));
            }
            // The popup, its list and the array its listener uses all come from the first tap.
            // Later taps only show it again if it is hidden.
            if (pricePopWindow == null) {
                CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
                SimplePopView simplePopView = new SimplePopView();
                simplePopView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        pricePopWindow.dissmiss();
                        String value = (String) adapter.getItem(position);
                        // The "all" label clears the filter. Any other position maps back by minus
                        // one: tapping position 2 reads server pair 1, whose index 0 becomes
                        // priceValue.
                        if (getStringExt(R.string.txt_good_product_all).equals(value)) {
                            priceValue = null;
                            rtPrice.setTextColor(getResources().getColor(R.color.importance_txt_color));
                        } else {
                            JSONArray data = jsonArray.getJSONArray(position - 1);
                            priceValue = data.getString(0);
                            rtPrice.setTextColor(getResources().getColor(R.color.price_color_2b));
                        }
                        rtPrice.setText(value);
                        // autoRefresh triggers the handler from registerListener, which reloads
                        // page 1 with the new filter.
                        mPtrClassicFrameLayout.autoRefresh();
                    }
                });
                // Full screen width, with the height sized to the list.
                builder.size(Utils.getScreenPix(getActivity()).widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setView(simplePopView.genSimpleListView(getAppContext(), list));
                builder.enableBackgroundDark(true);
                pricePopWindow = builder.create();
                pricePopWindow.showAsDropDown(rlPrice, 0, 0);
            } else if (!pricePopWindow.isShowing()) {
                pricePopWindow.showAsDropDown(rlPrice, 0, 0);
            }
        } else if (view.getId() == R.id.rtKind) {
            final JSONArray jsonArray = (JSONArray) view.getTag();
            if (jsonArray == null || jsonArray.size() == 0) return;
            List<String> list = new ArrayList<>();
            list.add(getStringExt(R.string.txt_good_product_all));
            for (int i = 0; i < jsonArray.size(); i++) {
                // Kind options are plain strings, so the same text is both the label and the value
                // sent.
                list.add(jsonArray.getString(i));
            }
            if (kindPopWindow == null) {
                CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
                SimplePopView simplePopView = new SimplePopView();
                simplePopView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        kindPopWindow.dissmiss();
                        // The label is stored first so the button can show it. It is then nulled
                        // for "all", so no kind filter is sent while the button still reads "all".
                        kindValue = (String) adapter.getItem(position);
                        if (getStringExt(R.string.txt_good_product_all).equals(kindValue)) {
                            rtKind.setTextColor(getResources().getColor(R.color.importance_txt_color));
                            rtKind.setText(kindValue);
                            kindValue = null;
                        } else {
                            rtKind.setText(kindValue);
                            rtKind.setTextColor(getResources().getColor(R.color.price_color_2b));
                        }
                        mPtrClassicFrameLayout.autoRefresh();
                    }
                });

                DisplayMetrics displayMetrics = Utils.getScreenPix(getActivity());
                // Half the screen height, e.g. 1920 px gives a 960 px popup, because the kind list
                // can be long.
                builder.size(displayMetrics.widthPixels, (int) (displayMetrics.heightPixels * 0.5));
                builder.setView(simplePopView.genSimpleListView(getAppContext(), list));
                builder.enableBackgroundDark(true);
                kindPopWindow = builder.create();
                kindPopWindow.showAsDropDown(rlkind, 0, 0);
            } else if (!kindPopWindow.isShowing()) {
                kindPopWindow.showAsDropDown(rlkind, 0, 0);
            }
        } else if (view.getId() == R.id.rtStyle) {
            final JSONArray jsonArray = (JSONArray) view.getTag();
            if (jsonArray == null || jsonArray.size() == 0) return;
            List<String> list = new ArrayList<>();
            list.add(getStringExt(R.string.txt_good_product_all));
            for (int i = 0; i < jsonArray.size(); i++) {
                // Style options, like kinds, are plain strings; the chosen one goes into
                // propsValue and is sent as props.
                list.add(jsonArray.getString(i));
            }
            if (stylePopWindow == null) {
                CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getAppContext());
                SimplePopView simplePopView = new SimplePopView();
                simplePopView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        stylePopWindow.dissmiss();
                        // Same store, show, then null-for-"all" sequence as the kind menu.
                        propsValue = (String) adapter.getItem(position);
                        if (getStringExt(R.string.txt_good_product_all).equals(propsValue)) {
                            rtStyle.setTextColor(getResources().getColor(R.color.importance_txt_color));
                            rtStyle.setText(propsValue);
                            propsValue = null;
                        } else {
                            rtStyle.setText(propsValue);
                            rtStyle.setTextColor(getResources().getColor(R.color.price_color_2b));
                        }
                        mPtrClassicFrameLayout.autoRefresh();
                    }
                });

                builder.size(Utils.getScreenPix(getActivity()).widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setView(simplePopView.genSimpleListView(getAppContext(), list));
                builder.enableBackgroundDark(true);
                stylePopWindow = builder.create();
                stylePopWindow.showAsDropDown(rlStyle, 0, 0);
            } else if (!stylePopWindow.isShowing()) {
                stylePopWindow.showAsDropDown(rlStyle, 0, 0);
            }
        }
    }

    @Override
    protected void registerListener() {
        // The fragment listens to both adapters, so taps and load-more behave the same after a
        // toggle. Both adapters hook load-more to the same RecyclerView.
        mGridAdapter.setOnItemChildClickListener(this);
        mGridAdapter.setOnItemClickListener(this);
        mGridAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mListAdapter.setOnItemChildClickListener(this);
        mListAdapter.setOnItemClickListener(this);
        mListAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull, or autoRefresh, always reloads from page 1.
                getGoodProduct(true);
            }
        });

        registerAdapterDataObserver(mGridAdapter);
        registerAdapterDataObserver(mListAdapter);
    }

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // The first load goes through autoRefresh, so it uses the same refresh path as a user
        // pull.
        mPtrClassicFrameLayout.autoRefresh();
    }

    /**
     * 获取新品亮相
     */
    private void getGoodProduct(final boolean isRefresh) {
        // The page is moved before the request, and the failure paths decrement it again. For
        // example, with page 3 loaded, load-more asks for 4; if that fails, pageIndex returns to 3
        // so the next attempt retries 4.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/api/product/tide");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("type", typeValue);
        params.put("kind", kindValue);
        params.put("props", propsValue);
        params.put("price", priceValue);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(false);
        // Every callback branches on isRefresh: a refresh replaces the rows, and a load-more
        // appends them.
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // A cached response is rendered only for a refresh, through the same onSuccess.
                // For load-more it is ignored, so cached rows are never appended.
                if (isRefresh) onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                if (isRefresh) {
                    // On a refresh, missing data or an empty product array clears the list instead
                    // of keeping stale rows.
                    if (data == null) {
                        getAdapter().getData().clear();
                        getAdapter().notifyDataSetChanged();
                        return;
                    }
                    JSONArray jsonArray = data.getJSONArray("products");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        getAdapter().getData().clear();
                        getAdapter().notifyDataSetChanged();
                        return;
                    }
                    // The total decides when load-more stops. The option arrays are stored on the
                    // buttons for onClick to read.
                    mTotalCount = data.getIntValue("total");
                    rtPrice.setTag(data.getJSONArray("price"));
                    rtKind.setTag(data.getJSONArray("kind"));
                    rtStyle.setTag(data.getJSONArray("props"));

                    // A refresh replaces the rows rather than appending them.
                    getAdapter().getData().clear();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        getAdapter().getData().add(jsonArray.getJSONObject(i));
                    }
                    getAdapter().notifyDataSetChanged();
                    // Lets the adapter turn off load-more when the first page does not fill the
                    // list.
                    getAdapter().disableLoadMoreIfNotFullPage();
                } else {
                    // On a load-more, missing data counts as a failure and rolls the page back.
                    if (data == null) {
                        getAdapter().loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray jsonArray = data.getJSONArray("products");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        // 加载不到数据
                        getAdapter().loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    rtPrice.setTag(data.getJSONArray("price"));
                    rtKind.setTag(data.getJSONArray("kind"));
                    rtStyle.setTag(data.getJSONArray("props"));
                    // New rows are appended after the existing ones.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        getAdapter().getData().add(jsonArray.getJSONObject(i));
                    }
                    getAdapter().notifyDataSetChanged();
                    // Ends paging once the loaded rows reach the total: with a total of 45 and 20
                    // per page, the third page brings 45 rows and loading ends.
                    if (getAdapter().getData().size() >= mTotalCount) {
                        getAdapter().loadMoreEnd(false);
                    } else {
                        getAdapter().loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed refresh empties the list; a failed load-more marks the failure and
                // undoes the page increment.
                if (isRefresh) {
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                } else {
                    getAdapter().loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh ends the pull indicator; load-more status is set in onSuccess and
                // onError.
                if (isRefresh) mPtrClassicFrameLayout.refreshComplete();
            }
        });
        request.exeAsyncPost();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is whichever one fired, so the item comes from the rows on screen.
        final JSONObject jsonObject = (JSONObject) adapter.getItem(position);
        if (view.getId() == R.id.tvJoinCard) {
            // Sends the product id through ProductModel. The progress dialog opens when the call
            // starts and closes on any result.
            new ProductModel(getAppContext()).addProductSelected(jsonObject.getString("id"),
                    new HttpCallBack() {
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An item tap opens the product detail page for that id.
        JSONObject obj = (JSONObject) adapter.getItem(position);
        CommonUtils.startProductInfo(getAppContext(), obj.getString("id"));
    }

    @Override
    public void onLoadMoreRequested() {
        // Once all rows up to the last known total are loaded, paging ends without another
        // request.
        if (getAdapter().getData().size() >= mTotalCount) {
            getAdapter().loadMoreEnd();
        } else {
            getGoodProduct(false);
        }
    }

    private BaseQuickAdapter getAdapter() {
        // Every data change goes through this getter, so it always targets the adapter matching
        // the current mode.
        return isGrid ? mGridAdapter : mListAdapter;
    }
}
