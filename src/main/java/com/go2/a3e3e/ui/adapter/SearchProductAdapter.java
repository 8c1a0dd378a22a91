/*
 * Binds SearchProduct rows into whatever layout the caller passes. The same adapter can therefore
 * back differently shaped lists, as long as each layout has the view IDs used here. Each row gets
 * its image, "title&articleNumber", stats, price and tags, the last three through custom widgets.
 * Four child views report clicks back to the hosting screen, and an optional panel follows the
 * item's show flag.
 */
package com.go2.a3e3e.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.GlideImageLoader;
import com.go2.a3e3e.entity.SearchProduct;
import com.go2.a3e3e.ui.widgets.app.PriceTextView;
import com.go2.a3e3e.ui.widgets.app.ProductNumbTextView;
import com.go2.a3e3e.ui.widgets.app.TagFlowLayout;

public class SearchProductAdapter extends BaseQuickAdapter<SearchProduct, BaseViewHolder> {

    private Context context;

    public SearchProductAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchProduct item) {
        GlideImageLoader.loadDrawable(context, item.getIndexImage(), (ImageView) holder.getView(R.id.ivImage));
        holder.setText(R.id.tvName, item.getTitle() + "&" + item.getArticleNumber());
        ((ProductNumbTextView) holder.getView(R.id.tvNumber)).setNumber(item.getDownloadCount(), item.getPublishCount(), item.getSales(), String.valueOf(item.getIsHideStats()));
        ((PriceTextView) holder.getView(R.id.tvPrice)).setPrice(item.getPrice());
        ((TagFlowLayout) holder.getView(R.id.flTags)).setTags(item.getTags());
        // These clicks reach the adapter's item-child-click listener together with the row
        // position. The listener can then tell the more button, add-to-selection, follow and
        // content area apart by view ID.
        holder.addOnClickListener(R.id.ivMore);
        holder.addOnClickListener(R.id.tvAddSelect);
        holder.addOnClickListener(R.id.tvFollow);
        holder.addOnClickListener(R.id.rl_content);

        // Some layouts have no llMore. The view holder then returns null, and the check lets those
        // layouts bind without it. Where the panel exists, it is set on every bind so a recycled
        // row shows this item's state.
        View llMore = holder.getView(R.id.llMore);
        if (llMore != null) {
            if (item.isShow()) {
                llMore.setVisibility(View.VISIBLE);
            } else {
                llMore.setVisibility(View.GONE);
            }
        }
    }
}
