/*
 * Binds product entries into a single vertical list, one row per product. Each row gets the
 * product image through the injected image loader and fills title, price, description, tags, sales
 * count and divider from the product's fields.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.commonsdk.utils.Utils;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.ProductNew;
import com.nordelia.e3e3.widget.app.PriceView;
import com.nordelia.e3e3.widget.app.TagView;

import javax.inject.Inject;

@FragmentScope
public class ListAdapter extends BaseRecyclerAdapter<ProductNew, BaseViewHolder> {
    /**
     * Set by field injection after the no-argument constructor runs, and null until then, so it
     * must be filled in before any row is bound.
     */
    @Inject
    ImageLoader mImageLoader;
    @Inject
    public ListAdapter() {
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.product_item_product_list_layout);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, ProductNew data, int position) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(data.getIndexImage())
                .imageView(ivImage)
                .placeholder(R.mipmap.ic_placeholder_product)
                .build());

        // An empty or null title shows only the article number; otherwise both are joined with an
        // ampersand, so title "Tee" and article number "A12" give "Tee&A12".
        if (TextUtils.isEmpty(data.getTitle())) {
            holder.setText(R.id.tvArticleNumber, String.format("%s", data.getArticleNumber()));
        } else {
            holder.setText(R.id.tvArticleNumber, String.format("%s&%s", data.getTitle(), data.getArticleNumber()));
        }
        // The same price goes to the plain text view, formatted by Utils.formatDecimal2, and to
        // the PriceView together with the old price.
        holder.setText(R.id.tvPrice, Utils.formatDecimal2(data.getPrice()));
        holder.setText(R.id.tvProductDes, data.getCharacters());
        ((PriceView) holder.getView(R.id.viewPrice)).setPrice(data.getPrice(), data.getOldPrice());
        ((TagView) holder.getView(R.id.tagView)).setTags(data.getTags());
        // Hides the divider only on the last row: with 5 items, position 4 hides it and positions
        // 0 to 3 show it.
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.divider, false);
        } else {
            holder.setVisible(R.id.divider, true);
        }
        if (data.isVideo()) {
            holder.setGone(R.id.ivPlayVideo, true);
        } else {
            holder.setGone(R.id.ivPlayVideo, false);
        }
        // Prefixes the sales count with a fixed label.
        holder.setText(R.id.tvSaleNum, String.format("分销 %s", data.getSales()));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
