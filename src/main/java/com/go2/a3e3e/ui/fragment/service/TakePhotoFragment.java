/*
 * Shows a paged list of cameraman service providers, loaded by POST from the server into a
 * RecyclerView with pull-to-refresh and load-more. fillData starts an automatic refresh, and the
 * refresh handler loads page 1 through getPhotoData(true), which replaces the adapter data.
 * Scrolling to the bottom calls getPhotoData(false) for the next page until the item count reaches
 * mTotalCount. pageIndex, pageSize and mTotalCount are shared with the base list fragment, and
 * pageIndex is rolled back whenever a load-more request fails.
 */
package com.go2.a3e3e.ui.fragment.service;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 通过摄像摄影分类的Fragment
 */
public class TakePhotoFragment extends BaseListFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * Each JSON item supplies avatar, title, phone, qq and address; empty fields are shown as
     * placeholder text rather than left blank.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_shoot) {
        @Override
        protected void convert(BaseViewHolder holder, JSONObject item) {
            ImageView mImgHead = holder.getView(R.id.shoot_img);
            GlideImageLoader.loadDrawable(getAppContext(), item.getString("avatar"), mImgHead);
            holder.setText(R.id.shoot_name, TextUtils.isEmpty(item.getString("title")) ? "商家暂未设置" : item.getString("title"));
            // Example: an empty phone shows "联系电话: " followed by the txt_no_data string.
            holder.setText(R.id.shoot_phone, String.format("联系电话: %s", TextUtils.isEmpty(item.getString("phone")) ? mContext.getString(R.string.txt_no_data) : item.getString("phone")));
            holder.setText(R.id.shoot_qq, String.format("咨询QQ: %s", TextUtils.isEmpty(item.getString("qq")) ? mContext.getString(R.string.txt_no_data) : item.getString("qq")));
            holder.setText(R.id.shoot_adress, String.format("地址: %s", TextUtils.isEmpty(item.getString("address")) ? mContext.getString(R.string.txt_no_data) : item.getString("address")));
            holder.setText(R.id.shoot_look, "查看作品");
            // The call and works buttons report clicks to the child-click listener set in
            // registerListener.
            holder.addOnClickListener(R.id.shoot_call);
            holder.addOnClickListener(R.id.shoot_look);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalLinearOffsetsItemDecoration5());
        // Attaches the adapter to the list and gives it the RecyclerView it needs for its
        // load-more handling.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The call button dials the item's "mobile" field, while the works button opens
                // the "url" field in a web activity.
                JSONObject item = mAdapter.getItem(position);
                if (view.getId() == R.id.shoot_call) {
                    //拨打电话
                    CommonUtils.callPhone(getAppContext(), item.getString("mobile"));
                } else if (view.getId() == R.id.shoot_look) {
                    //查看作品
                    CommonUtils.startWebActivity(getAppContext(), item.getString("url"));
                }
            }
        });
        // A pull always reloads from page 1.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPhotoData(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //滑到底部加载更多
                if (mAdapter.getData().size() >= mTotalCount) {
                    //加载到最后一页
                    mAdapter.loadMoreEnd(false);
                } else {
                    getPhotoData(false);
                }
            }
        }, mRecyclerView);
        registerAdapterDataObserver(mAdapter);
    }

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // The automatic refresh triggers the handler above, so the first page loads as soon as
        // data is filled.
        mPtrClassicFrameLayout.autoRefresh();
    }


    /**
     * Requests one page and updates the adapter; isRefresh selects whether the page replaces the
     * list or is appended to it.
     */
    private void getPhotoData(boolean isRefresh) {
        //设置请求数据页数
        if (isRefresh) {
            // A refresh restarts at page 1, while load-more advances first and relies on the
            // failure paths to step back.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        String url = CommonUtils.getUrl("/app/common/service/cameraman");
        HttpParams params = new HttpParams();
        params.put("page",pageIndex);
        params.put("pageSize",pageSize);

        HttpRequest httpRequest = new HttpRequest(this,url,params);

        httpRequest.setAutoGetToken(false);
        httpRequest.setCallback(new JSONCallBack(){
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached data is shown only for a refresh, so a cached page is never appended
                // during load-more.
                if(isRefresh)
                    onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The body is expected to carry "data" holding a "list" array and a "total" count.
                JSONObject jsonObject = response.body();
                JSONObject data = jsonObject.getJSONObject("data");
                if (isRefresh) {
                    //刷新数据
                    if (data == null) {
                        mAdapter.setNewData(null);
                    } else {
                        JSONArray dataArray = data.getJSONArray("list");
                        if (dataArray == null || dataArray.size() <= 0) {
                            //没有数据的情况
                            mAdapter.setNewData(null);
                        } else {
                            mTotalCount = data.getIntValue("total");
                            // Clearing and refilling the adapter's list, then notifying, replaces
                            // the old pages in one update.
                            mAdapter.getData().clear();
                            //添加第一页数据
                            for (int i = 0; i < dataArray.size(); i++) {
                                mAdapter.getData().add(dataArray.getJSONObject(i));
                            }
                            mAdapter.notifyDataSetChanged();
                            // Turns load-more off when the first page is too short to fill the
                            // screen, so a short page does not trigger it at once.
                            mAdapter.disableLoadMoreIfNotFullPage();
                        }
                    }
                } else {
                    if (data == null) {
                        //加载失败
                        mAdapter.loadMoreFail();
                        // Stepping back lets a retry request the same page. Example: a failed page
                        // 3 resets pageIndex to 2, so the next load-more asks for 3 again.
                        pageIndex--;
                    } else {
                        JSONArray dataArray = data.getJSONArray("list");
                        if (dataArray == null || dataArray.size() <= 0) {
                            //加载失败
                            mAdapter.loadMoreFail();
                            pageIndex--;
                        } else {
                            // total is re-read on every page, so the end check uses the server's
                            // latest count.
                            mTotalCount = data.getIntValue("total");
                            //添加下一页数据
                            for (int i = 0; i < dataArray.size(); i++) {
                                mAdapter.addData(dataArray.getJSONObject(i));
                            }

                            // Example: total 25, page size 10, and page 3 brings 25 items, so
                            // load-more ends; at 20 items it stays enabled.
                            if (mAdapter.getData().size() >= mTotalCount) {
                                //加载到最后一页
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
                // A failed refresh empties the list; a failed load-more marks the footer as failed
                // and undoes the page increment.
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
                // Only a refresh started the pull-to-refresh header, so only a refresh needs to
                // close it; load-more state is ended through the adapter calls above.
                if(isRefresh)
                    mPtrClassicFrameLayout.refreshComplete();
            }
        });
        httpRequest.exeAsyncPost();
    }


}
