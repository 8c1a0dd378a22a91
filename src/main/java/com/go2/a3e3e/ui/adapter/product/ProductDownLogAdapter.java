/*
 * Fills one download log row from a ProductDownLog. The cover image is loaded through
 * GlideImageLoader, and the article number, creation time and user name are shown as text, with no
 * click wiring.
 */
package com.go2.a3e3e.ui.adapter.product;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.ProductDownLog;

public class ProductDownLogAdapter extends BaseQuickAdapter<ProductDownLog,BaseViewHolder> {

    public ProductDownLogAdapter() {
        super(R.layout.layout_product_downlog_item_1b);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductDownLog item) {
        GlideImageLoader.loadDrawable(mContext, item.getIndex_image(), holder.<ImageView>getView(R.id.ivHead));
        holder.setText(R.id.tvArticleNumber,item.getArticleNumber());
        holder.setText(R.id.tvDownTime,item.getCreateTime());
        holder.setText(R.id.tvVipId,item.getUserName());
    }
}
