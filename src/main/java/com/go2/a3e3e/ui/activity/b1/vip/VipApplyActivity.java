package com.go2.a3e3e.ui.activity.b1.vip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class VipApplyActivity extends BaseListActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_vip_apply) {

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tvName, item.getString("account"));
            helper.setText(R.id.tvDownNum, item.getString("logdownloadNums") + "下载");
            helper.setText(R.id.tvPushNum, item.getString("taobaoPublishNums") + "发布");
            // getBooleanValue gives false when the key is missing, so such rows show the negative
            // label.
            helper.setText(R.id.tvAttention, item.getBooleanValue("is_follow") ? "已关注" : "未关注");
            helper.setText(R.id.tvCollect, item.getBooleanValue("is_collection") ? "已收藏" : "未收藏");

            helper.addOnClickListener(R.id.tvIgnore);
            helper.addOnClickListener(R.id.tvAdd);
            helper.addOnClickListener(R.id.ivCall);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("会员申请");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(CommonUtils.getHorizontalDividerItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu, menu);
        // The shared menu layout has one item. Its title is set here and tapping it opens the add
        // dialog.
        menu.findItem(R.id.menuItem).setTitle("添加");
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Kept as a field so addVip can close it on success. Each tap on the menu item builds a new
     * dialog and replaces this reference.
     */
    BaseDialog dialog;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuItem) {
            dialog = new BaseDialog(this) {
                EditText etInput;
                TextView tvConfirm;

                @Override
                public View onCreateView() {
                    // The window pans, not resizes, when the keyboard opens. widthScale 0.85 makes
                    // the dialog 85% of the screen width.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    widthScale(0.85f);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_vip, null);
                    etInput = view.findViewById(R.id.etInput);
                    tvConfirm = view.findViewById(R.id.tvConfirm);
                    return view;
                }

                @Override
                public void setUiBeforShow() {
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Names made only of spaces are rejected, but the untrimmed text is
                            // what gets sent.
                            String input = etInput.getText().toString();
                            if (TextUtils.isEmpty(input.trim())) {
                                App.toast("会员名称不能为空");
                                return;
                            }
                            addVip(input);
                        }
                    });
                }
            };
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVipApplyList(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Compares the rows held with the last "total" the server reported; once they
                // match, load-more is shut off instead of requesting a page past the end.
                if (mAdapter.getData().size() >= mTotalCount) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    getVipApplyList(false);
                }
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject obj = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvAdd: {
                        // The row's seller_id is sent with "agree" or "decline". Both buttons use
                        // the same endpoint.
                        dealVipApply(obj.getString("seller_id"), "agree");
                        break;
                    }
                    case R.id.tvIgnore: {
                        dealVipApply(obj.getString("seller_id"), "decline");
                        break;
                    }
                    case R.id.ivCall: {
                        CommonUtils.callPhone(getApplicationContext(), obj.getString("mobile"));
                        break;
                    }
                }
            }
        });

        registerAdapterDataObserver(mAdapter);
    }


    @Override
    protected void fillData(Bundle savedInstanceState) {
        // autoRefresh fires the refresh listener, which loads page 1. This is the screen's only
        // initial load.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Moves pageIndex before the request and moves it back on any load-more failure. For example,
     * with pages 1 and 2 shown, pageIndex becomes 3; if that fails it returns to 2, so the next
     * pull asks for page 3 again.
     */
    private void getVipApplyList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }


        String url = CommonUtils.getUrl("/app/supplier/seller/apply-list");
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            // Cached replies are used only for a refresh. The cached first page shows at once,
            // then the network reply replaces it. A cached page is never appended during
            // load-more.
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
                if (isRefresh) {
                    onSuccess(response);
                }
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {

                JSONObject data = response.body().getJSONObject("data");

                // The server wraps the list twice: body.data.data holds the rows and
                // body.data.total holds the full count.
                if (isRefresh) {//刷新
                    if (data == null) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    JSONArray dataJA = data.getJSONArray("data");
                    // An empty first page clears the list. mTotalCount keeps its earlier value
                    // here.
                    if (dataJA == null || dataJA.size() == 0) {
                        mAdapter.setNewData(null);
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    // Replaces the rows in place and redraws once, rather than rebuilding the
                    // adapter.
                    mAdapter.getData().clear();
                    for (int i = 0; i < dataJA.size(); i++) {
                        mAdapter.getData().add(dataJA.getJSONObject(i));
                    }
                    mAdapter.notifyDataSetChanged();
                    // If the first page does not fill the screen, load-more is disabled so it is
                    // not triggered right away.
                    mAdapter.disableLoadMoreIfNotFullPage();

                } else {//加载更多
                    if (data == null) {
                        mAdapter.loadMoreFail();
                        pageIndex--;//还原
                        return;
                    }
                    JSONArray dataJA = data.getJSONArray("data");
                    // An empty page during load-more counts as a failure. The page number is
                    // restored so a retry asks for the same page.
                    if (dataJA == null || dataJA.size() == 0) {
                        mAdapter.loadMoreFail();//显示加载失败的状态
                        pageIndex--;//还原
                        return;
                    }
                    mTotalCount = data.getIntValue("total");
                    for (int i = 0; i < dataJA.size(); i++) {
                        mAdapter.addData(dataJA.getJSONObject(i));
                    }

                    // Marks loading as finished when enough rows have arrived, so further pulls do
                    // nothing. Otherwise load-more is re-armed.
                    if (mAdapter.getData().size() >= mTotalCount) {
                        mAdapter.loadMoreEnd(false);//显示完成并显示已经全部加载完成了,全部加载完成了，以后上拉就不会再触发加载了
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.loadMoreFail();//显示加载失败的状态
                    pageIndex--;//还原
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh needs its spinner stopped. Load-more state is already set by
                // loadMoreEnd, loadMoreComplete or loadMoreFail above.
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        request.exeAsyncPost();
    }


    /**
     * Shows a blocking progress dialog. onFinish closes it after both success and error.
     */
    private void dealVipApply(String applyId, String type) {
        showProgressDialog();
        String url = CommonUtils.getUrl("/app/supplier/seller/vip-apply-deal");
        HttpParams params = new HttpParams();
        params.put("seller_id", applyId);
        params.put("type", type);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                App.toast("处理会员申请成功");

            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "处理会员申请失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }


    private void addVip(String name) {
        showProgressDialog();
        String url = CommonUtils.getUrl("/app/supplier/seller/vip-add");
        HttpParams params = new HttpParams();
        params.put("name", name);

        HttpRequest request = new HttpRequest(this, url, params);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The dialog closes only on success. On error it stays open so the name can be
                // retried.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                App.toast("添加会员成功");
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.toast(response.body(), "添加会员失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        request.exeAsyncPost();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_refresh_recyclerview_new;
    }
}
