/*
 * Binds supplier entries into a vertical list with a 10 dp gap between rows, showing avatar, name,
 * address, level, tags and up to three hot products per supplier. The image loader comes in
 * through the constructor rather than by injection. A click listener set through
 * setOnClickListener is attached to each visible product slot, and the product is stored as the
 * slot's tag so the listener can tell which one was tapped.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.nordelia.commonres.view.level.LevelView;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.commonsdk.utils.Utils;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.Supplier;
import com.nordelia.e3e3.widget.app.TagView;

import java.util.List;

public class SupplierAdapter extends BaseRecyclerAdapter<Supplier, BaseViewHolder> {
    private ImageLoader imageLoader;
    /**
     * Read at bind time, so it should be set before rows are bound; rows bound earlier keep
     * whatever listener was current then.
     */
    private View.OnClickListener mOnClickListener;

    public SupplierAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.service_item_merchant_list_layout);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Supplier data, int position) {

        ImageView ivHead = holder.getView(R.id.ivHead);
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(data.getAvatar())
                .imageView(ivHead)
                .isCircle(true)
                .placeholder(R.mipmap.ic_placeholder_person_head)
                .build());

        // The brand takes precedence as the displayed name; the title is used only when the brand
        // is null or empty.
        holder.setText(R.id.tvName, TextUtils.isEmpty(data.getBrand()) ? data.getTitle() : data.getBrand());
        if (TextUtils.isEmpty(data.getAddress())) {
            holder.setVisible(R.id.tvAddress, false);
        } else {
            holder.setVisible(R.id.tvAddress, true);
            holder.setText(R.id.tvAddress, data.getAddress());
        }

        ((LevelView) holder.getView(R.id.levelLayout)).setLevel(EUtils.convertLevel(data.getLevelInfo()));
        ((TagView) holder.getView(R.id.tagView)).setTags(data.getTags());

        List<Supplier.ThreeMaxHotProduct> threeMaxHotProducts = data.getThreeMaxHotProducts();
        ViewGroup gridLayout = holder.getView(R.id.gridLayout);
        // Every slot is reset first because holders are reused. Without this, a supplier with one
        // product would still show the second and third products of whichever supplier was last
        // bound to the holder.
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            gridLayout.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        // A null or empty product list leaves every slot blank.
        if (threeMaxHotProducts != null && !threeMaxHotProducts.isEmpty()) {
            // Caps the list at three entries; subList is a view, so the supplier's own list is
            // left unchanged. With five products only the first three show; with two, the third
            // slot stays invisible.
            if (threeMaxHotProducts.size() > 3) {
                threeMaxHotProducts = threeMaxHotProducts.subList(0, 3);
            }

            ImageView ivGood;
            TextView tvPrice;
            int length = threeMaxHotProducts.size();
            for (int i = 0; i < length; i++) {
                Supplier.ThreeMaxHotProduct threeMaxHotProduct = threeMaxHotProducts.get(i);
                // Assumes the grid has at least as many children as products shown, each a
                // ViewGroup with the product image at child 0 and the price text at child 1.
                ViewGroup viewGroup = (ViewGroup) gridLayout.getChildAt(i);
                viewGroup.setVisibility(View.VISIBLE);
                viewGroup.setTag(threeMaxHotProduct);
                viewGroup.setOnClickListener(mOnClickListener);

                ivGood = (ImageView) viewGroup.getChildAt(0);
                tvPrice = (TextView) viewGroup.getChildAt(1);

                imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                        .url(threeMaxHotProduct.getIndexImage())
                        .imageView(ivGood)
                        .placeholder(R.mipmap.ic_placeholder_product)
                        .build());

                tvPrice.setText(Utils.formatDecimal2(threeMaxHotProduct.getPrice()));
            }
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(SizeUtils.dp2px(10));
        return linearLayoutHelper;
    }
}
