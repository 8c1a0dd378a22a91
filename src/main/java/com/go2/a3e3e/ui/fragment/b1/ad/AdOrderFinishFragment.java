/*
 * Shows the user's advertisement orders as a paged, pull-to-refresh list together with the account
 * balance, and lets each order be set up or cancelled. fillData starts a refresh, which calls
 * getOrderAdList for page 1; reaching the end of the list asks for the next page until the loaded
 * row count reaches the server's total. The page requests share pageIndex and mTotalCount, and a
 * failed load-more steps pageIndex back. Row buttons open SettingAdProductActivity or, after a
 * confirm dialog, post a cancel request whose success removes the row, while an EventBus event
 * replaces an edited row in place.
 */
package com.go2.a3e3e.ui.fragment.b1.ad;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.OrderAdFinish;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.activity.b1.ad.AdNoticeActivity;
import com.go2.a3e3e.ui.activity.b1.ad.AdOrderMainActivity;
import com.go2.a3e3e.ui.activity.b1.ad.SettingAdProductActivity;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告订单
 */
public class AdOrderFinishFragment extends BaseListFragment {

    /**
     * Argument key for the order type; initView reads it and every list request sends it unchanged
     * as the type parameter.
     */
    public static final String KEY_TYPE = "key_type";

    String type;

    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * Binds one OrderAdFinish to a row; the two action buttons are registered as child clicks so
     * their taps reach the listener set in registerListener.
     */
    BaseQuickAdapter<OrderAdFinish, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<OrderAdFinish, BaseViewHolder>(R.layout.item_order_ad_finish) {

                @Override
                protected void convert(BaseViewHolder holder, OrderAdFinish adFinish) {
                    holder.setText(R.id.tvRandom, adFinish.getSubcode());
                    GlideImageLoader.loadDrawable(getAppContext(), adFinish.getIndex_image(), (ImageView) holder.getView(R.id.ivImage));
                    // setGone shows the view when passed true and hides it as GONE when passed
                    // false, so the target name only appears when it is non-empty.
                    if (TextUtils.isEmpty(adFinish.getTargetName())) {
                        holder.setGone(R.id.tvAdCode, false);
                    } else {
                        holder.setGone(R.id.tvAdCode, true);
                        holder.setText(R.id.tvAdCode, adFinish.getTargetName());
                    }
                    holder.setText(R.id.tvTitle, String.format("广告ID: %s", adFinish.getId()));
                    holder.setText(R.id.tvAdTime, String.format("广告时间: %s至%s", adFinish.getMinDate(), adFinish.getMaxDate()));
                    holder.setText(R.id.tvOrderTime, String.format("订购时间: %s", adFinish.getOrderTime()));
                    holder.setText(R.id.tv_amount, String.format("￥%s", adFinish.getUnitPrice()));

                    // e3e3_u  用户
                    // e3e3_aps 一手

                    if("e3e3_u".equals(adFinish.getAdCode())) {
                        holder.setText(R.id.tvType, "用户中心");
                    }else if("e3e3_aps".equals(adFinish.getAdCode())){
                        holder.setText(R.id.tvType, "一手货源");
                    }else{
                        holder.setText(R.id.tvType, "一手货源");
                    }

                    // Each action button appears only while the server flag for that action is
                    // true.
                    if (adFinish.isSet_ad()) {  // 设置广告
                        holder.setGone(R.id.tvSettingAd, true);
                    } else {
                        holder.setGone(R.id.tvSettingAd, false);
                    }

                    if (adFinish.isQuit_ad()) { // can  cancel order
                        holder.setGone(R.id.tvQuitAd, true);
                    } else {
                        holder.setGone(R.id.tvQuitAd, false);
                    }

                    holder.addOnClickListener(R.id.tvSettingAd);
                    holder.addOnClickListener(R.id.tvQuitAd);
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_ad_finish;
    }

    @Override
    protected void initView() {

        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle; a missing key leaves type null.
        type = getArguments().getString(KEY_TYPE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalLinearOffsetsItemDecoration10());
        // Attaches the adapter to the list and keeps the list inside the adapter, which the
        // load-more setup below also receives.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderAdList(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops paging without a request once every row is loaded, for example 40 rows
                // held with a total of 40.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    getOrderAdList(false);
                }
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final NormalDialog dialog;

                // The item is captured at tap time; after a cancel succeeds its row is found again
                // by order id.
                final OrderAdFinish ad = mAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tvSettingAd: // 设置广告

                        Intent intent = new Intent(getAppContext(), SettingAdProductActivity.class);
                        intent.putExtra("key_ad_info", ad);
                        startActivity(intent);

                        break;

                    case R.id.tvQuitAd:
                        // The dialog is final so both button listeners can reach it; the first
                        // button only closes it, the second closes it and then cancels the order
                        // captured at tap time.
                        dialog = new NormalDialog(getActivity());
                        dialog.isTitleShow(true)
                                .title("提示")
                                .titleTextSize(18)
                                .content("是否需要退订广告？")
                                .btnTextColor(getResources().getColor(R.color.blue_2b), getResources().getColor(R.color.blue_2b))
                                .style(1);
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                                                  @Override
                                                  public void onBtnClick() {
                                                      dialog.dismiss();
                                                  }
                                              },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        cancelAdOrder(ad.getOrderId());
                                    }
                                });
                        dialog.show();
                        break;
                }
            }
        });

        registerAdapterDataObserver(mAdapter);
    }


    @Override
    protected void fillData() {
        // autoRefresh runs the refresh listener, so the first page is loaded through
        // getOrderAdList(true).
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it changes the adapter. Only the tag_setting_ad_product
     * action is handled; the row is found with indexOf, so matching depends on
     * OrderAdFinish.equals, and an item with no matching row (index -1) is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAdProduct(EventObject eventObject) {
        if ("tag_setting_ad_product".equals(eventObject.getAction())) {
            OrderAdFinish orderAdFinish = (OrderAdFinish) eventObject.getObject();

            int position = mAdapter.getData().indexOf(orderAdFinish);

            if (position >= 0) {
                mAdapter.setData(position, orderAdFinish);
            }

        }
    }

    /**
     * 广告订单列表
     *
     * @param isRefresh
     */
    private void getOrderAdList(final boolean isRefresh) {

        // Refresh restarts at page 1, while load-more moves to the next page before sending and
        // steps back on any failure. For example, if page 3 fails, pageIndex returns to 2 and the
        // retry asks for 3 again.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String url = CommonUtils.getUrl("/app/supplier/ad/my-ad");

        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("type", type);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached data is applied only to a refresh, through the same path as a network
                // reply; for load-more the cache is ignored, so cached rows are never appended.
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject repObj = response.body();
                JSONObject dataObj = repObj.getJSONObject("data");
                // A refresh replaces the whole list: missing data or an empty list clears it,
                // otherwise the balance line is rebuilt and the rows are replaced.
                if (isRefresh) {
                    if (dataObj == null) {
                        mAdapter.setNewData(null);
                    } else {
                        tvPrice.setText(new SpanUtils().append("余额：").append(dataObj.getString("balance"))
                                .setForegroundColor(getResources().getColor(R.color.price_color_2b)).append("元").create());
                        JSONArray jsonArray = dataObj.getJSONArray("list");
                        if (jsonArray == null || jsonArray.size() <= 0) {
                            mAdapter.setNewData(null);
                        } else {
                            // mTotalCount changes only when the page has rows, so an empty refresh
                            // keeps the earlier total.
                            mTotalCount = dataObj.getIntValue("total");
                            List<OrderAdFinish> itemList = JSON.parseArray(jsonArray.toJSONString(), OrderAdFinish.class);
                            mAdapter.replaceData(itemList);
                            // Turns load-more off when the first page does not fill the screen, so
                            // a short list shows no load-more footer.
                            mAdapter.disableLoadMoreIfNotFullPage();
                        }
                    }
                } else {
                    // A load-more reply without data or rows counts as a failure: the footer shows
                    // the failed state and pageIndex is stepped back.
                    if (dataObj == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                    } else {
                        JSONArray jsonArray = dataObj.getJSONArray("list");
                        if (jsonArray == null || jsonArray.size() <= 0) {
                            mAdapter.loadMoreFail();
                            pageIndex--;
                        } else {
                            mTotalCount = dataObj.getIntValue("total");
                            List<OrderAdFinish> itemList = JSON.parseArray(jsonArray.toJSONString(), OrderAdFinish.class);
                            // Rows are appended through the adapter, and the total is compared
                            // after appending. For example, 20 loaded of a total of 20 ends paging.
                            mAdapter.addData(itemList);
                            if (mAdapter.getData().size() >= mTotalCount) {
                                mAdapter.loadMoreEnd(false);
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed refresh empties the list; a failed load-more restores pageIndex so the
                // same page can be asked for again.
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh header is stopped only after refresh requests; load-more requests
                // end their footer state through the adapter calls above.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        request.exeAsyncPost();
    }

    /**
     * 取消广告订单
     *
     * @param orderId
     */
    private void cancelAdOrder(final int orderId) {
        // Without a connection nothing is sent and no progress dialog is shown.
        if (!NetworkUtils.isConnected()) {
            App.toast(R.string.tip_no_network);
            return;
        }

        // The progress dialog opened here is closed in onFinish, after either a success or an
        // error.
        showProgressDialog();

        String url = CommonUtils.getUrl("/app/supplier/ad/cancel-order");

        HttpParams params = new HttpParams();
        params.put("orderId", orderId);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Only the first row with this order id is removed; if no row has it any more,
                // nothing is removed but the success message still shows.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getOrderId() == orderId) {
                        mAdapter.remove(i);
                        break;
                    }
                }
                CommonUtils.toast(response.body(), "取消广告订单成功");
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "取消广告订单失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }

    @OnClick({R.id.tvOrderedAd, R.id.tvOrderExplain})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the list of ordered ads and finishes the host activity, so this screen is not
            // kept beneath it.
            case R.id.tvOrderedAd: // 已订购的广告
                startActivity(AdOrderMainActivity.class);
                getActivity().finish();
                break;

            case R.id.tvOrderExplain: // 订购说明
                startActivity(AdNoticeActivity.class);
                break;
        }
    }
}
