/*
 * Binds one row per channel a product was published to: shop name, last update time, a
 * publish-state badge with an action button, and the channel's icon. The state is compared as a
 * string, and each branch sets visibility, text and color, so a recycled row keeps nothing from
 * the item it showed before. The action button is registered as a child click, so the hosting
 * screen reacts to it through the adapter's child-click listener and decides what the action does.
 */
package com.go2.a3e3e.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.R;
import com.go2.a3e3e.entity.PublishPlatformInfo;

public class PublishProductDetailAdapter extends BaseQuickAdapter<PublishPlatformInfo, BaseViewHolder> {
    public PublishProductDetailAdapter() {
        super(R.layout.item_publish_product_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishPlatformInfo item) {
        helper.setText(R.id.tvName,item.getShop_name());
        helper.setText(R.id.tvDate,String.format("最后更新时间: %s",item.getUpdate_time()));

        TextView tvDownProduct = helper.getView(R.id.tvDownProduct);
        RoundTextView tv_product_status = helper.getView(R.id.tv_product_status);
        // Publish state "0" offers the "上架" action under a "仓库" badge, and "1" offers "下架" under
        // "在售". The badge color comes from a resource and is set through the RoundTextView
        // delegate, which draws its rounded background.
        if ("0".equals(item.getPublish_state())) {
            tvDownProduct.setVisibility(View.VISIBLE);
            tvDownProduct.setText("上架");
            tv_product_status.setVisibility(View.VISIBLE);
            tv_product_status.setText("仓库");
            tv_product_status.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue_2b));
        }else if ("1".equals(item.getPublish_state())) {
            tvDownProduct.setVisibility(View.VISIBLE);
            tvDownProduct.setText("下架");
            tv_product_status.setVisibility(View.VISIBLE);
            tv_product_status.setText("在售");
            tv_product_status.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.price_color_2b));
        }else {
            // Any other state, null included, hides both views. The button becomes INVISIBLE, so
            // it still holds its space in the row, while the badge becomes GONE and collapses.
            tvDownProduct.setVisibility(View.INVISIBLE);
            tv_product_status.setVisibility(View.GONE);
        }
        // Picks the channel icon by exact name. Unmatched or null names clear the icon.
        String platFormURL = item.getPlat_form_name();
            if ("taobao".equals(platFormURL)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_fb_taobao);
            } else if ("weixin".equals(platFormURL)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_fb_wexin);
            } else if ("weixin_sns".equals(platFormURL)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_fb_wexin_sns);
            } else if ("vdian".equals(platFormURL)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_fb_wd);
            } else if ("jd".equals(platFormURL)) {
                helper.setImageResource(R.id.ivImage, R.drawable.ic_fb_jd);
            } else if ("ali".equals(platFormURL)) {
                helper.setImageResource(R.id.ivImage,R.drawable.ic_fb_ali);
            } else if ("mogujie".equals(platFormURL)) {
                helper.setImageResource(R.id.ivImage,R.drawable.ic_fb_mogujie);
            } else {
                helper.setImageDrawable(R.id.ivImage, null);
            }
        // The click is registered on every bind, whatever the state, but the view cannot be seen
        // when the state is neither "0" nor "1".
        helper.addOnClickListener(R.id.tvDownProduct);
    }


}
