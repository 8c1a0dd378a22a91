/*
 * Shows a paged list of ads of one type that can be ordered, with the account balance above it,
 * and lets the user order a row after confirming in a dialog. Pull-to-refresh and the adapter's
 * load-more hook both call getOrderAdList, which works on pageIndex, pageSize and mTotalCount
 * inherited from the base list fragment. A refresh goes back to page 1 and replaces the rows,
 * while a load-more fetches the next page and appends it. Confirming an order passes the row's
 * subcode and aes_key to orderAd, which removes that row from the list on success.
 */
package com.go2.a3e3e.ui.fragment.b1.ad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.activity.b1.ad.AdNoticeActivity;
import com.go2.a3e3e.ui.activity.b1.ad.AdOrderFinishMainActivity;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 广告订购列表
 */

public class AdOrderFragment extends BaseListFragment {

    /**
     * initView calls getString on getArguments() with no null check, so the fragment must be
     * created with an arguments bundle that holds this key.
     */
    public static final String KEY_TYPE = "key_type";

    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * 广告类型，页面初始化的时候由参数传入
     */
    String type;
    /**
     * Rows are kept as the raw JSONObject from the server, so the order dialog can later read
     * subcode and aes_key from the same object without another request.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_order_ad) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {

            // 需要用到的字段：tag、name、minDate、maxDate、unitPrice

            helper.setText(R.id.tvName, item.getString("name"));
            // For example, a unitPrice of 30 renders as 30元/7天. A missing field renders as the
            // text null, because String.format prints null.
            helper.setText(R.id.tv_price, String.format("%s元/7天", item.getString("unitPrice")));
            helper.setText(R.id.tvTime, String.format("广告时间: %s至%s", item.getString("minDate"), item.getString("maxDate")));

            TagFlowLayout taglayout = helper.getView(R.id.flTags);
            // The tag is passed as a one-element array, so each row shows exactly one tag chip.
            taglayout.setTags(false, false, new String[]{item.getString("tag")});
            // Without this registration, a tap on tvOrder would not reach the item-child listener
            // set in registerListener.
            helper.addOnClickListener(R.id.tvOrder);
        }
    };

    @Override
    protected void initView() {
        // type is sent as a parameter with every page request, so it must be set before the first
        // list request.
        type = getArguments().getString(KEY_TYPE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // A pull-down starts a refresh that reloads from page 1.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getOrderAdList(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This check stops requests past the end. With mTotalCount 25 and 25 rows already
                // loaded, the adapter shows its end state instead of asking for another page.
                if (mAdapter.getData().size() >= mTotalCount)
                    mAdapter.loadMoreEnd(false);
                else
                    getOrderAdList(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is captured here as a final variable, so the confirm button orders the
                // row that was tapped even if the list changes while the dialog is open.
                final JSONObject jsonObject = mAdapter.getItem(position);
                //提示框

                if (view.getId() == R.id.tvOrder) {

                    final NormalDialog dialog = new NormalDialog(getActivity());
                    dialog.isTitleShow(true).title("提示").titleTextSize(18).content("是否需要订购？").btnTextColor(getResources().getColor(R.color.blue_2b), getResources().getColor(R.color.blue_2b)).style(1);

                    //设置监听
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        // The first button only closes the dialog, which cancels the order.
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // The confirm button dismisses the dialog first, then sends the order
                            // for the captured row.
                            dialog.dismiss();
                            orderAd(jsonObject.getString("subcode"), jsonObject.getString("aes_key"));
                        }
                    });

                    dialog.show();
                }

            }
        });

        // The adapter is handed to the base fragment's observer only after every listener on it
        // has been set.
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // autoRefresh fires the pull-to-refresh handler, so the first page loads through the same
        // path as a manual pull.
        mPtrClassicFrameLayout.autoRefresh();
    }


    /**
     * 获取订购广告列表
     *
     * @param isRefresh 是否为刷新（否则为加载更多）
     */
    private void getOrderAdList(final boolean isRefresh) {
        if (isRefresh) {
            // pageIndex changes before the request is sent. Every failure path below steps it
            // back: if page 2 fails, pageIndex returns to 1, so the next load-more asks for page 2
            // again.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/supplier/ad/list");
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        httpParams.put("pageSize", pageSize);
        httpParams.put("type", type);
        HttpRequest request = new HttpRequest(this, url, httpParams);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // A cached response is drawn only on refresh. For load-more only the network
                // result counts, so cached pages are never appended.
                if (isRefresh)
                    onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                if (isRefresh) {
                    // A missing data object means there is nothing to show. A refresh empties the
                    // list, and a load-more is treated as a failed page.
                    if (data == null) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    // The balance is read only from a first-page response, with the amount
                    // coloured, for example 余额：120.50元.
                    tvPrice.setText(new SpanUtils()
                            .append("余额：")
                            .append(data.getString("balance"))
                            .setForegroundColor(getResources().getColor(R.color.price_color_2b))
                            .append("元")
                            .create());

                    JSONArray array = data.getJSONArray("list");
                    // An empty first page clears the list and returns before mTotalCount is read.
                    if (array == null || array.size() <= 0) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    // The adapter's own list is cleared and refilled, then passed back to
                    // setNewData so the RecyclerView redraws the new first page.
                    mAdapter.getData().clear();
                    for (int i = 0; i < array.size(); i++) {
                        mAdapter.getData().add(array.getJSONObject(i));
                    }
                    mAdapter.setNewData(mAdapter.getData());
                    // This stops load-more when the first page does not fill the screen, so a
                    // short list does not pull in page 2 by itself.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray array = data.getJSONArray("list");
                    // An empty page is handled like a failure: the adapter shows its retry state
                    // and pageIndex is stepped back.
                    if (array == null || array.size() <= 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    for (int i = 0; i < array.size(); i++) {
                        mAdapter.addData(array.getJSONObject(i));
                    }
                    // Example: with total 25 and 20 rows loaded, a page of 5 brings the count to
                    // 25, so the end state is shown. Below 25, the adapter only marks loading
                    // complete, and the next scroll can request again.
                    if (mAdapter.getData().size() >= mTotalCount)
                        mAdapter.loadMoreEnd(false);
                    else
                        mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // On a network error, a refresh empties the list, while a load-more shows the
                // retry state and undoes the page step.
                if (isRefresh)
                    mAdapter.setNewData(null);
                else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Only a refresh involves the pull-to-refresh header, so only a refresh closes it
                // here. Load-more state is settled in onSuccess or onError.
                if (isRefresh)
                    mPtrClassicFrameLayout.refreshComplete();
            }
        });

        request.exeAsyncPost();
    }

