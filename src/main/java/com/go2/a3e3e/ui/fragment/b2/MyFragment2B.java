/*
 * Shows a merchant's account page: a header with profile, balance, per-platform publish counts, a
 * notice marquee and a shortcut menu, above a paged two-column grid of recommended products. The
 * base fragment's hooks run in order: initView builds the header and both lists, registerListener
 * wires every click and paging callback, and fillData fills the header and starts the first
 * product request. Product paging keeps its state in pageIndex, pageSize and mTotalCount, fields
 * declared outside this file, and getRecommendProduct is the only method that changes them. The
 * inner callbacks all share the adapters and the platform TextViews built in genPublishRecord.
 */
package com.go2.a3e3e.ui.fragment.b2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.MessageData;
import com.go2.a3e3e.entity.PublishData;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.model.ProductModel;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.activity.WebActivity;
import com.go2.a3e3e.ui.activity.b2.BindingShopActivity;
import com.go2.a3e3e.ui.activity.b2.ChooseProductActivity;
import com.go2.a3e3e.ui.activity.b2.DownProductListActivity;
import com.go2.a3e3e.ui.activity.b2.FollowProductActivity;
import com.go2.a3e3e.ui.activity.b2.MySupplierActivity;
import com.go2.a3e3e.ui.activity.b2.NecessaryToolsActivity;
import com.go2.a3e3e.ui.activity.b2.PublishProductListActivity;
import com.go2.a3e3e.ui.activity.b2.SettingActivity2B;
import com.go2.a3e3e.ui.activity.b2.askprice.AskPriceListActivity;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.ProductNumbTextView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;
import com.go2.a3e3e.ui.widgets.decoration.GridOffsetsItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordelia.commonsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each click on this page goes through one onClick, which handles two kinds of views: header rows
 * found by resource id, and platform count TextViews built in code, which have no id and are
 * matched by reference.
 */
public class MyFragment2B extends BaseListFragment implements View.OnClickListener {
    /**
     * The argument Bundle is empty; it is set so a recreated fragment is built the same way.
     */
    public static MyFragment2B newInstance() {
        Bundle args = new Bundle();
        MyFragment2B fragment = new MyFragment2B();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_2b;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Found in the inflated header rather than bound, because the header is not part of the
     * fragment's own layout.
     */
    RecyclerView menuRecyclerView;

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvAccountPrice)
    TextView tvAccountPrice;
    @BindView(R.id.tvMarquee)
    TextView tvMarquee;

    /**
     * Built in code by genPublishRecord and filled by fillData; onClick compares these references
     * to tell which platform was tapped.
     */
    TextView tv_taobao_num;
    TextView tv_ali_num;
    TextView tv_jd_num;
    TextView tv_wexin_num;
    TextView tv_wexin_sns_num;
    TextView tv_wedian_num;
    TextView tv_mogujie_num;

