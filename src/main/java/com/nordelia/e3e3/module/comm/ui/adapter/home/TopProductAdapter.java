/*
 * Shows a grid of product images as list rows in a vlayout-based list. Callers fill the list
 * returned by getTopProducts and set the row count through setItemCount. Each bound row rebuilds
 * its grid with one square, center-cropped image per product. Tapping an image opens that
 * product's details through CommonUtils with the fixed tag "index-1".
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.go2.a3e3e.tools.CommonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.nordelia.commonres.view.SquareGridLayout;
import com.nordelia.commonsdk.ui.adapter.BaseRecyclerAdapter;
import com.nordelia.commonsdk.ui.adapter.BaseViewHolder;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.entity.TopProduct;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TopProductAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {
    /**
     * Set by injection, not by the constructor. An adapter built without injection has it null, so
     * binding a non-empty product list needs it assigned first.
     */
    @Inject
    ImageLoader mImageLoader;

    /**
     * Never reassigned, so callers change its contents through getTopProducts. The adapter only
     * reads it while binding.
     */
    private List<TopProduct> mTopProducts = new ArrayList<>();

    /**
     * The row count is independent of the product list. A value of 0 hides the section even when
     * products exist, and each extra row repeats the same full grid because binding ignores data
     * and position.
     */
    private int itemCount = 0;

    @Inject
    public TopProductAdapter() {
    }

    public List<TopProduct> getTopProducts() {
        return mTopProducts;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void addItemType() {
        addItemLayout(R.layout.item_home_top_product);
    }

    @Override
    public void onBindViewHolderEx(BaseViewHolder holder, Object data, int position) {
        if (mTopProducts != null && !mTopProducts.isEmpty()) {
            // Image side in pixels for three per row. For a 1080-px screen where 10dp is 30px,
            // (1080 - 30*3*2) / 3 = 300, and integer division drops any remainder.
            int imgWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10) * 3 * 2) / 3;
            SquareGridLayout gridLayout = holder.getView(R.id.gridLayout);
            // Rows are recycled, so old images are cleared first. Without this, each rebind would
            // append another full set of images to the grid.
            gridLayout.removeAllViews();
            for (TopProduct topProduct : mTopProducts) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(imgWidth, imgWidth));
                // The lambda captures the product from this iteration, so each image opens its own
                // product.
                imageView.setOnClickListener(v -> {
                    CommonUtils.startProductInfo(mContext, topProduct.getId(), "index-1");
                    Log.e("------------昨日销量冠军", "昨日销量冠军");
                });
                mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                        .url(topProduct.getIndex_image())
                        .imageView(imageView)
                        .placeholder(R.mipmap.ic_placeholder_product)
                        .build());
                gridLayout.addView(imageView);
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
