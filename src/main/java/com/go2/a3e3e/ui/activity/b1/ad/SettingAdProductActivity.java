/*
 * Fills the views of SettingAdProductOrderDetailActivity from an OrderAdFinish passed as an extra.
 * Once the product is set, it posts an EventBus event that carries the same object.
 */
package com.go2.a3e3e.ui.activity.b1.ad;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.OrderAdFinish;
import com.go2.a3e3e.event.EventObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置已订购广告的产品：广告信息来自 key_ad_info（OrderAdFinish），其余（选产品、检查、提交）同订单详情里的
 * SettingAdProductOrderDetailActivity；成功后发 tag_setting_ad_product 通知列表
 */
public class SettingAdProductActivity extends SettingAdProductOrderDetailActivity {

    OrderAdFinish mOrderAdFinish;

    @Override
    protected void fillData(Bundle bundle) {
        mOrderAdFinish = getIntent().getParcelableExtra(KEY_AD_INFO);
        // Without the extra, none of the views below are filled.
        if (mOrderAdFinish == null) {
            return;
        }
        // 提交时读的订单号和广告位代码
        productJson = new JSONObject();
        productJson.put("orderId", mOrderAdFinish.getOrderId());
        productJson.put("subcode", mOrderAdFinish.getSubcode());
        // Start and end dates are joined by a single space.
        tvAdTime.setRightString(String.format("%s %s", mOrderAdFinish.getMinDate(), mOrderAdFinish.getMaxDate()));
        tvOrderTime.setRightString(mOrderAdFinish.getOrderTime());
        // Only the ad code e3e3_u shows as 用户中心, and every other code shows 一手货源.
        tvAdLocation.setRightString("e3e3_u".equals(mOrderAdFinish.getAdCode()) ? "用户中心" : "一手货源");
        // For example, a unit price of 50 shows as 50元/7天.
        tvAdPrice.setRightString(String.format("%s元/7天", mOrderAdFinish.getUnitPrice()));
        GlideImageLoader.loadDrawable(this, mOrderAdFinish.getIndex_image(), iv_add);
        tvProductId.setText(String.format("产品货号: %s", mOrderAdFinish.getTargetName()));
    }

    @Override
    protected void onAdProductSet() {
        // The event carries the same OrderAdFinish instance, so receivers can find the entry that
        // changed.
        EventBus.getDefault().post(new EventObject("tag_setting_ad_product").setObject(mOrderAdFinish));
    }
}
