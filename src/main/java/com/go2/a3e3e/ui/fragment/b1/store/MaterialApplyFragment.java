/*
 * Lists the store materials that can be requested, a doorplate and a logo mark, plus an "other"
 * row whose button places a phone call. The list loads from the apply-list endpoint on every
 * pull-to-refresh, and fillData starts the first one. Each row's button depends on its name and
 * state. For doorplate and mark, a tap posts an apply request; on success the list is reloaded and
 * a confirmation dialog opens, and on error the dialog shows the server's msg. For the other row,
 * a tap dials the phone number stored in the item.
 */
package com.go2.a3e3e.ui.fragment.b1.store;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListFragment;
import com.go2.http.callback.JSONCallBack;
import com.go2.ptr.PtrClassicFrameLayout;
import com.go2.ptr.PtrDefaultHandler;
import com.go2.ptr.PtrFrameLayout;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 物料申请列表
 */
public class MaterialApplyFragment extends BaseListFragment {
    @BindView(R.id.mPtrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Every row fills image, title and description. How the tvDeal button looks depends on the
     * row's name.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.fragment_material_apply) {
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            // The image URL comes from the img field and is loaded with the application context.
            GlideImageLoader.loadDrawable(getAppContext(), item.getString("img"), (ImageView) helper.getView(R.id.iv_mp));

            helper.setText(R.id.tv_mp, item.getString("title"));
            helper.setText(R.id.tv_mp_des, item.getString("content"));
            // Only doorplate and mark rows read state. States 0 and 1 both offer 申请制作 (apply for
            // production) with the button enabled, and state 2 shows 已申请 (applied) with it
            // disabled. Any other state hides the button but keeps its space, because INVISIBLE
            // rather than GONE is used. For example, a mark row in state 2 shows 已申请, and taps on
            // it do nothing.
            if ("doorplate".equals(item.getString("name")) || "mark".equals(item.getString("name"))) {
                String state = item.getString("state");
                TextView tvDeal = helper.getView(R.id.tvDeal);
                if ("0".equals(state) || "1".equals(state)) {
                    tvDeal.setText("申请制作");
                    tvDeal.setVisibility(View.VISIBLE);
                    tvDeal.setEnabled(true);

                } else if ("2".equals(state)) {
                    tvDeal.setEnabled(false);
                    tvDeal.setVisibility(View.VISIBLE);
                    tvDeal.setText("已申请");

                } else {
                    tvDeal.setVisibility(View.INVISIBLE);
                }
            } else if ("other".equals(item.getString("name"))) {
                // The "other" row gets the call label and a visible, enabled button.
                helper.setText(R.id.tvDeal, "拨打电话");
                helper.getView(R.id.tvDeal).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvDeal).setEnabled(true);

            }

