/*
 * Lists shop platforms a merchant can connect, each row showing an icon, a title and an add
 * button. initView sets up the list and fills it from TabFactory.genShopAuthItem before binding
 * the adapter. registerListener wires the add button. A tap is dispatched by comparing the row's
 * title with string resources. Three titles open WebShopAuthActivity at a server URL that carries
 * the user's encrypted id, two others show a dialog, and any other title does nothing.
 */
package com.go2.a3e3e.ui.activity.b2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.base.BaseListActivity;
import com.go2.a3e3e.ui.dialog.JingDongDialog;
import com.go2.a3e3e.ui.dialog.MugujieDialog;
import com.go2.a3e3e.ui.widgets.decoration.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 添加店铺
 */

public class ShopAuthActivity extends BaseListActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Each row shows the entity's selected icon and its title. Registering tvAdd as a child click
     * makes the item-child listener receive taps on that button only.
     */
    BaseQuickAdapter<TabEntity, BaseViewHolder> mAdapter = new BaseQuickAdapter<TabEntity, BaseViewHolder>(R.layout.item_add_shop) {
        @Override
        protected void convert(BaseViewHolder helper, TabEntity item) {
            helper.setImageResource(R.id.ivHead, item.getTabSelectedIcon());
            helper.setText(R.id.tvName, item.getTabTitle());
            helper.addOnClickListener(R.id.tvAdd);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.public_recycler_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle("添加店铺");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        HorizontalDividerItemDecoration.Builder itemDecoration = new HorizontalDividerItemDecoration.Builder(App.getApp());
        // Dividers are 0.8 thick and inset 66dp from both the left and right edges.
        itemDecoration.size(0.8f).colorResId(R.color.divider_color).margin(SizeUtils.dp2px(66), SizeUtils.dp2px(66));
        mRecyclerView.addItemDecoration(itemDecoration.build());

        ArrayList<TabEntity> tabEntities = TabFactory.genShopAuthItem();
        // Items go straight into the adapter's data list before bindToRecyclerView, so the first
        // layout shows them without a separate notify call.
        mAdapter.getData().addAll(tabEntities);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void fillData(Bundle savedInstanceState) {

    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row entity is fetched by position, and its title decides the action below.
                TabEntity itemEntity = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvAdd:
                        // User info is read on each tap, so the URL carries the current user's
                        // encrypted id.
                        UserInfoBean userInfoModel = UserManager.getInstance().getUserInfo();
                        Bundle bundle;
                        // Matching uses the displayed title text, so a title from TabFactory must
                        // equal one of these string resources exactly, or the tap has no effect.
                        if (getString(R.string.item_shop_auth_taobao).equals(itemEntity.getTabTitle())) {
                            // The encrypted id is appended after the user_id= query key, and the
                            // full URL travels to WebShopAuthActivity under the key_url extra.
                            String taobaoUrl = CommonUtils.getUrl("/app/seller/publish/apptaobaoauth?user_id=") + userInfoModel.getEncryptUserId();
                            bundle = new Bundle();
                            bundle.putString("key_url", taobaoUrl);
                            startActivity(WebShopAuthActivity.class, bundle);
                        } else if (getString(R.string.item_shop_auth_alibaba).equals(itemEntity.getTabTitle())) {
                            String url = CommonUtils.getUrl("/app/seller/publish/appalioauth?user_id=") + userInfoModel.getEncryptUserId();
                            bundle = new Bundle();
                            bundle.putString("key_url", url);
                            startActivity(WebShopAuthActivity.class, bundle);
                        } else if (getString(R.string.item_shop_auth_wedian).equals(itemEntity.getTabTitle())) {
                            String url = CommonUtils.getUrl("/app/seller/publish/appvdianoauth?user_id=") + userInfoModel.getEncryptUserId();
                            bundle = new Bundle();
                            bundle.putString("key_url", url);
                            startActivity(WebShopAuthActivity.class, bundle);
                        } else if (getString(R.string.item_shop_auth_jd).equals(itemEntity.getTabTitle())) {
                            // These two platforms show a dialog instead of opening a web page.
                            new JingDongDialog(ShopAuthActivity.this).show();
                        } else if (getString(R.string.item_shop_auth_mogujie).equals(itemEntity.getTabTitle())) {
                            new MugujieDialog(ShopAuthActivity.this).show();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
