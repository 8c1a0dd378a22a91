/*
 * Renders a recommendation screen from one list of RecommendProduct items of three kinds. These
 * are a menu entry with a title and icon, a line announcing today's new-item count, and a product
 * grid cell with image, name, counts, price and tags. The count shown comes from the adapter's own
 * count field, not from any item.
 */
package com.go2.a3e3e.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.RecommendProduct;
import com.go2.a3e3e.tools.SpanUtils;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.ProductNumbTextView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;

import java.util.List;

public class NewRecommendAdapter extends BaseMultiItemQuickAdapter<RecommendProduct, BaseViewHolder> {
    /**
     * Read only when a type 2 row binds. setCount does not refresh, so the caller must notify the
     * adapter before the new number shows.
     */
    private int count = 0;

    public NewRecommendAdapter(List<RecommendProduct> data) {
        super(data);
        addItemType(1, R.layout.item_new_type_menu);
        addItemType(2, R.layout.item_new_type_des);
        addItemType(3, R.layout.item_product_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendProduct item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvTitle, item.getMenuTitle());
                // The menu icon is a drawable resource id carried by the item.
                helper.setImageResource(R.id.iv_icon, item.getMenuIcon());
                break;
            case 2:
                helper.setText(R.id.tvNewCount, new SpanUtils().append("推荐商品 / 厂家直供 / 今日上新").append(String.valueOf(count)).setForegroundColor(mContext.getResources().getColor(R.color.price_color_2b)).append("款").create());
                break;
            case 3:
                ImageView iv = helper.getView(R.id.ivImage);
                GlideImageLoader.loadDrawable(mContext, item.getIndexImage(), iv);
                // The name is the supplier and article number joined by "&"; for example, "S" and
                // "9" give "S&9".
                helper.setText(R.id.tvName, String.format("%s&%s", item.getSupplierName(), item.getArticleNumber()));
                ProductNumbTextView pntv = helper.getView(R.id.tvNumber);
                pntv.setNumber(item.getDownloadCount(), item.getPublishCount(), item.getSales(), item.getIsHideStats());

                PriceTextView priceTextView = helper.getView(R.id.tvPrice);
                priceTextView.setPrice(item.getPrice());

                TagFlowLayout tfl = helper.getView(R.id.flTags);
                tfl.setTags(item.getTags());

                helper.addOnClickListener(R.id.ivMore);
                helper.addOnClickListener(R.id.tvAddSelect);
                helper.addOnClickListener(R.id.tvFollow);

                // The more panel is shown or removed per item, so each recycled cell follows its
                // own item's flag.
                if (item.isShowMore())
                    helper.setGone(R.id.llMore, true);
                else
                    helper.setGone(R.id.llMore, false);
                break;
        }

    }

    public void setCount(int count) {
        this.count = count;
    }
}
