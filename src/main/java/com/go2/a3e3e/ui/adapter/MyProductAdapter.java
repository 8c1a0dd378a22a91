/*
 * Binds the user's own product list: image, a brand&article-number title, download, collect and
 * sales counts, price and tags. Taps on more, share, rank, delete and content go to the adapter's
 * child click listener.
 */
package com.go2.a3e3e.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.Product;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.ProductNumbTextView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;

public class MyProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    public MyProductAdapter() {
        super(R.layout.item_my_product_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        ImageView imageView = helper.getView(R.id.ivHead);
        GlideImageLoader.loadDrawable(mContext, item.getIndex_image(), imageView);
        // Joins the two fields with a literal ampersand, so brand "A" and article number "12" give
        // "A&12".
        helper.setText(R.id.product_title, item.getBrand() + "&" + item.getArticle_number());

        ProductNumbTextView pntv = helper.getView(R.id.tvNumber);
        pntv.setNumber(item.getDownload_num(), item.getCollect_num(), item.getSales(), item.getIsHideStats());

        PriceTextView priceTextView = helper.getView(R.id.tvPrice);
        priceTextView.setPrice(item.getPrice());

        TagFlowLayout tfl = helper.getView(R.id.flTags);
        tfl.setTags(item.getTags());
        // A state of "0" removes the more button from the layout, and every other state shows it,
        // so recycled rows are reset either way.
        if ("0".equals(item.getState())) {
            helper.setGone(R.id.ivMore, false);
        } else {
            helper.setVisible(R.id.ivMore, true);
        }
        helper.addOnClickListener(R.id.ivMore);
        helper.addOnClickListener(R.id.tvShare);
        helper.addOnClickListener(R.id.tvRank);
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.rl_content);
    }
}
