/*
 * Shows the shops bound to the current user, with a count label, and lets the user unbind a shop
 * or re-authorize an expired one. A pull-to-refresh, started once automatically in fillData, calls
 * getBindShop. That posts to the auth-store endpoint and fills the adapter with raw JSON objects.
 * The adapter maps each object's "type" to an icon and its "is_expired" flag to the button label.
 * Tapping the button either opens an authorization page (a dialog for mogujie) or posts a
 * cancel-auth request that removes the row. A shop-auth-success event reloads the list so newly
 * authorized shops appear.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.event.EventObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.a3e3e.ui.dialog.MugujieDialog;
import com.go2.a3e3e.ui.widgets.decoration.divider.HorizontalDividerItemDecoration;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindingShopActivity extends BaseListActivity {
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_shop_count)
    TextView tv_shop_count;

    /**
     * Holds one raw JSON object per bound shop. getBindShop and unbindShop change its data list
     * directly, and each row registers a child click on tvUnbind that registerListener handles.
     */
    BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_bind_shop) {

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            // Known types get a bundled icon. Any other type, including a missing one, falls back
            // to loading the "avatar" URL, because a null type never equals a literal.
            String type = item.getString("type");
            if ("taobao".equals(type)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_tb2);
            } else if ("ali".equals(type)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_1688);
            } else if ("jd".equals(type)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_jd);
            } else if ("vdian".equals(type)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_wd);
            } else if ("mogujie".equals(type)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_mogujie);
            } else {
                GlideImageLoader.loadDrawable(BindingShopActivity.this, item.getString("avatar"), helper.getView(R.id.ivImage));
            }
            helper.setText(R.id.tvName, item.getString("shop_title"));
            helper.setText(R.id.tvStoreName, item.getString("shop_url"));
            // Only the exact string "1" counts as expired. The label set here ("重新授权"
            // re-authorize, "解绑" unbind) matches the branch the click handler takes for the same
            // flag.
            if ("1".equals(item.getString("is_expired"))) {
                helper.setGone(R.id.tvExpire, true);
                helper.setText(R.id.tvUnbind, "重新授权");
            } else {
                helper.setGone(R.id.tvExpire, false);
                helper.setText(R.id.tvUnbind, "解绑");
            }
            helper.setText(R.id.tvStoreName, item.getString("shop_url"));
            helper.addOnClickListener(R.id.tvUnbind);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_shop;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("店铺关联");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        HorizontalDividerItemDecoration.Builder dividerBuilder = new HorizontalDividerItemDecoration.Builder(App.getApp());
        // The divider is 0.8 thick, inset by 72dp (converted to pixels) on the left and 0 on the
        // right.
        HorizontalDividerItemDecoration dividerItemDecoration = dividerBuilder.size(0.8f).colorResId(R.color.divider_color).margin(SizeUtils.dp2px(72), 0).build();
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_single_menu, menu);
        // The shared single-item menu is retitled "添加" (add); onOptionsItemSelected opens
        // ShopAuthActivity when it is chosen.
        menu.findItem(R.id.menuItem).setTitle("添加");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuItem) {
            startActivity(ShopAuthActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {
        // autoRefresh fires the refresh listener set in registerListener, so the first load also
        // goes through getBindShop, whose onFinish stops the indicator.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Uses the same "is_expired" rule as convert: expired rows go back to authorization, all
        // others are unbound.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            JSONObject item = (JSONObject) adapter.getItem(position);
            if ("1".equals(item.getString("is_expired"))) {
                UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
                if ("taobao".equals(item.getString("type"))) {
                    // Each web branch appends the user's encrypted id after "user_id=" on its own
                    // path and passes the full URL as "key_url" to WebShopAuthActivity.
                    String tb_url = CommonUtils.getUrl("/app/seller/publish/apptaobaoauth?user_id=") + userInfo.getEncryptUserId();
                    Bundle tb_bundle = new Bundle();
                    tb_bundle.putString("key_url", tb_url);
                    startActivity(WebShopAuthActivity.class, tb_bundle);
                } else if ("ali".equals(item.getString("type"))) {
                    String ali_url = CommonUtils.getUrl("/app/seller/publish/appalioauth?user_id=") + userInfo.getEncryptUserId();
                    Bundle ali_bundle = new Bundle();
                    ali_bundle.putString("key_url", ali_url);
                    startActivity(WebShopAuthActivity.class, ali_bundle);
                } else if ("vdian".equals(item.getString("type"))) {
                    String wd_url = CommonUtils.getUrl("/app/seller/publish/appvdianoauth?user_id=") + userInfo.getEncryptUserId();
                    Bundle wd_bundle = new Bundle();
                    wd_bundle.putString("key_url", wd_url);
                    startActivity(WebShopAuthActivity.class, wd_bundle);
                } else if ("jd".equals(item.getString("type"))) {
                    String jd_url = CommonUtils.getUrl("/app/seller/publish/jd?user_id=") + userInfo.getEncryptUserId();
                    Bundle jd_bundle = new Bundle();
                    jd_bundle.putString("key_url", jd_url);
                    startActivity(WebShopAuthActivity.class, jd_bundle);
                } else if ("mogujie".equals(item.getString("type"))) {
                    // Mogujie re-authorizes through a dialog rather than a web page. An expired
                    // row of any other type does nothing.
                    MugujieDialog dialog = new MugujieDialog(BindingShopActivity.this);
                    dialog.show();
                }

            } else {
                // The row position is passed along so the success callback can remove that row
                // without reloading.
                unbindShop(item.getString("third_user_id"), item.getString("type"), position);
            }
        });
        mRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            getBindShop();
        });
        registerAdapterDataObserver(mAdapter);
    }

    /**
     * Posts third_user_id and type to cancel-auth, with the token fetched automatically. The
     * progress dialog opens in onStart and closes in onFinish, which runs after success or error.
     */
    private void unbindShop(String third_user_id, String type, int pos) {
        String url = CommonUtils.getUrl("/app/seller/store/cancel-auth");
        HttpParams httpParams = new HttpParams();
        httpParams.put("third_user_id", third_user_id);
        httpParams.put("type", type);
        HttpRequest httpRequest = new HttpRequest(this, url, httpParams);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                CommonUtils.toast(null, "解绑成功");
                // The count is recomputed from the remaining data. For example, with 3 shops,
                // removing one shows "已绑定2个店铺".
                mAdapter.remove(pos);
                tv_shop_count.setText("已绑定" + mAdapter.getData().size() + "个店铺");
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // On failure the toast receives the response body with a fallback text, and the
                // list is left unchanged.
                CommonUtils.toast(response.body(), "解绑失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
        httpRequest.exeAsyncPost();
    }

    /**
     * Reloads the whole list from auth-store, reading the shops from the response's "data" array.
     */
    private void getBindShop() {
        String url = CommonUtils.getUrl("/app/seller/store/auth-store");
        HttpRequest httpRequest = new HttpRequest(this, url);
        httpRequest.setAutoGetToken(true);
        httpRequest.setCallback(new JSONCallBack() {
            @Override
            public void onCacheSuccess(Response<JSONObject> response) {
                super.onCacheSuccess(response);
            }

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONArray data = response.body().getJSONArray("data");
                // A missing or empty array clears the adapter and shows a count of zero.
                if (null == data || 0 == data.size()) {
                    mAdapter.setNewData(null);
                    tv_shop_count.setText("已绑定0个店铺");
                } else {
                    // The adapter's own list is cleared and refilled in server order. Because it
                    // is changed in place, notifyDataSetChanged must follow, or the rows on screen
                    // go stale.
                    mAdapter.getData().clear();
                    for (int i = 0; i < data.size(); i++) {
                        mAdapter.getData().add(data.getJSONObject(i));
                    }
                    tv_shop_count.setText("已绑定" + data.size() + "个店铺");
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // On error the list is emptied and the count label is blanked, not set to zero.
                mAdapter.setNewData(null);
                tv_shop_count.setText("");
            }

            @Override
            public void onFinish() {
                // Runs whatever the outcome, so the pull-to-refresh indicator always stops.
                mRefreshLayout.finishRefresh();
            }
        });
        httpRequest.exeAsyncPost();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopAuthSuccess(EventObject eventObject) {
        if ("tag_shop_auth_success".equals(eventObject.getAction())) {
            getBindShop();
        }
    }
}