    /**
     * Binds the shortcut tabs from TabFactory; the selected icon is always shown, since these tabs
     * have no unselected state here.
     */
    BaseQuickAdapter<TabEntity, BaseViewHolder> menuAdapter = new BaseQuickAdapter<TabEntity, BaseViewHolder>(R.layout.item_menu_options) {
        @Override
        protected void convert(BaseViewHolder helper, TabEntity item) {
            helper.setText(R.id.tvTitle, item.getTabTitle());
            helper.setImageResource(R.id.iv_icon, item.getTabSelectedIcon());
        }
    };
    /**
     * Binds one recommended product from its raw JSON object, so any field the server leaves out
     * comes back as null, zero or false from the fastjson getters.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_product_grid) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            GlideImageLoader.loadDrawable(getAppContext(), item.getString("indexImage"), helper.getView(R.id.ivImage));
            // The name line joins supplier and article number with an ampersand, for example
            // "Acme&A100".
            helper.setText(R.id.tvName, String.format("%s&%s", item.getString("supplierName"), item.getString("articleNumber")));
            ProductNumbTextView tvNumber = helper.getView(R.id.tvNumber);
            tvNumber.setNumber(item.getIntValue("downloadCount"), item.getIntValue("publishCount"), item.getIntValue("sales"), item.getString("isHideStats"));
            PriceTextView priceTextView = helper.getView(R.id.tvPrice);
            priceTextView.setPrice(item.getDoubleValue("price"));
            TagFlowLayout tagFlowLayout = helper.getView(R.id.flTags);
            tagFlowLayout.setTags(item.getJSONArray("tags"));
            // Registers the three child buttons so taps on them reach the item-child listener with
            // the item's position rather than the whole-item listener.
            helper.addOnClickListener(R.id.ivMore);
            helper.addOnClickListener(R.id.tvAddSelect);
            helper.addOnClickListener(R.id.tvFollow);
            // The more panel is re-shown from the flag on the JSON item, because recycled rows
            // otherwise keep the last row's panel state; a missing flag reads as false and hides
            // the panel.
            if (item.getBooleanValue("custom_attr_more_visible")) {
                helper.setGone(R.id.llMore, true);
            } else {
                helper.setGone(R.id.llMore, false);
            }
        }
    };

    @Override
    protected void initView() {
        // Inflated with no parent, so it takes its size from the adapter once added as a header.
        View headView = LayoutInflater.from(getAppContext()).inflate(R.layout.header_my_2b, null);
        menuRecyclerView = headView.findViewById(R.id.menuRecyclerView);
        View rlBindShop = headView.findViewById(R.id.rlBindShop);
        View rlContact = headView.findViewById(R.id.rlContact);
        View rlLogistics = headView.findViewById(R.id.rlLogistics);
        View rlTaobaoTool = headView.findViewById(R.id.rlTaobaoTool);
        View rlTools = headView.findViewById(R.id.rlTools);
        View rlService = headView.findViewById(R.id.rlService);


        LinearLayout llRecords = headView.findViewById(R.id.llRecords);
        // Must run before fillData, which writes into the TextViews this call creates.
        genPublishRecord(llRecords);

        rlBindShop.setOnClickListener(this);
        rlContact.setOnClickListener(this);
        rlLogistics.setOnClickListener(this);
        rlTaobaoTool.setOnClickListener(this);
        rlTools.setOnClickListener(this);
        rlService.setOnClickListener(this);
        mAdapter.addHeaderView(headView);
        // Keeps the header visible when the product list is empty, for example after a failed
        // refresh clears it.
        mAdapter.setHeaderAndEmpty(true);

        // Two product columns; the grid decoration is told to skip the outer edge and the last
        // row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), 2));
        GridOffsetsItemDecoration gridOffsetItemDecoration = CommonUtils.getGridOffsetItemDecoration5();
        gridOffsetItemDecoration.setOffsetEdge(false);
        gridOffsetItemDecoration.setOffsetLast(false);
        mRecyclerView.addItemDecoration(gridOffsetItemDecoration);
        // Binding after the header is added lets the header take the first adapter position.
        mAdapter.bindToRecyclerView(mRecyclerView);


        // The menu uses four columns, so the menu items lay out in rows of four.
        ArrayList<TabEntity> data = TabFactory.gen2BFunItem();
        menuAdapter.setNewData(data);
        menuRecyclerView.addItemDecoration(CommonUtils.getGridOffsetItemDecoration());
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), 4));
        menuAdapter.bindToRecyclerView(menuRecyclerView);
    }

    @Override
    protected void registerListener() {
        // Dispatches by comparing the tab's title with string resources, so a tab only works if
        // TabFactory's title matches one of these strings exactly; a title that matches none does
        // nothing.
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TabEntity tabEntity = (TabEntity) adapter.getItem(position);
                String tabTitle = tabEntity.getTabTitle();
                // Titles are compared, not positions, so reordering the tabs in TabFactory does
                // not change what each opens.
                if (getStringExt(R.string.fun_2b_follow).equals(tabTitle)) {
                    startActivity(FollowProductActivity.class);
                } else if (getStringExt(R.string.fun_2b_down).equals(tabTitle)) {
                    startActivity(DownProductListActivity.class);
                } else if (getStringExt(R.string.fun_2b_publish).equals(tabTitle)) {
                    startActivity(PublishProductListActivity.class);
                } else if (getStringExt(R.string.fun_2b_kehu).equals(tabTitle)) {
                    CommonUtils.dialogCallCustomMobile(MyFragment2B.this.getActivity());
                } else if (getStringExt(R.string.fun_2b_merchant).equals(tabTitle)) {
                    startActivity(MySupplierActivity.class);
                } else if (getStringExt(R.string.fun_2b_ask_price).equals(tabTitle)) {
                    startActivity(AskPriceListActivity.class);
                } else if (getStringExt(R.string.fun_2b_shopcart).equals(tabTitle)) {
                    startActivity(ChooseProductActivity.class);
                } else if (getStringExt(R.string.fun_2b_ems).equals(tabTitle)) {

                } else if (getStringExt(R.string.fun_2b_transfer).equals(tabTitle)) {

                } else if (getStringExt(R.string.fun_2b_xuyuan).equals(tabTitle)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_url", "http://wishes.example");
                    startActivity(WebActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem takes the data position the listener hands over, so no header offset is
                // needed here.
                JSONObject jsonObject = mAdapter.getItem(position);
                CommonUtils.startProductInfo(getAppContext(), jsonObject.getString("id"));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject jsonObject = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ivMore:
                        // the expanded state is kept on the item so convert() restores it
                        View viewMore = mAdapter.getViewByPosition(position + mAdapter.getHeaderLayoutCount(), R.id.llMore);
                        if (viewMore.getVisibility() == View.VISIBLE) {
                            viewMore.setVisibility(View.GONE);
                            jsonObject.put("custom_attr_more_visible", false);
                        } else {
                            viewMore.setVisibility(View.VISIBLE);
                            jsonObject.put("custom_attr_more_visible", true);
                        }
                        break;
                    case R.id.tvAddSelect:
                        // Both network actions show a progress dialog on start and close it on any
                        // result; the Result is not read, so success and failure look the same to
                        // the user.
                        new ProductModel(getAppContext()).addProductSelected(jsonObject.getString("id"), new HttpCallBack() {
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
                    case R.id.tvFollow:
                        new ProductModel(getAppContext()).followProduct(jsonObject.getString("id"), new HttpCallBack() {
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

        // Pull-to-refresh always restarts from page one.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getRecommendProduct(true));
        // Stops paging once the loaded count reaches the server total; for example, with a total
        // of 45 and pages of 20, the fourth load-more call ends paging without a request.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd(false);
            } else {
                getRecommendProduct(false);
            }
        }, mRecyclerView);
    }

    @Override
    protected void fillData() {
        // Fills the header from the cached user info; PublishData and the message list are read
        // without null checks, so the user info must already hold them.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        TextDrawable.IShapeBuilder builder = TextDrawable.builder()
                .beginConfig()
                .fontSize(SizeUtils.sp2px(20))
                .useFont(Typeface.DEFAULT_BOLD)
                .textColor(Color.WHITE)
                .endConfig();
        // The avatar is the nickname's first character on a round badge, for example "abc" gives
        // "a"; color index 0 makes every user's badge the same color, and an empty nickname leaves
        // the image as it was.
        if (!TextUtils.isEmpty(userInfoBean.getNickName())) {
            int color = ColorGenerator.MATERIAL.getColor(0);
            ivHead.setImageDrawable(builder.buildRound(userInfoBean.getNickName().substring(0, 1), color));
        }
        // The balance string is parsed as a float and shown with two decimals after a currency
        // sign.
        tvAccountPrice.setText(String.format("\uffe5%s", Utils.formatDecimal2(Utils.parseFloat(userInfoBean.getBalance()))));
        PublishData pd = userInfoBean.getPublishData();
        // Each count is drawn in the emphasis color, with the platform's label on the next line in
        // the TextView's default supporting color.
        tv_taobao_num.setText(new SpanUtils().append(String.valueOf(pd.getTaobao())).setForegroundColor(getResources().getColor(R.color.importance_txt_color)).appendLine().append("淘宝").create());
        tv_ali_num.setText(new SpanUtils().append(String.valueOf(pd.getAli())).setForegroundColor(getResources().getColor(R.color.importance_txt_color)).appendLine().append("1688").create());
        tv_wexin_num.setText(new SpanUtils().append(String.valueOf(pd.getWeixin())).setForegroundColor(getResources().getColor(R.color.importance_txt_color)).appendLine().append("微信").create());
        tv_wexin_sns_num.setText(new SpanUtils().append(String.valueOf(pd.getWeixin_sns())).setForegroundColor(getResources().getColor(R.color.importance_txt_color)).appendLine().append("朋友圈").create());
        tv_wedian_num.setText(new SpanUtils().append(String.valueOf(pd.getVdian())).setForegroundColor(getResources().getColor(R.color.importance_txt_color)).appendLine().append("微店").create());
        tv_mogujie_num.setText(new SpanUtils().append(String.valueOf(pd.getMogujie())).setForegroundColor(getResources().getColor(R.color.importance_txt_color)).appendLine().append("蘑菇街").create());

        // Joins every non-empty message with eight spaces into one marquee line; if every message
        // is empty the marquee stays visible with empty text, and it is hidden only when the list
        // itself is empty.
        if (!userInfoBean.getMessageList().isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            List<MessageData> messages = userInfoBean.getMessageList();
            for (MessageData msg : messages) {
                if (!TextUtils.isEmpty(msg.getContent())) {
                    buffer.append(msg.getContent());
                    buffer.append("        ");
                }

            }
            tvMarquee.setText(buffer.toString());
        } else {
            tvMarquee.setVisibility(View.GONE);
        }
        // Loads the first page of recommendations once the header is filled.
        getRecommendProduct(true);
    }


    /**
     * Adds six platform cells with five 1dp dividers between them; on screen the order is Taobao,
     * 1688, Weidian, WeChat, Moments and Mogujie, which differs from the order fillData fills them
     * in.
     */
    private void genPublishRecord(LinearLayout llRecords) {
        // Each cell is a fifth and a half of the screen width, for example 1080 / 5.5 = 196.36,
        // which genTextView truncates to 196 pixels.
        float itemWidth = com.lzy.imagepicker.util.Utils.getScreenPix(mActivity).widthPixels / 5.5f;

        tv_taobao_num = genTextView(itemWidth);
        // The cells have no id, so onClick finds them by reference rather than through its switch.
        tv_taobao_num.setOnClickListener(this);
        llRecords.addView(tv_taobao_num);
        llRecords.addView(genLine());

        tv_ali_num = genTextView(itemWidth);
        tv_ali_num.setOnClickListener(this);
        llRecords.addView(tv_ali_num);
        llRecords.addView(genLine());

        tv_wedian_num = genTextView(itemWidth);
        tv_wedian_num.setOnClickListener(this);
        llRecords.addView(tv_wedian_num);
        llRecords.addView(genLine());

        tv_wexin_num = genTextView(itemWidth);
        tv_wexin_num.setOnClickListener(this);
        llRecords.addView(tv_wexin_num);
        llRecords.addView(genLine());

        tv_wexin_sns_num = genTextView(itemWidth);
        tv_wexin_sns_num.setOnClickListener(this);
        llRecords.addView(tv_wexin_sns_num);
        llRecords.addView(genLine());

        tv_mogujie_num = genTextView(itemWidth);
        tv_mogujie_num.setOnClickListener(this);
        llRecords.addView(tv_mogujie_num);
    }

