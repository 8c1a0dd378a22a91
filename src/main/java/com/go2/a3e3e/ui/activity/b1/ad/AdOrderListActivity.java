/*
 * Shows the ad order list through AdOrderDetailActivity's screen under another title. Tapping an
 * order opens its detail with the order's id under KEY_ORDER_ID.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.content.Intent;
import android.os.Bundle;

/**
 * 广告订单列表：同订单详情的接口，不带订单号时返回全部订单；点一个订单看它的详情
 */
public class AdOrderListActivity extends AdOrderDetailActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCustomTitle("广告订单");
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, AdOrderDetailActivity.class);
            // Each row is a JSONObject, and its "id" string is passed as the order number.
            intent.putExtra(KEY_ORDER_ID, mAdapter.getItem(position).getString("id"));
            startActivity(intent);
        });
    }
}
