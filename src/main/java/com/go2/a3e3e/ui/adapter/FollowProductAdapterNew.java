/*
 * Binds the same followed-products list as the header adapter, but on a base adapter that feeds a
 * virtual layout. Each FollowProduct is either a section header or a product row, told apart by
 * whether it has a product id. Headers show the shop name; product rows show image, counts, price,
 * tags, a status badge and clickable add, content and unfollow views.
 */
package com.go2.a3e3e.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.flyco.roundview.RoundTextView;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.FollowProduct;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;

public class FollowProductAdapterNew extends BaseRecyclerAdapter<FollowProduct, BaseViewHolder> {

    @Override
    public void addItemType() {
        // View type 0 is the header layout and 1 the product layout; these numbers must match what
        // getItemViewType returns.
        addItemLayout(0, R.layout.pinned_header_ad_package);
        addItemLayout(1, R.layout.item_follow_product);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, FollowProduct data, int position) {
        // A header is an item with an empty product id, so only its shop name is used, as the
        // section title.
        if (holder.getItemViewType() == 0) {
            TextView tv = holder.getView(R.id.tvTitle);
            tv.setTextColor(mContext.getResources().getColor(R.color.importance_txt_color));
            tv.setText(data.getShopName());
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.background_light_grey));
        } else {
            ImageView iv = holder.getView(R.id.ivImage);
            GlideImageLoader.loadDrawable(mContext, data.getIndex_image(), iv);
            holder.setText(R.id.tvBrand, data.getShopName());
            holder.setText(R.id.tvPublishNum, data.getPublish_num() + "发布");
            holder.setText(R.id.tvDownNum, data.getDownload_num() + "下载");
            PriceTextView priceTextView = holder.getView(R.id.tvPrice);
            priceTextView.setPrice(data.getProduct_price());

            TagFlowLayout tfl = holder.getView(R.id.flTags);
            tfl.setTags(data.getTags());

            RoundTextView tvStatus = holder.getView(R.id.tvStatus);
            // States "-1" and "0" hide the add button and show a grey or blue badge; other states
            // show the add button and hide the badge.
            if ("-1".equals(data.getState())) {
                holder.setVisible(R.id.tvAdd, false);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已删除");
                tvStatus.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.gray_color));
            } else if ("0".equals(data.getState())) {
                holder.setVisible(R.id.tvAdd, false);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已下架");
                tvStatus.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.blue_2b));
            } else {
                holder.setVisible(R.id.tvAdd, true);
                tvStatus.setVisibility(View.GONE);
            }

            holder.addOnClickListener(R.id.tvAdd);
            holder.addOnClickListener(R.id.rl_content);
            holder.addOnClickListener(R.id.tvCancelFollow);
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks all items in one vertical column within the virtual layout.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // An item with a null or empty product id becomes a header row; for example, an entry
        // holding only a shop name returns 0.
        if (TextUtils.isEmpty(mData.get(position).getProduct_id())) {
            return 0;
        } else {
            return 1;
        }
    }
}
