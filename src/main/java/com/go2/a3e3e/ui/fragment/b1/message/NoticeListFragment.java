/*
 * Shows one row per notice category, fetched from the last-notice endpoint when fillData runs.
 * Each row has an icon chosen by the category key, the HTML content and the date. Tapping a row
 * opens NoticeDetailFragment with the row's name as title and its key as message type, so the
 * "recent" row leads to the detail screen that offers publishing. A cached response goes through
 * the same onSuccess path, and an empty or failed reply clears the list.
 */
package com.go2.a3e3e.ui.fragment.b1.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;

public class NoticeListFragment extends BaseListFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.layout_notice_item) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {

            // Keys other than these four leave the icon that the row layout provides.
            String key = item.getString("key");
            if ("logs".equals(key)) {
                helper.setImageResource(R.id.ivHead, R.drawable.notice_caozuo);
            } else if ("recent".equals(key)) {
                helper.setImageResource(R.id.ivHead, R.drawable.notice_dianpu);
            } else if ("notice".equals(key)) {
                helper.setImageResource(R.id.ivHead, R.drawable.notice_huodong);
            } else if ("website".equals(key)) {
                helper.setImageResource(R.id.ivHead, R.drawable.notice_pingtai);
            }
            helper.setText(R.id.tvTitle, item.getString("name"));

            // Newlines become <br/> because HTML rendering treats raw line breaks as spaces.
            helper.setText(R.id.tvDes, Html.fromHtml(item.getString("content").replace("\n", "<br/>")));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // create_time is parsed with the TimeUtils default pattern and printed again showing
            // only year, month and day.
            helper.setText(R.id.tvDate, TimeUtils.millis2String(TimeUtils.string2Millis(item.getString("create_time")), simpleDateFormat));
        }
    };

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's key becomes the detail screen's message type, which that screen sends
                // as its "type" request parameter.
                JSONObject jsonObject = (JSONObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString(NoticeDetailFragment.KEY_TITLE,jsonObject.getString("name"));
                bundle.putString(NoticeDetailFragment.KEY_MESSAGE_TYPE,jsonObject.getString("key"));
                CommonUtils.startCommon1BActivity(getAppContext(), NoticeDetailFragment.class, bundle);
            }
        });

    }

    @Override
    protected void registerListener() {
        super.registerListener();

        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        String url = CommonUtils.getUrl("/app/supplier/message/last-notice");
        HttpRequest httpRequest = new HttpRequest(this, url);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONArray data = response.body().getJSONArray("data");
                if (data == null || data.size() == 0) {
                    // setNewData(null) leaves the adapter with an empty list, clearing rows from a
                    // cached or earlier response.
                    mAdapter.setNewData(null);
                    return;
                }
                // Clearing first matters because onSuccess can run for the cached response and
                // then for the network response.
                mAdapter.getData().clear();
                for (int i = 0; i < data.size(); i++) {
                    mAdapter.addData(data.getJSONObject(i));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                mAdapter.setNewData(null);
            }
        });
        httpRequest.exeAsyncPost();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_recycler_view;
    }
}
