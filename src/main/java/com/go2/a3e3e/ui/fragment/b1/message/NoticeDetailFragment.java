/*
 * Shows a paged, pull-to-refresh list of messages for one message type, read from fragment
 * arguments or from the hosting activity's intent extras. fillData triggers an automatic refresh.
 * The refresh handler and the adapter's load-more listener both call getMessageList, which posts
 * page, pageSize and type. A refresh replaces the adapter data and a load-more appends to it.
 * pageIndex and mTotalCount come from the base list class; they track the last page requested and
 * the server's total, and decide when load-more stops. For the "recent" type an options item opens
 * the notice publishing screen.
 */
package com.go2.a3e3e.ui.fragment.b1.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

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
import com.go2.a3e3e.ui.activity.b1.message.PublishStoreNoticeActivity;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class NoticeDetailFragment extends BaseListFragment {


    /**
     * Argument and intent-extra key for the screen title; the message and notice lists put the
     * category name under it.
     */
    public static final String KEY_TITLE="key_title";

    /**
     * Key for the message type, which is sent as the "type" parameter of every list request and
     * checked for "recent" to show the publish item.
     */
    public static final String KEY_MESSAGE_TYPE="key_message_type";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * Each row shows a round letter avatar, the title, HTML-rendered content and the creation
     * time.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout
            .item_msg_list) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            String storeName = item.getString("title");
            // When the title is missing or empty, the avatar is cleared.
            if (!TextUtils.isEmpty(storeName)) {
                // Only the first character of the title is drawn on the avatar; for example, a
                // title starting with "A" gives a round tile showing "A".
                String name = storeName.substring(0, 1);
                // build is assigned in initView and must be set before any titled row is bound,
                // since every such row calls it here.
                helper.setImageDrawable(R.id.ivHead, build.buildRound(name, getResources().getColor(R.color
                        .collection_goods)));
            } else {
                helper.setImageDrawable(R.id.ivHead, null);
            }
            helper.setText(R.id.tvStoreName, storeName);
            helper.setText(R.id.tvNotice, Html.fromHtml(item.getString("content")));
            helper.setText(R.id.tvDate, item.getString("create_time"));

        }
    };
    /**
     * Shape builder preconfigured with white 16sp text; convert uses it to make each avatar.
     */
    TextDrawable.IShapeBuilder build;
    /**
     * Message type read in onCreate; it is null if neither the arguments nor the intent carry it.
     */
    String type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title="";

        Bundle arguments = getArguments();

        // Empty arguments fall back to the hosting activity's intent extras under the same two
        // keys.
        if (arguments.isEmpty()) {
            Intent intent = getActivity().getIntent();
            title=intent.getStringExtra(KEY_TITLE);
            type=intent.getStringExtra(KEY_MESSAGE_TYPE);
        } else {
            title=arguments.getString(KEY_TITLE);
            type=arguments.getString(KEY_MESSAGE_TYPE);
        }
        setCustomTitle(title);
    }

    @Override
    protected void initView() {
        build = TextDrawable.builder()
                .beginConfig()
                .fontSize(SizeUtils.sp2px(16))
                .textColor(Color.WHITE)
                .endConfig();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mAdapter.bindToRecyclerView(mRecyclerView);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only the "recent" type gets a menu item, titled with a fixed text, and selecting it
        // opens the publish screen.
        if ("recent".equals(type)) {
            inflater.inflate(R.menu.public_single_menu, menu);
            MenuItem menuItem = menu.findItem(R.id.menuItem);
            menuItem.setTitle("发布");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menuItem) {
            startActivity(PublishStoreNoticeActivity.class);
            return true;
        }

        return super.onOptionsItemSelected(item);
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

                // Stops paging without sending a request once the adapter holds as many items as
                // the last reported total.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                    return;
                }
                getMessageList(false);
            }
        }, mRecyclerView);

        registerAdapterDataObserver(mAdapter);
    }


    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // autoRefresh starts the pull header and its handler, so the first page loads through the
        // same getMessageList(true) path as a manual pull.
        mPtrClassicFrameLayout.autoRefresh();
    }

    private void getMessageList(final boolean isRefresh) {

        // A refresh always restarts at page 1. A load-more moves to the next page before the
        // request and moves back if it fails, so a retry asks for the same page. For example, with
        // pageIndex 2 a load-more sends 3, and an error or empty reply returns it to 2.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/supplier/message/list");
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        httpParams.put("pageSize", pageSize);
        httpParams.put("type", type);
        HttpRequest httpRequest = new HttpRequest(this, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached data is shown only for a refresh; a cached later page is ignored so it is
                // not appended ahead of the network reply.
                if (isRefresh) {
                    onSuccess(response);
                }

            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                if (isRefresh) {
                    // A refresh with no data or no messages empties the list rather than keeping
                    // stale rows.
                    if (data == null) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    JSONArray userCollections = data.getJSONArray("messages");
                    if (userCollections == null || userCollections.size() == 0) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Each successful page updates the total from the server, and the load-more
                    // checks compare the item count against it.
                    mTotalCount = data.getIntValue("total");
                    mAdapter.getData().clear();
                    for (int i = 0; i < userCollections.size(); i++) {
                        mAdapter.getData().add(userCollections.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    // If the first page does not fill the screen, the adapter turns load-more off.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    JSONArray userCollections = data.getJSONArray("messages");
                    if (userCollections == null || userCollections.size() == 0) {
                        mAdapter.loadMoreFail();
                        pageIndex--;
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    for (int i = 0; i < userCollections.size(); i++) {
                        mAdapter.addData(userCollections.getJSONObject(i));
                    }
                    // Trace: the total is 25 and 20 items are held. A page of 5 arrives and the
                    // size reaches 25, which is not below 25, so loading ends. With 15 items after
                    // appending, loading stays open for the next page.
                    if (mAdapter.getData().size() >= mTotalCount) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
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
                // Only a refresh shows the pull header, so only a refresh calls refreshComplete;
                // this runs after both success and error.
                if (isRefresh) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
        httpRequest.exeAsyncPost();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }
}