            // Every row registers the button for child clicks, and the listener in
            // registerListener chooses the action by name. A disabled or invisible button delivers
            // no tap.
            helper.addOnClickListener(R.id.tvDeal);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        setCustomTitle("物料申请");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void fillData() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.autoRefresh();
    }

    private void getMaterialApply() {
        String url = CommonUtils.getUrl("/app/supplier/store/apply-list");
        HttpRequest mHttpRequest = new HttpRequest(this, url);
        mHttpRequest.setAutoGetToken(true);
        mHttpRequest.setCallback(new JSONCallBack() {
            // The empty override skips whatever JSONCallBack does at start for this load.
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
            }

            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                // Cached data is shown through the same path as a network reply.
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                JSONArray data = jsonObject.getJSONArray("data");
                // No data or an empty array clears the list. Otherwise the adapter's list is
                // refilled in place and redrawn once.
                if (data == null || data.size() == 0) {
                    mAdapter.setNewData(null);
                    return;
                }

                mAdapter.getData().clear();
                for (int i = 0; i < data.size(); i++) {
                    mAdapter.getData().add(data.getJSONObject(i));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // A failed load empties the list.
                mAdapter.setNewData(null);
            }

            @Override
            public void onFinish() {
                // Stops the refresh header after either outcome.
                mPtrClassicFrameLayout.refreshComplete();
            }
        });
        mHttpRequest.exeAsyncPost();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's name picks the action; rows with any other name do nothing on
                // tap.
                JSONObject item = mAdapter.getItem(position);

                // Doorplate and mark requests post to their own endpoints with no parameters. The
                // two branches differ only in endpoint, dialog title, and the mark branch's empty
                // onStart and onFinish overrides.
                if ("doorplate".equals(item.getString("name"))) {
                    String url = CommonUtils.getUrl("/app/supplier/store/add-doorplate");
                    HttpRequest mHttpRequest = new HttpRequest(this, url);
                    mHttpRequest.setAutoGetToken(true);
                    mHttpRequest.setCallback(new JSONCallBack() {
                        @Override
                        public void onSuccess(Response<JSONObject> response) {
                            // The list reload starts before the dialog opens, so the row's new
                            // state from the server can show behind it.
                            getMaterialApply();

                            final NormalDialog dialog = new NormalDialog(getActivity());
                            // A one-button dialog whose button only dismisses it.
                            dialog.title("申请门牌制作").btnNum(1).titleTextSize(18f).btnText("确定").btnTextColor(getResources().getColor(R.color.blue_2b)).content("您的申请已经成功提交，点击申请进度查看申请详情").style(1);
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }

                        @Override
                        public void onError(Response<JSONObject> response) {
                            // The error body may be null, in which case the dialog falls back to
                            // 申请失败 (application failed).
                            JSONObject jsonObject = response.body();
                            final NormalDialog dialog = new NormalDialog(getActivity());
                            dialog.title("申请门牌制作").titleTextSize(18f).btnNum(1).btnTextColor(getResources().getColor(R.color.blue_2b)).btnText("确定").content(jsonObject != null ? jsonObject.getString("msg") : "申请失败").style(1);
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    });
                    mHttpRequest.exeAsyncPost();
                } else if ("mark".equals(item.getString("name"))) {
                    String url = CommonUtils.getUrl("/app/supplier/store/add-mark");
                    HttpRequest mHttpRequest = new HttpRequest(this, url);
                    mHttpRequest.setAutoGetToken(true);
                    mHttpRequest.setCallback(new JSONCallBack() {
                        // These empty overrides skip the base callback's start and finish handling
                        // for this request only.
                        @Override
                        public void onStart(Request<JSONObject, ? extends Request> request) {
                        }

                        @Override
                        public void onSuccess(Response<JSONObject> response) {

                            // Same order as the doorplate branch: reload the list, then confirm.
                            getMaterialApply();

                            final NormalDialog dialog = new NormalDialog(getActivity());
                            dialog.title("申请LOGO制作").btnNum(1).titleTextSize(18f).btnText("确定").btnTextColor(getResources().getColor(R.color.blue_2b)).content("您的申请已经成功提交，点击申请进度查看申请详情").style(1);
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }

                        @Override
                        public void onError(Response<JSONObject> response) {
                            JSONObject jsonObject = response.body();

                            final NormalDialog dialog = new NormalDialog(getActivity());
                            dialog.title("申请LOGO制作").titleTextSize(18f).btnText("确定").btnNum(1).btnTextColor(getResources().getColor(R.color.blue_2b)).content(jsonObject != null ? jsonObject.getString("msg") : "申请失败").style(1);
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
                    mHttpRequest.exeAsyncPost();
                } else if ("other".equals(item.getString("name"))) {
                    // Nothing is posted for this row; the tap only calls the number in the item's
                    // phone field through CommonUtils.callPhone.
                    CommonUtils.callPhone(getAppContext(), item.getString("phone"));
                }
            }
        });

        registerAdapterDataObserver(mAdapter);

        // Pull-to-refresh and the autoRefresh in fillData both run getMaterialApply, and so does
        // each successful apply.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMaterialApply();
            }
        });
    }
}