    /**
     * 订购广告
     * @param subcode   商品标识
     * @param aesKey    商品aes_key
     */
    private void orderAd(final String subcode, String aesKey) {
        // The progress dialog opened here is closed in onFinish, after either success or error.
        showProgressDialog();
        String url = CommonUtils.getUrl("/app/supplier/ad/order");
        HttpParams httpParams = new HttpParams();
        httpParams.put("subcode", subcode);
        httpParams.put("aes_key", aesKey);
        HttpRequest request = new HttpRequest(this, url, httpParams);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Removes the ordered row, found again by its subcode.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // The match uses subcode instead of the tapped position because the list may
                    // have been refreshed while the request was in flight. Only the first match is
                    // removed, and nothing changes if no row matches.
                    if (subcode.equals(mAdapter.getData().get(i).getString("subcode"))) {
                        mAdapter.remove(i);
                        break;
                    }
                }
                CommonUtils.toast(null, "订购广告成功");
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "订购广告失败");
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
            case R.id.tvOrderedAd:
                // Opening the ordered-ads screen also finishes the host activity, so pressing back
                // does not return to this list.
                startActivity(AdOrderFinishMainActivity.class);
                getActivity().finish();
                break;
            case R.id.tvOrderExplain:
                // The explanation screen opens on top and leaves this list in place.
                startActivity(AdNoticeActivity.class);
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_ad_new;
    }

}
