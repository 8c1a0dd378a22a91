/*
 * Binds a followed-products list that mixes pinned section headers with product rows, each
 * PinnedHeaderEntity naming its own item type. Headers show the section name on a grey background.
 * Product rows show image, shop, publish and download counts, price, tags and a status badge, and
 * pass add, content and unfollow taps to the adapter's child click listener.
 */
package com.go2.a3e3e.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.FollowProduct;
import com.go2.a3e3e.entity.comm.PinnedHeaderEntity;
import com.go2.a3e3e.ui.base.BaseHeaderAdapter;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;

public class FollowProductAdapter extends BaseHeaderAdapter<PinnedHeaderEntity> {

    @Override
    protected void addItemTypes() {
        addItemType(1, R.layout.pinned_header_ad_package);
        addItemType(2, R.layout.item_follow_product);
    }


    @Override
    protected void convert(BaseViewHolder helper, PinnedHeaderEntity item) {
        // Switches on the entity's own type, not the holder's view type; any type other than 1 or
        // 2 binds nothing.
        switch (item.getItemType()) {
            case 1:
                TextView tv = helper.getView(R.id.tvTitle);
                // Colours are set on every bind, so they override whatever the header layout
                // declares.
                tv.setTextColor(mContext.getResources().getColor(R.color.importance_txt_color));
                tv.setText(item.getPinnedHeaderName());
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.background_light_grey));
                break;
            case 2:
                // The cast assumes every type 2 entity wraps a FollowProduct.
                FollowProduct data = (FollowProduct) item.getData();
                ImageView iv = helper.getView(R.id.ivImage);
                GlideImageLoader.loadDrawable(mContext, data.getIndex_image(), iv);
                helper.setText(R.id.tvBrand, data.getShopName());
                helper.setText(R.id.tvPublishNum, data.getPublish_num() + "发布");
                helper.setText(R.id.tvDownNum, data.getDownload_num() + "下载");
                PriceTextView priceTextView = helper.getView(R.id.tvPrice);
                priceTextView.setPrice(data.getProduct_price());

                TagFlowLayout tfl = helper.getView(R.id.flTags);
                tfl.setTags(data.getTags());

                RoundTextView tvStatus = helper.getView(R.id.tvStatus);
                // State "-1" gives a grey deleted badge and "0" a blue delisted badge, and both
                // hide the add button. Any other state shows the add button and hides the badge.
                // Every branch sets both views, so a recycled row carries nothing over.
                if ("-1".equals(data.getState())) {
                    helper.setVisible(R.id.tvAdd, false);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已删除");
                    tvStatus.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.gray_color));
                } else if ("0".equals(data.getState())) {
                    helper.setVisible(R.id.tvAdd, false);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已下架");
                    tvStatus.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue_2b));
                } else {
                    helper.setVisible(R.id.tvAdd, true);
                    tvStatus.setVisibility(View.GONE);
                }

                helper.addOnClickListener(R.id.tvAdd);
                helper.addOnClickListener(R.id.rl_content);
                helper.addOnClickListener(R.id.tvCancelFollow);
                break;
        }
    }
}