    private TextView genTextView(float width) {
        TextView textView = new TextView(mActivity);
        // Fixed width and full row height, with centered text so the two-line count and label stay
        // aligned.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) width, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(lp);
        textView.setTextSize(14f);
        textView.setTextColor(getResources().getColor(R.color.supporting_txt_color));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View genLine() {
        View line = new View(mActivity);
        line.setBackgroundColor(getResources().getColor(R.color.divider_color));
        // A 1dp wide divider stretched to the full row height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(1), LinearLayout.LayoutParams.MATCH_PARENT);
        line.setLayoutParams(lp);
        return line;
    }

    /**
     * ButterKnife routes the settings and bind-shop taps here; the other header rows reach this
     * method through setOnClickListener in initView.
     */
    @OnClick(value = {R.id.tvSetting, R.id.rlBindShop})
    @Override
    public void onClick(View v) {
        // Header rows are handled by id; rows without a case here do nothing in the switch.
        switch (v.getId()) {
            case R.id.rlBindShop:
                startActivity(BindingShopActivity.class);
                break;
            case R.id.tvSetting:
                startActivity(SettingActivity2B.class);
                break;
            case R.id.rlService:
                CommonUtils.dialogCallCustomMobile(MyFragment2B.this.getActivity());
                break;
            case R.id.rlTaobaoTool:
                Bundle bundle0 = new Bundle();
                bundle0.putString("key_url", "https://fuwu.taobao.com/ser/detail.html?service_code=ts-18774&qq-pf-to=pcqq.c2c");
                startActivity(WebActivity.class, bundle0);
                break;
            case R.id.rlTools:
                startActivity(NecessaryToolsActivity.class);
                break;
        }
        // A platform cell opens the published-product list filtered to that platform, passed as
        // JSON keyed by the platform with a one-element array holding an empty string, for example
        // {"taobao":[""]}.
        if (v == tv_taobao_num) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.add("");
            jsonObject.put("taobao", jsonArray);
            Bundle bundle = new Bundle();
            bundle.putString("key_platform", jsonObject.toJSONString());
            startActivity(PublishProductListActivity.class, bundle);
        } else if (v == tv_ali_num) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.add("");
            jsonObject.put("ali", jsonArray);
            Bundle bundle = new Bundle();
            bundle.putString("key_platform", jsonObject.toJSONString());
            startActivity(PublishProductListActivity.class, bundle);
        } else if (v == tv_jd_num) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.add("");
            jsonObject.put("jd", jsonArray);
            Bundle bundle = new Bundle();
            bundle.putString("key_platform", jsonObject.toJSONString());
            startActivity(PublishProductListActivity.class, bundle);
        } else if (v == tv_wexin_num) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.add("");
            jsonObject.put("weixin", jsonArray);
            Bundle bundle = new Bundle();
            bundle.putString("key_platform", jsonObject.toJSONString());
            startActivity(PublishProductListActivity.class, bundle);
        } else if (v == tv_wexin_sns_num) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.add("");
            jsonObject.put("weixin_sns", jsonArray);
            Bundle bundle = new Bundle();
            bundle.putString("key_platform", jsonObject.toJSONString());
            startActivity(PublishProductListActivity.class, bundle);
        } else if (v == tv_wedian_num) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.add("");
            jsonObject.put("vdian", jsonArray);
            Bundle bundle = new Bundle();
            bundle.putString("key_platform", jsonObject.toJSONString());
            startActivity(PublishProductListActivity.class, bundle);
        } else if (v == tv_mogujie_num) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.add("");
            jsonObject.put("mogujie", jsonArray);
            Bundle bundle = new Bundle();
            bundle.putString("key_platform", jsonObject.toJSONString());
            startActivity(PublishProductListActivity.class, bundle);
        }
    }

    /**
     * Requests one page of recommended products; a refresh resets to page 1 and replaces the list,
     * while a load-more moves to the next page and appends.
     */
    private void getRecommendProduct(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            // The page number is advanced before the request, so every failure path of a load-more
            // steps it back.
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/common/product/recommend");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        HttpRequest mRequest = new HttpRequest(MyFragment2B.this, url, params);
        // The request is sent with automatic token fetching switched off.
        mRequest.setAutoGetToken(false);
        mRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject responseObj = response.body();
                JSONObject data = responseObj.getJSONObject("data");
                // For a refresh, a missing data object or empty product array clears the list and
                // leaves mTotalCount as it was.
                if (isRefresh) {
                    if (data == null) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    JSONArray items = data.getJSONArray("products");
                    if (items == null || items.size() == 0) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    mTotalCount = data.getIntValue("count");
                    // The backing list is replaced in place and redrawn once, rather than item by
                    // item.
                    mAdapter.getData().clear();
                    for (int i = 0; i < items.size(); i++) {
                        mAdapter.getData().add(items.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    // If the first page does not fill the screen, load-more is switched off so it
                    // does not fire at once.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // For a load-more, a missing or empty page counts as a failure: the footer
                    // shows a retry and the page number steps back, so the retry asks for the same
                    // page, for example 2 goes to 3 and back to 2.
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray items = data.getJSONArray("products");
                    if (items == null || items.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    // The total is re-read on each page, so the end check below uses the server's
                    // latest count.
                    mTotalCount = data.getIntValue("count");
                    for (int i = 0; i < items.size(); i++) {
                        mAdapter.addData(items.getJSONObject(i));
                    }
                    // For example, with a total of 45, pages of 20 and 40 loaded, a third page
                    // brings 45 items and ends paging; otherwise the footer resets for the next
                    // load.
                    if (mAdapter.getData().size() >= mTotalCount) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed refresh empties the list, with the header kept visible; a failed
                // load-more steps the page number back so it can be retried.
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh started the pull-to-refresh spinner, so only a refresh stops it.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        // Sent as a POST with page and pageSize as form parameters.
        mRequest.exeAsyncPost();
    }
}
