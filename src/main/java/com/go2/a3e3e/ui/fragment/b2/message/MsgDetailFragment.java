/*
 * Loads a paged list of messages of one type from the seller message-list endpoint and shows them
 * in a pull-to-refresh list with load-more paging. The title and message type come from the
 * fragment arguments, or from the hosting activity's intent when the arguments are empty. fillData
 * starts an automatic refresh, whose handler calls getMessageList(true) to load page one.
 * Scrolling to the end calls getMessageList(false) for the next page, unless the rows already
 * loaded reach mTotalCount. pageIndex, pageSize and mTotalCount belong to the base class and are
 * shared by refresh and load-more, so a failed load-more steps pageIndex back.
 */
package com.go2.a3e3e.ui.fragment.b2.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amulyakhare.textdrawable.TextDrawable;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MsgDetailFragment extends BaseListFragment {
    /**
     * These keys are read from the arguments bundle or the activity intent; MsgListFragment2B
     * fills them when it opens this screen.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_MESSAGE_TYPE = "key_message_type";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * Built in initView, so rows can only be converted after initView has run.
     */
    TextDrawable.IShapeBuilder build;

    /**
     * Sent unchanged as the "type" parameter with every page request.
     */
    String type;
    /**
     * Each row shows the first character of its title in a round badge. The badge is set only when
     * the title is non-empty, and cleared otherwise. The content field is rendered as HTML.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_msg_list) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            String storeName = item.getString("title");
            if (!TextUtils.isEmpty(storeName)) {
                // For example, the title "Store A" gives a round badge showing "S" in the
                // collection_goods colour.
                helper.setImageDrawable(R.id.ivHead, build.buildRound(
                        storeName.substring(0, 1),
                        getResources().getColor(R.color.collection_goods)
                ));
            } else {
                // Rows are recycled, so without this an empty-title row would keep the previous
                // row's badge.
                helper.setImageDrawable(R.id.ivHead, null);
            }

            helper.setText(R.id.tvStoreName, storeName);

            helper.setText(R.id.tvNotice, Html.fromHtml(item.getString("content")));
            helper.setText(R.id.tvDate, item.getString("message_create_time"));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();

        String title;
        // Arguments win when present; otherwise the extras of the host activity's intent supply
        // the title and type.
        if (bundle.isEmpty()) {
            Intent intent = getActivity().getIntent();
            title = intent.getStringExtra(KEY_TITLE);
            type = intent.getStringExtra(KEY_MESSAGE_TYPE);
        } else {
            title = bundle.getString(KEY_TITLE);
            type = bundle.getString(KEY_MESSAGE_TYPE);
        }

        setCustomTitle(title);

        // Only the text size and colour are fixed here; the badge colour is passed per row in
        // convert.
        build = TextDrawable.builder().beginConfig().fontSize(SizeUtils.sp2px(16)).textColor(Color.WHITE).endConfig();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        // The adapter must be bound to the RecyclerView before registerListener attaches the
        // load-more listener to it.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMessageList(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops paging without a request once every row counted by the last reported total
                // is on screen.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    getMessageList(false);
                }
            }
        }, mRecyclerView);

        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        // autoRefresh fires onRefreshBegin, so the first page loads through the same path as a
        // manual pull.
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.autoRefresh();
    }


    /**
     * A refresh resets pageIndex to 1 and replaces the rows, while load-more increments it and
     * appends rows. For example, after a refresh pageIndex is 1, the first load-more sends page 2,
     * and if that fails pageIndex returns to 1 so the next attempt asks for page 2 again.
     */
    private void getMessageList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        String api = CommonUtils.getUrl("/app/seller/seller/message-list");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        params.put("type", type);

        HttpRequest request = new HttpRequest(this, api, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // A cached page is applied only on refresh, where onSuccess replaces the list, so
                // the later network result overwrites it instead of appending a second copy.
                if(isRefresh){
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The body's "data" object is expected to hold the rows under another "data" key
                // and the overall count under "total".
                JSONObject jObject = response.body().getJSONObject("data");
                if (isRefresh) {
                    // A refresh with no data object or no rows leaves an empty list rather than
                    // stale rows.
                    if (jObject == null) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    JSONArray jArray = jObject.getJSONArray("data");

                    if(jArray == null || jArray.size() == 0){
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();

                        return;
                    }
                    // Stored before the rows are added, so the load-more guard compares against
                    // the latest total.
                    mTotalCount = jObject.getIntValue("total");
                    mAdapter.getData().clear();
                    for (int i = 0; i < jArray.size(); i++) {
                        mAdapter.getData().add(jArray.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();

                    // Keeps a short first page from triggering load-more straight away.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (jObject == null) {
                        mAdapter.loadMoreFail();
                        // Steps the page back so the next load-more requests the same page again.
                        pageIndex--;
                        return;
                    }
                    JSONArray jArray = jObject.getJSONArray("data");
                    if(jArray == null || jArray.size() == 0){
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = jObject.getIntValue("total");

                    for (int i = 0; i < jArray.size(); i++) {
                        mAdapter.addData(jArray.getJSONObject(i));
                    }

                    // For example, with total 25 and pageSize 10, the third page brings the count
                    // to 25 and paging ends; after the second page, 20 rows, it only completes.
                    if (mAdapter.getData().size() >= mTotalCount) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }

            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed refresh empties the list; a failed load-more marks the footer as failed
                // and rewinds the page.
                if (isRefresh) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.loadMoreFail();
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh opened the pull header, so only a refresh has one to close.
                if (isRefresh) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });

        request.exeAsyncPost();
    }
}
