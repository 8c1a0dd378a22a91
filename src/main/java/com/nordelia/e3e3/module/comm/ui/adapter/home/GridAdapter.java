/*
 * Binds product items into a two-column grid section of the home list. The layout helper sets the
 * column count and spacing. Each bind loads the product's cover through the injected ImageLoader,
 * then fills the code, description, price, tags, video marker and sales text of a shared product
 * card layout.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.ProductNew;
import com.nordelia.e3e3.widget.app.PriceView;
import com.nordelia.e3e3.widget.app.TagView;

import javax.inject.Inject;

/**
 * 商品列表适配器
 */
@FragmentScope
public class GridAdapter extends BaseRecyclerAdapter<ProductNew, BaseViewHolder> {
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public GridAdapter() {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns with a 5dp gap, converted to pixels so the spacing matches across screen
        // densities.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(SizeUtils.dp2px(5));
        //设置是否支持填满
        gridLayoutHelper.setAutoExpand(false);
        //设置是否忽略部分的子元素，如果设置成true，那么grid会忽略对应的view，一些特殊效果的布局可能会用到这个属性
        gridLayoutHelper.setIgnoreExtra(true);
        return gridLayoutHelper;
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_product_grid_layout);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, ProductNew productNew, int position) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(productNew.getIndexImage())
                .imageView(ivImage)
                .placeholder(R.mipmap.ic_placeholder_product)
                .build());
        // An empty title shows only the article number, e.g. "A123". Otherwise both are joined
        // with an ampersand, e.g. title "Silk" and number "A123" give "Silk&A123".
        if (TextUtils.isEmpty(productNew.getTitle())) {  //为空时不显示分割线
            holder.setText(R.id.tvArticleNumber, String.format("%s", productNew.getArticleNumber()));
        } else {
            holder.setText(R.id.tvArticleNumber, String.format("%s&%s", productNew.getTitle(), productNew.getArticleNumber()));
        }
        holder.setText(R.id.tvProductDes, productNew.getCharacters());
        PriceView viewPrice=holder.getView(R.id.viewPrice);
        viewPrice.setPrice(productNew.getPrice(),productNew.getOldPrice());

        TagView tagView = holder.getView(R.id.tagView);
        tagView.setTags(productNew.getTags());

        // The holder receives the product's video flag for the play icon. Both branches set it
        // because card views are recycled and would otherwise keep the previous product's state.
        if (productNew.isVideo()) {
            holder.setGone(R.id.ivPlayVideo, true);
        } else {
            holder.setGone(R.id.ivPlayVideo, false);
        }

        // The sales count follows the fixed label, e.g. 12 gives "分销 12".
        holder.setText(R.id.tvSaleNum,  String.format("分销 %s", productNew.getSales()));
    }
}
