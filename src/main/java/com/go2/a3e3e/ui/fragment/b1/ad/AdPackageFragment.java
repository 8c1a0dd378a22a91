/*
 * Loads the exclusive ad packages and shows them as one list split into two groups, plan A and
 * plan B, each under a pinned header. A pull-to-refresh calls getAdPackageList, which flattens the
 * response into header entries of item type 1 holding the plan letter, each followed by offer
 * entries of item type 2 holding the offer's JSONObject. The adapter's convert switches on that
 * type to pick the layout and read the data. There is no paging: every refresh replaces the whole
 * list.
 */
package com.go2.a3e3e.ui.fragment.b1.ad;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.comm.PinnedHeaderEntity;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.base.BaseHeaderAdapter;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.a3e3e.ui.widgets.decoration.pinned.PinnedHeaderItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 专属套餐页面
 */

public class AdPackageFragment extends BaseListFragment {
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * 分组头，一个头，下面可能有多个Item
     * 现在有两个分组头，加载的时候需要的接口 getAdPackageList 里有嵌套
     */
    BaseHeaderAdapter<PinnedHeaderEntity> mAdapter = new BaseHeaderAdapter<PinnedHeaderEntity>(null) {
        // Types 1 and 2 must match the values used when entries are built in getAdPackageList.
        // Otherwise a row gets the wrong layout, and its getData cast to String or JSONObject
        // fails.
        @Override
        protected void addItemTypes() {
            addItemType(1, R.layout.pinned_header_ad_package);  // 悬浮头
            addItemType(2, R.layout.item_ad_package_list);  // 悬浮头下的Item
        }

        @Override
        protected void convert(BaseViewHolder helper, PinnedHeaderEntity item) {
            switch (item.getItemType()) {
                case 1:

                    helper.setText(R.id.tvTitle, item.getPinnedHeaderName());   // getPinnedHeaderName ：返回了标题

                    // 根据值设置不同的背景颜色
                    String data = (String) item.getData();
                    // A header's data is the plan letter, not a JSONObject. The letter picks the
                    // title background, and any other value keeps the layout's default.
                    if ("A".equals(data))
                        helper.setBackgroundRes(R.id.tvTitle, R.drawable.bg_zs_yelow);
                    else if ("B".equals(data))
                        helper.setBackgroundRes(R.id.tvTitle, R.drawable.bg_zs_blue);

                    break;

                case 2:
                    // Offer values are shown as the strings the server sends, for example a
                    // discount of 85 becomes 85% and an avg_price of 12 becomes ￥12.
                    JSONObject obj = (JSONObject) item.getData();
                    helper.setText(R.id.tvType, obj.getString("type"));
                    helper.setText(R.id.tvWeek, obj.getString("week"));
                    helper.setText(R.id.tv_discount, obj.getString("discount") + "%");
                    helper.setText(R.id.tv_avg_price, "￥" + obj.getString("avg_price"));
                    helper.setText(R.id.tv_recommend, obj.getString("recommend"));
                    helper.setText(R.id.tv_score, obj.getString("score"));
                    helper.setText(R.id.tv_discount_price, "￥" + obj.getString("discount_price"));
                    // The normal price is struck through so that it reads as the price before the
                    // discount.
                    helper.setText(R.id.tv_normal_price, new SpanUtils().append(String.format("￥%s", obj.getString("normal_price"))).setStrikethrough().create());
                    break;
            }
        }
    };

    @Override
    protected void initView() {
       setCustomTitle("专属套餐");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));

        // The decoration is built with 1, the same value addItemTypes gives the header layout.
        PinnedHeaderItemDecoration.Builder builder = new PinnedHeaderItemDecoration.Builder(1);
        builder.setDividerId(R.drawable.divider).enableDivider(true);
        mRecyclerView.addItemDecoration(builder.create());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull reloads the whole package list, since there is no page state.
                getAdPackageList();
            }
        });
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // autoRefresh fires the handler above, so the first load uses the same path as a manual
        // pull.
        mPtrClassicFrameLayout.autoRefresh();
    }


    /**
     * 获取专属套餐数据
     */
    private void getAdPackageList() {
        String url = CommonUtils.getUrl("/app/supplier/ad/package");
        HttpRequest request = new HttpRequest(this, url);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached data is drawn at once through onSuccess. A later network reply passes
                // through onSuccess again and replaces it.
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject data = response.body().getJSONObject("data");
                // Without data, the old rows are cleared in place and the adapter is notified,
                // which leaves an empty list.
                if (data == null) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    return;
                }

                // array is shared by both plans, and each branch reassigns it before reading it.
                JSONArray array = null;

                JSONObject dataA = data.getJSONObject("planA");
                List<PinnedHeaderEntity> list = new ArrayList<PinnedHeaderEntity>();

                // Each plan that is present adds its header first and then one row per offer, so a
                // plan with no offers still shows its header. Example: plan A with 2 offers and
                // plan B with 3 gives 7 entries: A header, 2 A rows, B header, 3 B rows.
                if (dataA != null) {
                    String pinnedHeaderNameA = dataA.getString("title");
                    list.add(new PinnedHeaderEntity("A", 1, pinnedHeaderNameA));
                    array = dataA.getJSONArray("list");
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            // Each offer row gets its plan's title as the third argument, the same
                            // title its header carries.
                            list.add(new PinnedHeaderEntity(array.getJSONObject(i), 2, pinnedHeaderNameA));
                        }
                    }
                }


                // Plan B is appended after plan A, so A comes first when both exist. A missing
                // plan is skipped, header included.
                JSONObject dataB = data.getJSONObject("planB");
                if (dataB != null) {
                    String pinnedHeaderNameB = dataB.getString("title");
                    list.add(new PinnedHeaderEntity("B", 1, pinnedHeaderNameB));
                    array = dataB.getJSONArray("list");
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            list.add(new PinnedHeaderEntity(array.getJSONObject(i), 2, pinnedHeaderNameB));
                        }
                    }
                }


                // The built list is swapped in with a single call, so a half-built list is never
                // shown.
                mAdapter.setNewData(list);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // An error clears the list, so offers from an earlier load do not stay on screen.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // The pull-to-refresh header is closed after both success and error.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });

        request.exeAsyncPost();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }
}
