/*
 * Lists supplier replies to one enquiry page by page, and lets the buyer phone a supplier or mark
 * the enquiry finished. initView reads the enquiry id and status from the intent. fillData starts
 * an automatic refresh, whose listener loads page 1, and scrolling to the end loads more pages
 * through the same getAskPriceReplyList. That method shares pageIndex and mTotalCount with the
 * inherited list base: refresh resets the page and replaces the data, load-more advances the page
 * and appends, and failures roll it back. A data observer keeps the count header and the empty
 * view in step with the adapter.
 */
package com.go2.a3e3e.ui.activity.b2.askprice;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amulyakhare.textdrawable.TextDrawable;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AskPriceReplyListActivity extends BaseListActivity {

    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvDeal)
    TextView tvDeal;

    /**
     * Binds one reply row; it is created with the field, but rows are bound only after initView
     * has attached it to the RecyclerView.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_ask_price_reply) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            String title = item.getString("title");
            if (!TextUtils.isEmpty(title)) {
                // Uses the first character of the title on a round badge. When the title is empty
                // the badge is cleared, so a reused view shows no earlier one. Relies on build,
                // which initView assigns.
                helper.setImageDrawable(R.id.ivHead,build.buildRound(title.substring(0, 1), getResources().getColor(R.color.price_color_2b)));
            } else {
                helper.setImageDrawable(R.id.ivHead, null);
            }
          helper.setText(R.id.tvTitle, item.getString("title"));
          helper.setText(R.id.tvDate, item.getString("create_time"));
          // The raw supply_price string is shown after the sign, with no number formatting.
          helper.setText(R.id.tvPrice, "¥" + item.getString("supply_price"));
          helper.setText(R.id.tvDes, item.getString("supply_desc"));
          // Registers ivCall for clicks so the item-child listener in registerListener can dial
          // that row's phone.
          helper.addOnClickListener(R.id.ivCall);
        }
    };

    /**
     * Round-badge builder set up once in initView with bold white text and shared by every row.
     */
    TextDrawable.IShapeBuilder build;
    /**
     * Sent with every page request and with the finish request.
     */
    private String enquiryId;
    /**
     * Raw status from the intent; only "0" leaves the finish button active.
     */
    private String mStatus;
    public static final String KEY_ENQUIRY_ID = "key_enquiry_id";
    public static final String KEY_ENQUIRY_STATUS = "key_enquiry_status";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("供应商回复");
        enquiryId = getIntent().getStringExtra(KEY_ENQUIRY_ID);
        mStatus = getIntent().getStringExtra(KEY_ENQUIRY_STATUS);
        // Any status other than "0", including a missing extra, shows the enquiry as already
        // finished and disables the button.
        if (!"0".equals(mStatus)) {
            tvDeal.setEnabled(false);
            tvDeal.setText("询单已完成");
        }
        build = TextDrawable.builder()
                .beginConfig().fontSize(SizeUtils.sp2px(20)).textColor(Color.WHITE).useFont(Typeface.DEFAULT_BOLD)
                .endConfig();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_price_reply;
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        // Shows the refresh header and fires the OnRefreshListener, which performs the first page
        // load.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void registerListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list for the tapped row.
                JSONObject item = mAdapter.getItem(position);
                CommonUtils.callPhone(getApplicationContext(), item.getString("phone"));
            }
        });

        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Reads mTotalCount, which is why the success handler sets the count before it
                // notifies; an empty list also gets the empty view here.
                tvNumber.setText(String.format("共有%s位供应商应答", mTotalCount));
                if (mAdapter.getData().isEmpty()) {
                    mAdapter.setEmptyView(getEmptyView());
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAskPriceReplyList(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Checked before any request: with 20 rows held and a count of 20, the footer is
                // marked ended and no request is sent.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                    return;
                }
                getAskPriceReplyList(false);
            }
        }, mRecyclerView);
    }

    private void getAskPriceReplyList(final boolean isRefresh) {
        if (isRefresh) {
            // pageIndex moves before the request so the params carry the target page. Failures
            // below undo the increment: with page 2 loaded, load-more asks for 3, an error sets it
            // back to 2, and the next try asks for 3 again.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/seller/enquiry/enquiry-reply-list");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("enquiry_id", enquiryId);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // A cached response is applied only on refresh, so a load-more never appends
                // cached rows.
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body().getJSONObject("data");
                if (isRefresh) {
                    // A missing data object and an empty result both count as zero replies;
                    // setNewData(null) clears the list and the observer then shows the empty view.
                    if (jsonObject == null) {
                        mTotalCount = 0;
                        mAdapter.setNewData(null);
                        return;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        mTotalCount = 0;
                        mAdapter.setNewData(null);
                        return;
                    }
                    mTotalCount = jsonObject.getIntValue("count");
                    // Clears in place and adds each row, then notifies once so the observer sees
                    // the new count.
                    mAdapter.getData().clear();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        mAdapter.addData(jsonArray.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Turns load-more off when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                    return;
                }

                // A missing or empty page on load-more is handled like a failure: the page is
                // rolled back and the footer shows its failed state.
                if (jsonObject == null) {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                    return;
                }
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                if (jsonArray == null || jsonArray.size() == 0) {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                    return;
                }
                // The count is taken again from each page, so the end check below uses the latest
                // total.
                mTotalCount = jsonObject.getIntValue("count");
                for (int i = 0; i < jsonArray.size(); i++) {
                    mAdapter.addData(jsonArray.getJSONObject(i));
                }
                // For example, with a count of 25 and ten-row pages there are 20 rows after page
                // 2, so loading continues; after page 3 there are 25 and the footer shows the end.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {
                    // A failed refresh empties the list instead of keeping earlier rows.
                    mAdapter.setNewData(null);
                } else {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh owns the pull header; the success and error paths set the
                // load-more footer state.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        request.exeAsyncPost();


    }

    @OnClick(R.id.tvDeal)
    public void dealEnquiry() {
        // The dialog opens before the request is built and is closed in onFinish, after success or
        // error.
        showProgressDialog();
        String url = CommonUtils.getUrl("/app/seller/enquiry/enquiry-finish");
        HttpParams params = new HttpParams();
        params.put("enquiryId", enquiryId);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "标记完成");
                // On success the button ends in the same disabled "询单已完成" state that initView sets
                // for finished enquiries.
                tvDeal.setEnabled(false);
                tvDeal.setText("询单已完成");
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "标记失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();

    }





}
